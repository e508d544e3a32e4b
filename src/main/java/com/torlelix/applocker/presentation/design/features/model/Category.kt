/*
 * Plain category record whose fields are all fixed except from, which defaults to REMOTE.
 */
package com.torlelix.applocker.presentation.design.features.model

data class Category(
    val category_id:String,
    val category_name:String,
    val photo_cover_id:String,
    val themes:List<String>,
    var from:String="REMOTE"
)
