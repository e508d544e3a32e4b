// Stand-ins for the support-chat SDK's routing events (the SDK is not served): what the conversation
// screen dispatches when an agent is requested for the conversation or assigned to it.
package app.routing

object AgentRequestedEvent

object AgentAssignedEvent
