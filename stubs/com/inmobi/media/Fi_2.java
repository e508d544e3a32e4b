// Stand-in for an internal class of the InMobi ads SDK (not served): a value its ad lambdas take. No ad ever loads, so
// nothing here runs.
package com.inmobi.media;

public class Fi_2 {
}
