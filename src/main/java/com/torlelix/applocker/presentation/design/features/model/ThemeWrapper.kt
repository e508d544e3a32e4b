/*
 * A plain list of ThemeWrapperItem entries that is also tagged with WrapperInterface.
 */
package com.torlelix.applocker.presentation.design.features.model

class ThemeWrapper : WrapperInterface,
    ArrayList<ThemeWrapperItem>()
