/*
 * Wraps an optional category list and a versiyon number, both null by default.
 */
package com.torlelix.applocker.features.themes.data.model

data class CategoryWrapper(val categories: List<Category>?=null,val versiyon : Int? = null) : WrapperInterface
