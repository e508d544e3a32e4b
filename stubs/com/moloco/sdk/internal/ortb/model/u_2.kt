// Stand-in for an internal class of the Moloco ads SDK (not served): a bid response's ad markup.
package com.moloco.sdk.internal.ortb.model

class u_2(val adm: String)
