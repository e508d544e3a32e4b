// Stand-in for the InMobi ads SDK (not served): the status of a failed ad request.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
}
