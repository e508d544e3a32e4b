// Stand-in for the Unity Ads SDK's volume-change event type (the SDK is not served): only the type
// the channel helper passes along.
package com.unity3d.ads.core.data.datasource

interface VolumeSettingsChange
