// Stand-in for a library-internal click step that R8 merged into app.dranenia.ClickHandler
// (kind 7); the library is not identified and nothing in the program constructs it.
package app.playerui;

public class stopCurrentAnims {
    public static void handleClick(stopCurrentAnims owner) {
    }
}
