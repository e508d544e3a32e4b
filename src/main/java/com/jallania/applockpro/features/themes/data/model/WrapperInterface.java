/*
 * Declares no members; ThemeWrapper implements it as a marker type.
 */
package com.jallania.applockpro.features.themes.data.model;

public interface WrapperInterface {
}
