// Stand-in for the InMobi ads SDK (not served): a native ad. The stand-in never loads one.
package com.inmobi.ads;

public class InMobiNative {
}
