// Stand-in for the chart library (com.github.PhilJay:MPAndroidChart is served only from JitPack,
// not from the build's registries). Own code, with only the members the program calls.
package com.github.mikephil.charting.components;

/**
 * The text drawn in the chart's bottom-right corner while enabled and not empty.
 */
public class Description extends ComponentBase {
    private String text = "Description Label";

    public void setText(String text) { this.text = text; }
    public String getText() { return text; }
}
