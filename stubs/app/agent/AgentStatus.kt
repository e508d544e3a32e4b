// Stand-in for the support-chat SDK's agent status of the open conversation (the SDK is not served):
// an agent was requested for it, or one was assigned to it.
package app.agent

sealed class AgentStatus

object AgentStatusRequested : AgentStatus()

object AgentStatusAssigned : AgentStatus()
