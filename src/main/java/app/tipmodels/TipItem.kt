package app.tipmodels

/** One benefit row of the premium screens: its text and its icon. */
data class TipItem(
    val title: String,
    val iconRes: Int,
)
