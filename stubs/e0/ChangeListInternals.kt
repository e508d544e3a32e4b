// Stand-ins for Compose runtime internals that R8 copied into SwitchTask kinds 9 and 10 under
// obfuscated names: the change list (a_2) and the movable-content map (I_2) whose removal of a key
// returns the entries stored under it. The program never builds either.
package e0

class a_2

abstract class I_2 {
    abstract fun x(key: Any?): List<Any?>
}
