/*
 * Optional list of Category records with an optional integer versiyon, implementing
 * WrapperInterface.
 */
package com.torlelix.applocker.presentation.design.features.model

data class CategoryWrapper(
    val categories: List<Category>? = null,
    val versiyon: Int? = null
):WrapperInterface
