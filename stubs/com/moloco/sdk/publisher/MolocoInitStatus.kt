// Stand-in for the Moloco ads SDK's public init status (not served).
package com.moloco.sdk.publisher

class MolocoInitStatus
