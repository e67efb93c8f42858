/*
 * A continuation that forwards a finished Integer task's result and error to an
 * ICompletionListener and returns null.
 */
package com.cyvaren.mobile.sdk.logistics;

import bolts.Continuation;
import bolts.Task;

import com.cyvaren.mobile.sdk.extract.id.ICompletionListener;

class CaptureServerIntegerResultForwarder implements Continuation {
	ICompletionListener listener;
	
	@Override
    public Object then(Task task) throws Exception
    {
        return notifyIntegerResult(task);
    }

    /**
     * A faulted task passes a null result together with its error, so the listener should check
     * the error first.
     */
    public Void notifyIntegerResult(Task<Integer> task) throws Exception
    {
        listener.onComplete(task.getResult(), task.getError());
        return null;
    }
}
