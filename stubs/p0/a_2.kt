// Stand-in for the Compose runtime pair of a movable-content key and its state that R8 copied into
// SwitchTask kind 10 under an obfuscated name; the program never builds one.
package p0

class a_2(val b: Any?, val a: Any?)
