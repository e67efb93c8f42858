/*
 * A continuation that passes a finished Void task's result and error to an ICompletionListener and
 * returns null.
 */
package com.cyvaren.mobile.sdk.logistics;

import bolts.Continuation;
import bolts.Task;

import com.cyvaren.mobile.sdk.extract.id.ICompletionListener;

class CaptureServerVoidCompletionForwarder implements Continuation {
	ICompletionListener listener;
	
	@Override
	public Object then(Task task) throws Exception
	{
		return notifyVoidCompletion(task);
	}

    /**
     * The result is always null for a Void task, so the listener learns the outcome from the error
     * alone.
     */
    public Void notifyVoidCompletion(Task<Void> task) throws Exception
	{
		listener.onComplete(task.getResult(), task.getError());
		return null;
	}
}
