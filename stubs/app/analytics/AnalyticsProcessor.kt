// Stand-in for the support-chat SDK's analytics processor (the SDK is not served); it records nothing.
package app.analytics

class AnalyticsProcessor
