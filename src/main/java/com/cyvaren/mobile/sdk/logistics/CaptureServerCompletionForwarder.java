/*
 * A Bolts continuation that passes a finished Void task's result and error straight to an
 * ICompletionListener.
 */
package com.cyvaren.mobile.sdk.logistics;

import bolts.Continuation;
import bolts.Task;

import com.cyvaren.mobile.sdk.extract.id.ICompletionListener;

class CaptureServerCompletionForwarder implements Continuation {
	ICompletionListener listener;
	
	@Override
	public Object then(Task task) throws Exception {
		return notifyCompletion(task);
	}

	/**
	 * The result is null for a Void task; the error is null when the task succeeded.
	 */
	public Void notifyCompletion(Task<Void> task) throws Exception {
		listener.onComplete(task.getResult(), task.getError());
		return null;
	}
}
