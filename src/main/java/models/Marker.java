/*
 * An annotation with no members, kept at runtime so that reflection can detect it.
 */
package models;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Marker {
}
