// Stand-in for the BidMachine SDK's broken-creative event (the ad SDK is not served).
package Ck

class s_2
