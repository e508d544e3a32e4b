// Stand-in for an internal class of the support-chat SDK (not served): the message a chat cell is
// drawn for, here with only its delivery status (sent, download failed, ...).
package app.messaging.list

import app.conversation.model.ResponseEnvelope

class MessageContext(val status: ResponseEnvelope)
