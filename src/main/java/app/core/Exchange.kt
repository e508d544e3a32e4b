/*
 * Wraps one of two kinds of collaborator, chosen by constructor: a network codec together with its
 * connection (kind 1), or a K2.g0_2 clock built from a stream or player factory (kinds 2 and 0).
 * The playback-parameter and position methods forward to delegate when it is set and otherwise
 * fall back to the K2.g0_2 in call. When they forward, whatever delegate reports back is what is
 * pushed on to call. The request, stream and response methods cast exchange to Ym.d_2 and call to
 * Xm.h_2, so they only work on a kind-1 instance. Each IOException they see is passed through
 * trackFailure before it is rethrown or handed to call.h.
 */
package app.core

import java.io.IOException

class Exchange : K2.M_2, q9.j_2 {
    var exchange: Any? = null
    var delegate: Any? = null
    var streaming: Boolean = false
    var failed: Boolean = false

    /** 1 for a network exchange; 0 and 2 for the media clock variants. */
    val kind: Int
    val finder: Any
    val call: Any

    constructor(call: Xm.h_2, finder: Xm.d_2, codec: Ym.d_2) {
        this.kind = 1
        this.call = call
        this.finder = finder
        exchange = codec
        delegate = codec.getConnection()
    }

    constructor(finder: w8.x_2, streamFactory: q9.r_2) {
        this.kind = 2
        this.finder = finder
        this.call = K2.g0_2(streamFactory)
        streaming = true
    }

    constructor(finder: K2.H_2, exoFactory: E2.u_2) {
        this.kind = 0
        this.finder = finder
        this.call = K2.g0_2(exoFactory)
        streaming = true
    }

    /**
     * Returns false while streaming is set, which both factory constructors do at once; otherwise
     * delegate must be a K2.M_2.
     */
    override fun a(): Boolean {
        if (streaming) {
            return false
        } else {
            return (delegate as K2.M_2).a()
        }
    }

    override fun b(params: w8.a0_2) {
        val delegate = this.delegate as q9.j_2?
        var carrier: w8.a0_2 = params
        if (delegate != null) {
            delegate.b(carrier)
            // Reading the parameters back means call gets what delegate actually applied, not what
            // was requested.
            carrier = (this.delegate as q9.j_2).getPlaybackParameters_2()
        }
        (call as K2.g0_2).b(carrier)
    }

    override fun getPlaybackParameters_2(): w8.a0_2 {
        val controller: q9.j_2? = delegate as q9.j_2?
        return if (controller != null) {
            controller.getPlaybackParameters_2()
        } else {
            (call as K2.g0_2).g as w8.a0_2
        }
    }

    override fun c(params: B2.H_2) {
        val delegate = this.delegate as K2.M_2?
        var speed: B2.H_2 = params
        if (delegate != null) {
            delegate.c(speed)
            // Same pattern as b: call receives the speed delegate reports after applying it.
            speed = (this.delegate as K2.M_2).getPlaybackParameters()
        }
        (call as K2.g0_2).c(speed)
    }

    override fun getPlaybackParameters(): B2.H_2 {
        val source: K2.M_2? = delegate as K2.M_2?
        return if (source != null) source.getPlaybackParameters() else (call as K2.g0_2).g as B2.H_2
    }

    /**
     * Kind 0 reads position from delegate as K2.M_2 and every other kind as q9.j_2; while
     * streaming, both read from call instead.
     */
    override fun getPositionUs(): Long = when (kind) {
        0 -> if (streaming) (call as K2.g0_2).getPositionUs()
        else (delegate as K2.M_2).getPositionUs()

        else -> if (streaming) (call as K2.g0_2).getPositionUs()
        else (delegate as q9.j_2).getPositionUs()
    }

    fun finishExchange(
        requestDone: Boolean,
        responseDone: Boolean,
        e: IOException?
    ): IOException? {
        // The failure is recorded on the connection before call.h sees the exception.
        if (e != null) trackFailure(e)
        return (call as Xm.h_2).h(this, responseDone, requestDone, e)
    }

    fun createRequestBody(request: Tm.G_2, duplex: Boolean): Xm.b_2 {
        // A duplex body switches streaming on for this exchange.
        this.streaming = duplex
        // Throws if the request carries no body.
        val contentLength = request.d!!.contentLength()
        val sink = (this.exchange as Ym.d_2).b(request, contentLength)
        return Xm.b_2(this, sink, contentLength)
    }

    fun openStreams(): Xm.j_2 {
        val c = call as Xm.h_2
        // Guards against opening streams twice: a second call fails the check with
        // IllegalStateException.
        check(!c.k)
        c.k = true
        c.f.j()
        val connection = (this.exchange as Ym.d_2).getConnection()
        val s1 = connection.d!!
        val s2 = connection.h!!
        val s3 = connection.i!!
        // A timeout of zero lets reads on this socket block without limit while the streams are in
        // use.
        s1.soTimeout = 0
        connection.k()
        return Xm.j_2(s2, s3, this)
    }

    fun openResponseBody(response: Tm.L_2): Tm.N_2 {
        try {
            val codec = this.exchange as Ym.d_2
            val contentType = response.g.b("Content-Type")
            val contentLength = codec.a(response)
            val source = codec.c(response)
            return Tm.N_2(contentType, contentLength, jn.b_2.d(
                Xm.c_2(this, source, contentLength)
            ), 1)
        } catch (ioe: IOException) {
            trackFailure(ioe)
            throw ioe
        }
    }

    fun readResponseHeaders2(expectContinue: Boolean): Tm.K_2? {
        try {
            val headers = (this.exchange as Ym.d_2).readResponseHeaders(expectContinue)
            // Attaches this exchange to the header result; null means there is nothing to read yet
            // and is passed through.
            if (headers != null) headers.m = this
            return headers
        } catch (ioe: IOException) {
            trackFailure(ioe)
            throw ioe
        }
    }

    /**
     * Marks the exchange failed, reports to finder, then updates the connection's failure state
     * while holding the connection's lock.
     */
    fun trackFailure(e: IOException) {
        this.failed = true
        (this.finder as Xm.d_2).f(e)
        val connection = (this.exchange as Ym.d_2).getConnection()
        val c = this.call as Xm.h_2
        synchronized(connection) {
            if (e is an.B_2) {
                val reset = e
                // Error code 8 is counted in n, and only a second one marks the connection: the
                // first leaves j untouched.
                if (reset.b == 8) {
                    connection.n++
                    if (connection.n > 1) {
                        connection.j = true // Mark the connection as unhealthy.
                        connection.l_2++
                    }
                } else if (reset.b != 9 || !c.p) {
                    connection.j = true // Poisoned.
                    connection.l_2++
                }
            } else if (connection.g == null || e is an.a_2) {
                connection.j = true
                if (connection.m == 0) {
                    Xm.k_2.d(c.b, connection.b, e)
                    connection.l_2++
                }
            }
        }
    }
}
