// Stand-ins for Material's private predictive-back callback delegates (MaterialBackOrchestrator's
// API 33 and API 34 delegates, which are not public). Nothing calls them yet.
package platform

class Api33Delegate

class Api34Delegate
