// Stand-in for the Moloco SDK's mediation-network enum (ad SDK, not served): the two networks its
// impression-level revenue service looks for.
package com.moloco.sdk

enum class J0_2 { MAX, LEVEL_PLAY }
