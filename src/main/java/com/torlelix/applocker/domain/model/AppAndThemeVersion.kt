/*
 * Pairs app and theme version strings in one value-compared holder.
 */
package com.torlelix.applocker.domain.model

data class AppAndThemeVersion(val app: String, val theme: String)
