/*
 * Builds one of many unrelated values on demand, chosen by an integer case number, so one
 * Function0 class can act as the initializer for many lazily created objects. Cases 0 through 8
 * return kotlinx serializers for polymorphic, list and map-shaped DTO fields, and cases 10 and 11
 * look up SQLite methods by reflection. The remaining cases read the clock, pass enum value tables
 * with their names, or wire service objects together. Some cases hand new DependencyFactory
 * instances (cases 23 and 27) to the objects they build, so those parts are evaluated only when
 * the receiver invokes them. Each invoke call evaluates its branch anew.
 */
package app.dto

import kotlin.jvm.functions.Function0
import android.app.ActivityManager
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.Build
import android.os.CancellationSignal
import android.util.Base64
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.privacy.InternalMolocoPrivacySettingsImpl
import java.lang.reflect.Method
import java.util.Locale
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import tr.com.sytavex.common.applock_common.utils.CustomLifecycle

/**
 * Initializer shared by several lazily created values; [caseId] selects which value is built.
 */
@OptIn(InternalSerializationApi::class)
class DependencyFactory(@JvmField val caseId: Int) : Function0<Any?> {
    /**
     * The return type is Any? because branches yield unrelated types, so each caller must know
     * which type its caseId produces.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            // Subclasses and serializers are matched by position, so EmailField pairs with
            // EmailFieldSerializer, SelectField with SelectFieldSerializer and TextDto with
            // TextDtoSerializer. Adding a subclass means extending both arrays in the same order.
            0 -> SealedClassSerializer(
                "zendesk.conversationkit.android.internal.rest.model.SendFieldResponseDto",
                SendFieldResponseDto::class,
                arrayOf(EmailField::class, SelectField::class, TextDto::class),
                arrayOf(EmailFieldSerializer, SelectFieldSerializer, TextDtoSerializer)
            )

            1 -> ListSerializer(
                SendFieldSelectDtoSerializer
            )
            2 -> SealedClassSerializer(
                "zendesk.conversationkit.android.internal.rest.model.SendMessageDto",
                SendMessageDto::class,
                arrayOf(SendFileMessageDto::class, SendImageMessageDto::class),
                arrayOf(SendFileMessageDtoSerializer, SendImageMessageDtoSerializer)
            )
            // Cases 3, 5 and 8 build the same String-keyed map serializer, whose value serializer
            // is looked up contextually at runtime with no fallback. The format's serializers
            // module therefore has to provide one for every value type it meets.
            3 -> MapSerializer(String.serializer(), ContextualSerializer(Any::class, null, arrayOf<KSerializer<*>>()))
            // This branch uses the class's own serializer() rather than building a sealed
            // serializer inline as case 0 does.
            4 -> ListSerializer(SendFieldResponseDto.serializer())
            5 -> MapSerializer(String.serializer(), ContextualSerializer(Any::class, null, arrayOf<KSerializer<*>>()))
            6 -> SendMessageDto.serializer()
            7 -> ListSerializer(ListItemDtoSerializer)
            8 -> MapSerializer(String.serializer(), ContextualSerializer(Any::class, null, arrayOf<KSerializer<*>>()))
            9 -> CustomLifecycle()
            10 -> {
                // Hidden SQLiteDatabase API, looked up reflectively; null when unavailable
                var declaredMethod: Method?
                try {
                    declaredMethod = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                    declaredMethod.isAccessible = true
                } catch (e: Throwable) {
                    // Catching Throwable rather than Exception also turns linkage errors into
                    // null, so this branch yields either an accessible Method or null.
                    declaredMethod = null
                }
                declaredMethod
            }
            11 -> {
                try {
                    // Reads a Method held in a lazy, then searches that method's return type for
                    // beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal).
                    // The explicit return bypasses the trailing null.
                    val value = (c4.b_2.e as Lazy<*>).value as Method?
                    if (value != null) {
                        val returnType = value.returnType
                        if (returnType != null) {
                            return returnType.getDeclaredMethod(
                                "beginTransaction",
                                Int::class.javaPrimitiveType,
                                SQLiteTransactionListener::class.java,
                                Int::class.javaPrimitiveType,
                                CancellationSignal::class.java
                            )
                        }
                    }
                } catch (e: Throwable) {
                }
                // This is reached when the lazy holds null or any step throws, including a
                // ClassCastException from the casts.
                null
            }
            // Returns the wall-clock time in milliseconds at the moment of the call, boxed as
            // Long.
            12 -> System.currentTimeMillis()
            13 -> com.moloco.sdk.acm.http.f_2(com.moloco.sdk.acm.http.b_2.a, com.moloco.sdk.acm.http.b_2.b)
            14 -> jl.h_2.a(ao.a_2(7))
            15 -> com.moloco.sdk.internal.J_2(com.moloco.sdk.service_locator.j_2.b())
            16 -> {
                val modelCompanion = com.moloco.sdk.internal.ortb.model.h_2.Companion
                val horizontalAlignmentCompanion = com.moloco.sdk.internal.ortb.model.X.Companion
                val verticalAlignmentCompanion = com.moloco.sdk.internal.ortb.model.k_2.Companion
                val duration = com.moloco.sdk.internal.p_2.c
                // One duration value feeds four of the constructor arguments, and the single
                // sharedPart instance fills both the first and second slots, so those two refer to
                // the same object.
                val sharedPart = com.moloco.sdk.internal.ortb.model.h_2(duration)
                com.moloco.sdk.internal.ortb.model.h0_2(
                    sharedPart,
                    sharedPart,
                    com.moloco.sdk.internal.ortb.model.b_2(duration),
                    com.moloco.sdk.internal.ortb.model.f0_2(duration),
                    com.moloco.sdk.internal.ortb.model.q_2()
                )
            }
            17 -> com.moloco.sdk.internal.q_2(com.moloco.sdk.service_locator.j_2.b())
            18 -> com.moloco.sdk.internal.ortb.e_2(com.moloco.sdk.internal.x_2.a.value as Km.c_2)
            // Passes the enum's values() with equal-length name and annotation arrays: three
            // entries here, and five in case 20.
            19 -> Jm.a0_2.e(
                "com.moloco.sdk.internal.ortb.model.VerticalAlignment",
                com.moloco.sdk.internal.ortb.model.k_2.values(),
                arrayOf("top", "center", "bottom"),
                arrayOf<Array<Annotation>?>(null, null, null)
            )
            20 -> Jm.a0_2.e(
                "com.moloco.sdk.internal.ortb.model.HorizontalAlignment",
                com.moloco.sdk.internal.ortb.model.X.values(),
                arrayOf("start", "center", "end", "left", "right"),
                arrayOf<Array<Annotation>?>(null, null, null, null, null)
            )
            21 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.b0_2(
                DependencyFactory(23),
                null,
                null
            )
            22 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.b0_2(
                DependencyFactory(23),
                DependencyFactory(23),
                DependencyFactory(23)
            )
            23 -> {
                // Returns Unit whatever the field holds. The only effect of the read is that the
                // field's owning class is loaded and initialized if it was not already.
                val lazyRef = com.moloco.sdk.internal.w_2.a
                Unit
            }
            24 -> com.moloco.sdk.internal.publisher.G_2.b(ao.a_2(11))
            25 -> {
                MolocoLogger.info("ServerBidTokenService", "Creating BidTokenService instance")
                val httpClient = jl.h_2.a(
                    com.moloco.sdk.internal.http.a_2(
                        com.moloco.sdk.service_locator.e_2.a().a(),
                        com.moloco.sdk.service_locator.e_2.b().a(),
                        0
                    )
                )
                // The elvis fallbacks turn a null manufacturer, model or hardware value into an
                // empty string. The language and OS release are passed as read.
                val deviceInfo = com.moloco.sdk.internal.services.bidtoken.h_2(
                    Locale.getDefault().language,
                    Build.VERSION.RELEASE,
                    Build.MANUFACTURER ?: "",
                    Build.MODEL ?: "",
                    Build.HARDWARE ?: ""
                )
                val requestParams = J9.K_2()
                // These fields are filled after construction but before requestParams is handed to
                // the service below, so the service receives them already set.
                requestParams.b = httpClient
                requestParams.c = deviceInfo
                val job = Job()
                val dispatcher = Dispatchers.Default
                // The scope pairs a fresh Job with the IO dispatcher, so coroutines launched in it
                // run on IO threads and cancelling that Job cancels them all. Each invoke creates
                // a separate Job.
                val scope = CoroutineScope(job + Dispatchers.IO)
                val tokenSupport = a9.b_2(
                    com.explorestack.protobuf.adcom.e_2(10),
                    com.moloco.sdk.internal.services.k_2()
                )
                com.moloco.sdk.internal.services.bidtoken.A_2(requestParams, scope, tokenSupport)
            }
            26 -> {
                MolocoLogger.info("BidTokenService", "Creating BidTokenService instance")
                // Takes the server-side service from a lazy rather than building it here, and
                // casts it; a different stored type fails with ClassCastException.
                val serverBidTokenService =
                    com.moloco.sdk.internal.services.bidtoken.a_2.a.value as com.moloco.sdk.internal.services.bidtoken.A_2
                val services = com.moloco.sdk.service_locator.i_2.b()
                val requestFactory = com.moloco.sdk.internal.services.bidtoken.r_2(
                    com.moloco.sdk.service_locator.e_2.b(),
                    com.moloco.sdk.service_locator.e_2.d.value as com.moloco.sdk.internal.services.i_2
                )
                val callback = A3.j_2(17)
                // One provider receives DependencyFactory(27) instead of a value, so case 27's
                // read is deferred until that provider invokes it. Several other arguments are
                // lazy values that are cast, and a mismatched type fails during this branch.
                val providers = cm.a_2.E(
                    arrayOf<com.moloco.sdk.internal.services.bidtoken.providers.j_2>(
                        com.moloco.sdk.internal.services.bidtoken.providers.v_2().also {
                            // The SDK initialization state is sampled once, when this provider is
                            // built.
                            it.a = Moloco.isInitialized()
                        },
                        com.moloco.sdk.internal.services.bidtoken.providers.u_2(
                            com.moloco.sdk.internal.services.bidtoken.t_2(
                                InternalMolocoPrivacySettingsImpl(com.moloco.sdk.internal.publisher.G_2.k(null))
                            )
                        ),
                        com.moloco.sdk.internal.services.bidtoken.providers.r_2(
                            com.moloco.sdk.service_locator.i_2.e.value as ActivityManager
                        ),
                        com.moloco.sdk.internal.services.bidtoken.providers.e_2(
                            com.moloco.sdk.internal.publisher.G_2.k(null)
                        ),
                        com.moloco.sdk.internal.services.bidtoken.providers.t_2(
                            com.moloco.sdk.service_locator.j_2.b.value as com.moloco.sdk.internal.services.c_2
                        ),
                        com.moloco.sdk.internal.services.bidtoken.providers.i_2(
                            com.moloco.sdk.service_locator.e_2.f.value as com.moloco.sdk.internal.services.z_2
                        ),
                        com.moloco.sdk.internal.services.bidtoken.providers.c_2(
                            com.moloco.sdk.service_locator.i_2.c.value as com.moloco.sdk.internal.services.q_2
                        ),
                        com.moloco.sdk.internal.services.bidtoken.providers.n_2(
                            com.moloco.sdk.service_locator.e_2.b(),
                            com.moloco.sdk.service_locator.e_2.d.value as com.moloco.sdk.internal.services.i_2
                        ),
                        com.moloco.sdk.internal.services.bidtoken.providers.g_2(
                            com.moloco.sdk.service_locator.e_2.c.value as com.moloco.sdk.internal.services.y_2
                        ),
                        com.moloco.sdk.internal.services.bidtoken.providers.b_2(
                            com.moloco.sdk.service_locator.e_2.g.value as com.moloco.sdk.internal.services.n_2
                        ),
                        com.moloco.sdk.internal.services.bidtoken.providers.p_2(DependencyFactory(27)),
                        com.moloco.sdk.internal.services.bidtoken.providers.x_2(
                            com.moloco.sdk.internal.publisher.G_2.k(null)
                        )
                    )
                )
                com.moloco.sdk.internal.services.bidtoken.o_2(
                    serverBidTokenService,
                    A4.M_2(
                        services,
                        requestFactory,
                        callback,
                        com.moloco.sdk.internal.services.bidtoken.providers.l(providers)
                    )
                )
            }
            // Reads property b of a lazily held service on every invoke, so a holder of this
            // factory sees the current value rather than one captured when the factory was
            // created.
            27 -> (com.moloco.sdk.service_locator.b_2.e.value as com.moloco.sdk.internal.ilrd.s_2).b
            28 -> {
                val bytes = Base64.decode(byteArrayOf(), 0)
                lm.v_2.k0(bytes)
            }
            else -> lm.v_2.k0(byteArrayOf())
        }
    }
}
