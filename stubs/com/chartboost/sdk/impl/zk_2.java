// Stand-in for an internal class of the Chartboost ads SDK (not served): the posted step
// DispatchRunnable runs on it. No ad ever loads, so the step does nothing.
package com.chartboost.sdk.impl;

public class zk_2 {
    public static void a(zk_2 owner) {
    }
}
