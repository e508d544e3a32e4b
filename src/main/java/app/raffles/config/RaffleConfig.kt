package app.raffles.config

/**
 * The raffle settings handed to MidaVexViewModel: holds the raffle data source the wheel queries.
 */
class RaffleConfig(val dataSource: Any?)
