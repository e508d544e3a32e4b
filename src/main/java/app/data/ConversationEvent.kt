package app.data

/**
 * Base of the events the conversation kit reports to its listeners (ActivityEventReceived,
 * AttachmentDownloadStarted, AlreadyLoggedInResult, ...).
 */
abstract class ConversationEvent
