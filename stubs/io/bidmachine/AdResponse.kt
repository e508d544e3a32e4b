// Stand-in for an internal class of the BidMachine ads SDK (not served): the API's answer to an ad
// request.
package io.bidmachine

class AdResponse
