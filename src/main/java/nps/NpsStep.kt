package nps

/**
 * The pages of the NPS survey: the score picker, the passive follow-up, the detractor's message
 * and the closing thank-you.
 */
enum class NpsStep {
    Score,
    PassiveFollowup,
    Message,
    ThankYou,
}
