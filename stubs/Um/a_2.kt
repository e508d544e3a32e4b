// Stand-in for a Compose UI text class copied under an obfuscated name (not public in the library):
// the merged text-inclusion strategy, b selecting which one (17 = any overlap, else center inside).
package Um

class a_2(@JvmField val b: Int)
