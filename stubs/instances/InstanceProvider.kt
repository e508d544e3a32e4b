// Stand-in for an instance-provider interface of an SDK that is not served, and the default
// instance it hands out; only what app.media.SubtitleExtractorFactory uses.
package instances

interface InstanceProvider {
    fun provide(): Any
}

class DefaultInstance
