/*
 * Continuation for the suspending s_2.t. Across suspension it keeps a DownloadAttachmentAction, a
 * DownloadRepository, two strings, the latest resumed result and a label for the resume point. On
 * resume, invokeSuspend stores the result and calls s_2.t again, passing null and this
 * continuation.
 */
package app.auth;

import com.google.crypto.tink.internal.s_2;

import app.data.DownloadAttachmentAction;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.download.DownloadRepository;

public final class ServiceTContinuation extends ContinuationImpl {
    /**
     * The local fields below are only written by s_2.t; this class just carries them between
     * resumptions.
     */
    public DownloadAttachmentAction action;
    public DownloadRepository repository;
    public String text;
    public String otherText;
    public Object result;
    public int label;
    public final s_2 source;

    public ServiceTContinuation(s_2 source, ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspending function.
        this.label |= Integer.MIN_VALUE;
        return s_2.t(this.source, null, this);
    }
}
