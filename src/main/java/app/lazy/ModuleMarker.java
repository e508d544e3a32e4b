/*
 * Empty Module implementation with no members, usable as a type marker.
 */
package app.lazy;

import components.Module;

public final class ModuleMarker implements Module {
}
