// Stand-in for an ads SDK error (not served): an error code and its message.
package iaberrors

class IabError(val code: Int, val message: String?)
