// Stand-in for the BidMachine renderer's cache codec (the ad SDK is not served): SdkCache builds
// one and hands it to its DiskCache; no ad content is ever encoded.
package codec

class Codec
