// Stand-in for an internal callback of an ads SDK (not served). Only the type is used.
package hj

interface l
