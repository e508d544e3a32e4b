/*
 * Theme category record; its mutable from field defaults to "REMOTE".
 */
package com.jallania.applockpro.features.themes.data.model

data class Category(
    val category_id: String,
    val category_name: String,
    val photo_cover_id: String,
    val themes: List<String>,
    var from: String = "REMOTE"
)
