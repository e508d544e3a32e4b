// Stand-in for an internal class of the InMobi ads SDK (not served): a step of its markup parser.
// No ad ever loads, so nothing is parsed.
package com.inmobi.media;

import org.xmlpull.v1.XmlPullParser;

import kotlin.Unit;

public class em_2 {
    public static Object a(XmlPullParser parser, boolean inTextSection, em_2 state) {
        return Unit.INSTANCE;
    }

    /** The parser step that fills a result holder (a reference or a list). */
    public static Object a(XmlPullParser parser, em_2 state, Object holder) {
        return Unit.INSTANCE;
    }
}
