/*
 * A continuation that forwards a finished String task's result and error to an ICompletionListener
 * and returns null.
 */
package com.cyvaren.mobile.sdk.logistics;

import bolts.Continuation;
import bolts.Task;

import com.cyvaren.mobile.sdk.extract.id.ICompletionListener;

class CaptureServerStringResultForwarder implements Continuation {
	ICompletionListener listener;
	
    @Override
    public Object then(Task task) throws Exception
    {
        return notifyStringResult(task);
    }

    /**
     * A faulted task gives a null string with a non-null error; both go to the listener unchanged.
     */
    public Void notifyStringResult(Task<String> task) throws Exception
    {
        listener.onComplete(task.getResult(), task.getError());
        return null;
    }
}
