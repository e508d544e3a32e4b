// Stand-in for the support-chat SDK's pending attachment request (the SDK is not served): it
// carries nothing the program reads.
package Ip

class T_2
