// Stand-in for an internal interface of an ads SDK (not served): a data source. Only the type is
// used.
package data

interface Repository
