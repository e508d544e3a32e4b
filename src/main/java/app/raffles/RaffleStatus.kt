package app.raffles

/**
 * The raffle status the raffles query filters by. Retrofit sends the entry's name, so it is
 * written as the server's value. The tree names only the live status.
 */
@Suppress("EnumEntryName")
enum class RaffleStatus {
    live,
}
