// Stand-in for a library-internal expandable item that R8 merged into app.dranenia.ClickHandler
// (kind 24): a click flips its expanded state. Nothing in the program constructs it.
package app.themepicker;

public class ExpandableItem {
    public boolean expanded;

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
