// Stand-in for an internal class of the support-chat SDK (not served): the DAO of the stored
// response times; nothing is stored, so it has no members.
package app.timing

interface ResponseTimeDao
