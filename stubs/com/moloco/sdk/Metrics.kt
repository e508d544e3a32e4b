// Stand-ins for the Moloco ads SDK's protobuf count (O0_2) and timer (Q0_2) metrics (not served):
// plain messages filled by their builders; they are never serialised.
package com.moloco.sdk

import com.google.protobuf.GeneratedMessageLite

class O0_2(val name: String, val tags: List<String>, val count: Int) :
    GeneratedMessageLite<O0_2, O0_2.Unused>() {
    abstract class Unused : GeneratedMessageLite.Builder<O0_2, Unused>(null)

    override fun dynamicMethod(method: MethodToInvoke, arg0: Any?, arg1: Any?): Any? = null

    class Builder {
        private var name = ""
        private var tags: List<String> = emptyList()
        private var count = 0

        fun d(name: String): Builder = apply { this.name = name }

        fun a(tags: List<String>): Builder = apply { this.tags = tags }

        fun b(count: Int): Builder = apply { this.count = count }

        fun build(): O0_2 = O0_2(name, tags, count)
    }

    companion object {
        @JvmStatic
        fun e(): Builder = Builder()
    }
}

class Q0_2(val name: String, val tags: List<String>, val time: Long) :
    GeneratedMessageLite<Q0_2, Q0_2.Unused>() {
    abstract class Unused : GeneratedMessageLite.Builder<Q0_2, Unused>(null)

    override fun dynamicMethod(method: MethodToInvoke, arg0: Any?, arg1: Any?): Any? = null

    class Builder {
        private var name = ""
        private var tags: List<String> = emptyList()
        private var time = 0L

        fun d(name: String): Builder = apply { this.name = name }

        fun a(tags: List<String>): Builder = apply { this.tags = tags }

        fun b(time: Long): Builder = apply { this.time = time }

        fun build(): Q0_2 = Q0_2(name, tags, time)
    }

    companion object {
        @JvmStatic
        fun e(): Builder = Builder()
    }
}
