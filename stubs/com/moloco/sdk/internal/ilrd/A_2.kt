// Stand-in for the Moloco SDK's impression-level revenue configuration (ad SDK, not served).
package com.moloco.sdk.internal.ilrd

class A_2(@JvmField val a: Any?)
