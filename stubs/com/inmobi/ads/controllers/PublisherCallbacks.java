// Stand-in for the InMobi ads SDK's publisher callbacks (not served): no ad ever loads, so none fires.
package com.inmobi.ads.controllers;

public class PublisherCallbacks {
}
