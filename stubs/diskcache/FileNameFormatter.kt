// Stand-in for the BidMachine renderer cache's file-name formatter (the ad SDK is not served).
package diskcache

class FileNameFormatter
