// Stand-in for a listener type the billing client is built with (not served; the code names it
// under a Moloco package). Only the type is used.
package com.moloco.sdk.internal.publisher.nativead.model

interface g_2
