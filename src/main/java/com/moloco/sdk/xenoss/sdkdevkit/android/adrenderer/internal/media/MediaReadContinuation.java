/*
 * Paused state for MediaStreamLoader.readMedia. The saved loader, file and ByteReadChannel hold
 * values across a pause, and invokeSuspend resumes by re-entering the static readMedia with the
 * owner, null arguments and this continuation.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import I4.MediaStreamLoader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.ktor.utils.io.ByteReadChannel;

import java.io.File;
import java.io.FileNotFoundException;

public final class MediaReadContinuation extends ContinuationImpl {
    public MediaStreamLoader savedCache;
    public File savedFile;
    public ByteReadChannel savedStream;

    public Object result;
    public int stateExtra;
    public final MediaStreamLoader owner;

    public MediaReadContinuation(MediaStreamLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Holds the delivered value or failure for the resumed readMedia call to read.
        this.result = result;
        // Sets the sign bit so the owner treats this call as a resumption.
        this.stateExtra |= Integer.MIN_VALUE;
        return MediaStreamLoader.readMedia(this.owner, null, null, this);
    }
}
