/*
 * Wraps the list of brands; the brands key is required when decoding.
 */
package app.rest.model

import kotlinx.serialization.Serializable

@Serializable
data class BrandsDto(
    val brands: List<app.rest.model.BrandDto>
)
