// Stand-in (library internal, no public class; named under an invented package by DispatchLambda2):
// Compose lazy-layout internals (item payload, key-to-index map). Only the members used there.
package lazylayout

class Payload

/** Key-to-index map of the items in [range] of [content]. */
class KeyIndexMap(@JvmField val range: Any?, @JvmField val content: Any?)
