/*
 * Declares seven distinct, eagerly created instances of a class that extends ViewBindings and adds
 * no members, so callers can tell them apart only by identity.
 */
package app.model.specs;

import app.ui.base.ViewBindings;

public final class SpecSingletons extends ViewBindings {

    public static final SpecSingletons SPEC_1 = new SpecSingletons();
    public static final SpecSingletons SPEC_2 = new SpecSingletons();
    public static final SpecSingletons SPEC_3 = new SpecSingletons();
    public static final SpecSingletons SPEC_4 = new SpecSingletons();
    public static final SpecSingletons SPEC_5 = new SpecSingletons();
    public static final SpecSingletons SPEC_6 = new SpecSingletons();
    public static final SpecSingletons SPEC_7 = new SpecSingletons();

}
