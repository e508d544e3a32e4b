package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import I4.MediaStreamLoader;

import Vl.ContinuationImpl;

import io.ktor.utils.io.t_2;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Saved state for MediaStreamLoader.readMedia. Resumption may rethrow FileNotFoundException from
 * the re-entered read.
 */
public final class MediaReadContinuation extends ContinuationImpl {
    public MediaStreamLoader savedCache;
    public File savedFile;
    public t_2 savedStream;

    public Object result;
    public int stateExtra;
    public final MediaStreamLoader owner;

    public MediaReadContinuation(MediaStreamLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws FileNotFoundException {
        this.result = result;
        // Sets the sign bit so the owner treats this call as a resumption.
        this.stateExtra |= Integer.MIN_VALUE;
        return MediaStreamLoader.readMedia(this.owner, null, null, this);
    }
}
