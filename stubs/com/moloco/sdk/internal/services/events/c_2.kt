// Stand-in for the Moloco SDK's event service (the ad SDK is not served); it sends nothing.
package com.moloco.sdk.internal.services.events

class c_2
