/*
 * Bolts continuation that hands a finished task to the extractor's onComplete along with the
 * listener. Completion therefore goes through the extractor's cancellation check and shared reset;
 * both fields must be set beforehand.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.kta;

import bolts.Continuation;
import bolts.Task;

import com.cyvaren.mobile.sdk.extract.id.ICompletionListener;

class ExtractorCompletionContinuation implements Continuation {
    ICompletionListener listener;
    KtaServerExtractor extractor;

    @Override
    public Object then(Task task) throws Exception {
        return complete(task);
    }

    public Void complete(Task<String> task) throws Exception {
        return extractor.onComplete(listener, task);
    }
}
