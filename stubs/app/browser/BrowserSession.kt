// Stand-in for the Smaato ads SDK's browser session (not served): the executor its posted
// listener runs on (DispatchRunnable id 10).
package app.browser

class BrowserSession(val executor: Any?)
