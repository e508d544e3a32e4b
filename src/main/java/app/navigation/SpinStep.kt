package app.navigation

/** Stage of the reward spin wheel: not spun yet, spinning, or spun with its result shown. */
enum class SpinStep {
    NOT_SPUN,
    ANIMATING,
    SPUN,
}
