/*
 * Bolts continuation that passes a finished task's string result and its error straight to the
 * listener. The listener field must be assigned before the continuation runs.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.kta;

import bolts.Continuation;
import bolts.Task;

import com.cyvaren.mobile.sdk.extract.id.ICompletionListener;

class CompletionListenerContinuation implements Continuation {
    ICompletionListener listener;

    @Override
    public Object then(Task task) throws Exception {
        return complete(task);
    }

    public Void complete(Task<String> task) throws Exception {
        listener.onComplete(task.getResult(), task.getError());
        return null;
    }
}
