package app.time

object LoadingState : StatsState<Nothing>()
