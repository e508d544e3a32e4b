// Stand-in for a Smaato SDK ad model (ad SDK, not rebuilt). No ad is ever loaded.
package com.smaato.sdk.ng.models;

public class Ad_2 {
}
