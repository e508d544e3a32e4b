package seemore

/** Whether a SeeMoreTextview shows its full text or the shortened one with "see more". */
enum class ExpandState {
    EXPANDED,
    COLLAPSED,
}
