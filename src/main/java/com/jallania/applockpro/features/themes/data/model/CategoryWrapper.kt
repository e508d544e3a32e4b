/*
 * Wrapper of optional categories and versiyon, typed as WrapperInterface.
 */
package com.jallania.applockpro.features.themes.data.model

data class CategoryWrapper(
    val categories: List<Category>?=null,
    val versiyon: Int?=null,
):WrapperInterface
