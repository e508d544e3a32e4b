// Stand-in for Compose foundation's internal text-selection layout owner (internal in the served
// jar). Only the type is used.
package app.selection

interface SelectionOwner
