package app.ui

/**
 * Where the lock screen shows its reward button: FAB is the grid button beside a PIN keypad, BANNER
 * the card under any other lock view.
 */
enum class ButtonPlacement {
    FAB,
    BANNER,
}
