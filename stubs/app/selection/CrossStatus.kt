// Stand-in for Compose foundation's internal text-selection enum (internal in the served jar):
// whether a selection's start is before, after or at its end.
package app.selection

enum class CrossStatus { CROSSED, NOT_CROSSED, COLLAPSED }
