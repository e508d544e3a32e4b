// Stand-in for the ironSource SDK's error (ad SDK, not rebuilt).
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
