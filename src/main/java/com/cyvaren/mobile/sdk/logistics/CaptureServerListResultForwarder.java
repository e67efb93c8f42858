/*
 * Forwards a completed task's List<String> result and error to an ICompletionListener; the
 * continuation's own return value is null.
 */
package com.cyvaren.mobile.sdk.logistics;

import bolts.Continuation;
import bolts.Task;

import com.cyvaren.mobile.sdk.extract.id.ICompletionListener;

import java.util.List;

class CaptureServerListResultForwarder implements Continuation {
	ICompletionListener listener;

	@Override
	public Object then(Task task) throws Exception
	{
		return notifyListResult(task);
	}

    /**
     * The listener field must be assigned before the task finishes; both values are passed on
     * exactly as the task holds them.
     */
    public Void notifyListResult(Task<List<String>> task) throws Exception
	{
		listener.onComplete(task.getResult(), task.getError());	
		return null;
	}
}
