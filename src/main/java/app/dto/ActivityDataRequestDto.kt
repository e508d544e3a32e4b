/*
 * Bundles one author and one activity into a single serializable request body.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class ActivityDataRequestDto(val author: AuthorDto, val activity: ActivityDto)
