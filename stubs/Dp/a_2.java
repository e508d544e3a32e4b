// Stand-in for a library class's Compose stability constant ($stable, renamed a): callers read
// it only for the class's initialization; it is 0 as for every stable class.
package Dp;

public final class a_2 {
    public static final int a = 0;

    private a_2() {
    }
}
