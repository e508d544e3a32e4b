// Stand-in for the ads SDK's failure type (not served): an error code and its message.
package adfailures

class AdFailure(val code: Int, val message: String)
