// Stand-in for the AppLovin SDK's ad type (not served); no ad is ever loaded.
package com.applovin.sdk

interface AppLovinAd
