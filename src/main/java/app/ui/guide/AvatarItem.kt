/*
 * List entry of type AVATAR carrying an optional avatar image state, with equality and hashing
 * based only on that state, so two items whose states are equal or both null compare equal and
 * hash alike.
 */
package app.ui.guide

import app.ui.avatar.AvatarImageData

class AvatarItem(
    val avatarImageState: AvatarImageData?
) : ListItem(Type.AVATAR) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvatarItem) return false
        return avatarImageState == other.avatarImageState
    }

    override fun hashCode(): Int {
        return avatarImageState?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Avatar(avatarImageState=" + avatarImageState + ")"
    }
}
