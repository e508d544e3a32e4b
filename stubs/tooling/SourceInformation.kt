// Stand-in for Compose runtime's internal androidx.compose.runtime.tooling.ParsedSourceInformation,
// which compose.trace.ComposeStackTraceFrame (a copy of the runtime's internal stack-trace frame)
// only holds and compares.
package tooling

class SourceInformation
