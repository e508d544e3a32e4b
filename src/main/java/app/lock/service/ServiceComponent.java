/*
 * Empty interface with no members for implementers to supply.
 */
package app.lock.service;

public interface ServiceComponent {

}
