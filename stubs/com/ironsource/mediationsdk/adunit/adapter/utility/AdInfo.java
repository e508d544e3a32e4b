// Stand-in for the ironSource SDK's ad info (ad SDK, not rebuilt). No ad is ever loaded.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
