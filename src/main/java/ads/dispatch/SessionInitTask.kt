/*
 * Carries one of two sets of settings: a `v0_2` owner used by `execute`, or an `ha_2` owner used
 * by `run`. `execute` applies an `InitResponse` in a fixed order. First it sets up analytics for
 * the response's session id, and again for this task's own id if that differs. Next it hands the
 * response to `owner.q`. Then it reconciles the BMIFV session TTL in `owner.o` and shared
 * preferences, and finally it stores or clears the restriction mode. Each entry point casts the
 * fields to the types its own constructor supplies, so calling the other one throws
 * `ClassCastException`.
 */
package ads.dispatch

import android.content.Context
import app.chat.util.AnalyticsConfigMapper
import codec.Base64Codec
import com.appharbr.sdk.engine.adformat.AdFormat
import com.explorestack.protobuf.Struct
import io.bidmachine.BidMachineSharedPreferenceKt
import io.bidmachine.Executable
import io.bidmachine.analytics.AnalyticsConfig
import io.bidmachine.analytics.BidMachineAnalytics
import io.bidmachine.analytics.MonitorConfig
import io.bidmachine.analytics.ReaderConfig
import io.bidmachine.protobuf.InitResponse
import io.bidmachine.v0_2
import io.bidmachine.z0_2
import p.haeg.dashboard.a5_2
import p.haeg.dashboard.ha_2
import restriction.RestrictionModeCodec

internal class SessionInitTask : a5_2.a_2, Executable {
    /**
     * Holds whichever owner the constructor received; `execute` casts it to `v0_2` and `run` casts
     * it to `ha_2`.
     */
    private val self: Any
    private val sessionId: String
    private val payload: Any?
    private val extra: Any?
    private val restrictionMode: Int

    /**
     * This form feeds `execute`: `extra` carries the session id taken from the init response.
     */
    internal constructor(owner: v0_2, sessionId: String, payload: InitResponse, extra: String, restrictionMode: Int) {
        this.self = owner
        this.sessionId = sessionId
        this.payload = payload
        this.extra = extra
        this.restrictionMode = restrictionMode
    }

    /**
     * This form feeds `run`: `extra` carries a nullable `AdFormat`.
     */
    internal constructor(owner: ha_2, payload: Any?, extra: AdFormat?, restrictionMode: Int, sessionId: String) {
        this.self = owner
        this.payload = payload
        this.extra = extra
        this.restrictionMode = restrictionMode
        this.sessionId = sessionId
    }

    override fun execute(arg: Any?) {
        val context = arg as Context
        val owner = self as v0_2
        val initResponse = payload as InitResponse
        val initResponseSessionId = extra as String
        try {
            // Analytics are set up only when a V2 config is present; any throwable from mapping or
            // `configure` is swallowed, so the steps after it still run.
            if (initResponse.hasSdkAnalyticConfigV2()) {
                val sdkAnalyticConfigV2 = initResponse.getSdkAnalyticConfigV2()
                var monitorsList = sdkAnalyticConfigV2.monitorsList
                var monitors = mutableListOf<MonitorConfig>()
                for (item in monitorsList) {
                    monitors.add(AnalyticsConfigMapper.toMonitorConfig(item))
                }
                var readersList = sdkAnalyticConfigV2.readersList
                var readers = mutableListOf<ReaderConfig>()
                for (reader in readersList) {
                    readers.add(AnalyticsConfigMapper.toReaderConfig(reader))
                }
                var bpk = sdkAnalyticConfigV2.getBpk().getValue()
                var privateExtras: Struct = initResponse.getExtras().getPrivate()
                BidMachineAnalytics.configure(
                    context,
                    AnalyticsConfig(
                        initResponseSessionId,
                        monitors,
                        readers,
                        bpk,
                        privateExtras
                    )
                )
                // Analytics are set up a second time, with the same monitors, readers and extras,
                // only when this task's id differs from the response's id.
                if (sessionId != initResponseSessionId) {
                    BidMachineAnalytics.configure(
                        context,
                        AnalyticsConfig(
                            sessionId,
                            monitors,
                            readers,
                            bpk,
                            privateExtras
                        )
                    )
                }
            }
        } catch (th: Throwable) {
            // analytics setup is best-effort
        }
        // This runs whether or not the analytics step succeeded.
        owner.q.configure(context, initResponse)
        var bmifvTtlSessions = initResponse.getBmifvTtlSessions()
        var bmifvState = owner.o
        var previousTtlSessions = bmifvState.ttlSessions
        // A negative TTL from the response becomes 0; for example, -3 gives 0.
        var max = Math.max(bmifvTtlSessions, 0)
        // Preferences are touched only when the clamped value differs from the one held in
        // `owner.o`.
        if (max != previousTtlSessions) {
            bmifvState.ttlSessions = max
            if (max > 0) {
                if (previousTtlSessions == 0) {
                    // Moving from 0 to a positive TTL, such as 0 to 5, sets the remaining count
                    // straight to 5.
                    BidMachineSharedPreferenceKt.setBMIFVTtlSessionCountRemaining(context, max)
                } else if (max < previousTtlSessions) {
                    // Shrinking from 10 to 4 lowers the remaining count by 6; if that leaves 0 or
                    // less, a new BMIFV is generated and stored in the state.
                    BidMachineSharedPreferenceKt.decreaseBMIFVTtlSessionCountRemaining(context, previousTtlSessions - max)
                    if (max > 0) {
                        if (BidMachineSharedPreferenceKt.getBMIFVTtlSessionCountRemaining(context) <= 0) {
                            bmifvState.bmifv = BidMachineSharedPreferenceKt.generateBMIFV(context, max)
                        }
                    }
                } else {
                    // Growing from 4 to 10 raises the remaining count by 6.
                    BidMachineSharedPreferenceKt.increaseBMIFVTtlSessionCountRemaining(context, max - previousTtlSessions)
                }
            } else {
                // A TTL of 0 sets the remaining count to 0.
                BidMachineSharedPreferenceKt.setBMIFVTtlSessionCountRemaining(context, 0)
            }
            // The new TTL is recorded after any of the branches above.
            BidMachineSharedPreferenceKt.setLastBMIFVTtlSessionCount(context, max)
        }
        var mode = restrictionMode
        // 0 means no restriction mode, so the stored value is cleared
        if (mode == 0) {
            Base64Codec.remove(z0_2.G(context), "restriction_mode")
        } else {
            Base64Codec.putString(z0_2.G(context), "restriction_mode", RestrictionModeCodec.encode(mode))
        }
        // Mode 1 also writes null under "ua", on top of storing the encoded mode.
        if (mode == 1) {
            Base64Codec.putStringOrNull(z0_2.G(context), "ua", null)
        }
    }

    /**
     * Passes the stored fields through unchanged, with `extra` cast to `AdFormat?`; this needs the
     * `ha_2` constructor.
     */
    override fun run() {
        ha_2.a(self as ha_2, payload, extra as AdFormat?, restrictionMode, sessionId)
    }
}
