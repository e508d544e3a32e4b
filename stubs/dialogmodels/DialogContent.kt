// Stand-in for an ads SDK dialog model (not served): the title and message an ad asks to show.
package dialogmodels

class DialogContent(val title: String?, val message: String?)
