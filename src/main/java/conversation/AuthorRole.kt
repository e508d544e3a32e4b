package conversation

/** Role of a message's author: the user or the business side. */
enum class AuthorRole {
    USER,
    BUSINESS,
}
