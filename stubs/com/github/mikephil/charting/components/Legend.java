// Stand-in for the chart library (com.github.PhilJay:MPAndroidChart is served only from JitPack,
// not from the build's registries). Own code, with only the members the program calls.
package com.github.mikephil.charting.components;

/**
 * The legend of the data sets. This stand-in only stores whether it is wanted; it draws none.
 */
public class Legend extends ComponentBase {
}
