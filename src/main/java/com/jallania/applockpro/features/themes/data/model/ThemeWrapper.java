/*
 * A list of ThemeWrapperItem values that narrows the Object-typed lookup and removal methods of
 * ArrayList to that element type. Each Object override checks the argument with instanceof and
 * hands matches to a typed overload, which calls the ArrayList method through super. Any other
 * argument, including null, returns false or -1 without touching the list. size and removeByIndex
 * route through getSize and removeAt to the same super calls.
 */
package com.jallania.applockpro.features.themes.data.model;

import java.util.ArrayList;

public final class ThemeWrapper extends ArrayList<ThemeWrapperItem> implements WrapperInterface {
    /**
     * Must call super.size(), not size(), because size() delegates here and the pair would recurse
     * without end.
     */
    public int getSize() {
        return super.size();
    }

    public boolean contains(ThemeWrapperItem element) {
        return super.contains(element);
    }

    public int indexOf(ThemeWrapperItem element) {
        return super.indexOf(element);
    }

    public int lastIndexOf(ThemeWrapperItem element) {
        return super.lastIndexOf(element);
    }

    public ThemeWrapperItem removeAt(int index) {
        return super.remove(index);
    }


    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final boolean contains(Object element) {
        // null fails instanceof, so contains(null) is false even when the list holds a null entry.
        if (element instanceof ThemeWrapperItem) {
            return contains((ThemeWrapperItem) element);
        }
        return false;
    }

    @Override
    public final int indexOf(Object element) {
        // The cast picks the typed overload at compile time, which reaches ArrayList.indexOf
        // through super; any other type gives -1.
        if (element instanceof ThemeWrapperItem) {
            return indexOf((ThemeWrapperItem) element);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (element instanceof ThemeWrapperItem) {
            return lastIndexOf((ThemeWrapperItem) element);
        }
        return -1;
    }

    public boolean remove(ThemeWrapperItem element) {
        return super.remove(element);
    }

    @Override
    public final boolean remove(Object element) {
        // Objects of other types are never passed to ArrayList.remove, so the list is unchanged
        // and false is returned.
        if (element instanceof ThemeWrapperItem) {
            return remove((ThemeWrapperItem) element);
        }
        return false;
    }

    public final ThemeWrapperItem removeByIndex(int attributeIndex) {
        return removeAt(attributeIndex);
    }
}
