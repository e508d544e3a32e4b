/*
 * Forwards native callbacks to a Kotlin StateMachineInternalObserver. The native side holds only a
 * Long handle, and each callback uses it to look up the Kotlin object in
 * FfiConverterTypeStateMachineInternalObserver.handleMap. onMessage turns the incoming RustBuffer
 * into a String and passes it on, while uniffiFree drops the handle from the map. Both callbacks
 * are packed into vtable, and register must hand vtable to the native library before native code
 * can call either one.
 */
package com.dotlottie.dlplayer

import com.sun.jna.Pointer

@Suppress("UNUSED_EXPRESSION", "UNUSED_VARIABLE", "UNNECESSARY_NOT_NULL_ASSERTION", "NAME_SHADOWING", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal object uniffiCallbackInterfaceStateMachineInternalObserver {
    internal object onMessage: UniffiCallbackInterfaceStateMachineInternalObserverMethod0 {
        override fun callback(
            uniffiHandle: Long,
            message: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // The !! throws if the handle was removed or never stored, and this lookup runs
            // outside the try below.
            val uniffiObj = FfiConverterTypeStateMachineInternalObserver.handleMap.get(uniffiHandle)!!
            fun makeCall() : Unit =
                uniffiObj.onMessage(
                    FfiConverterString.lift(message) as kotlin.String,
                )
            fun writeReturn(uniffiOut: Unit) {
            }
            // Any failure is reported back to Rust as an unexpected error carrying the exception text
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(e.toString())
            }
        }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeStateMachineInternalObserver.handleMap.remove(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceStateMachineInternalObserver.UniffiByValue(
        onMessage,
        uniffiFree,
    )

    internal fun register(lib: UniffiLib) {
        lib.uniffi_dotlottie_player_fn_init_callback_vtable_statemachineinternalobserver(vtable)
    }
}
