/*
 * Acts as a Bolts continuation: when the extraction task finishes, then passes it to
 * owner.notifyListener together with listener. Both fields must be set before the task completes.
 * The raw task passed to then is treated as a Task of String.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.rtti;

import bolts.Continuation;
import bolts.Task;

import com.cyvaren.mobile.sdk.extract.id.ICompletionListener;

/**
 * Forwards the extraction result to the completion listener.
 */
class RttiServerExtractorCompletionForwarder
implements Continuation {
    ICompletionListener listener;
    RttiServerExtractor owner;

    @Override
    public Object then(Task task) throws Exception {
        return notifyCompletion(task);
    }

    public Void notifyCompletion(Task<String> task) throws Exception {
        return owner.notifyListener(listener, task);
    }
}
