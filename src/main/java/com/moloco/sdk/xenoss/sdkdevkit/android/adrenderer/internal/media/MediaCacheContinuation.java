/*
 * Paused state for MediaStreamLoader.cacheMedia. The saved entry, loader and file hold values
 * across a pause, and invokeSuspend re-enters the static cacheMedia with the owner, null arguments
 * and this continuation.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import I4.MediaStreamLoader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;

import kl.AlertInIncorrectAdapter;

public final class MediaCacheContinuation extends ContinuationImpl {
    public AlertInIncorrectAdapter savedEntry;
    public MediaStreamLoader savedCache;
    public File savedFile;

    public Object result;
    public int stateExtra;
    public final MediaStreamLoader owner;

    public MediaCacheContinuation(MediaStreamLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Kept so that the resumed cacheMedia call sees the delivered value or failure.
        this.result = result;
        // Sets the sign bit so the owner treats this call as a resumption.
        this.stateExtra |= Integer.MIN_VALUE;
        return MediaStreamLoader.cacheMedia(this.owner, null, null, this);
    }
}
