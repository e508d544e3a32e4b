/*
 * Serializable pair of a required name and a required label.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable
data class MessageFieldOptionDto(
    val name: String,
    val label: String
)
