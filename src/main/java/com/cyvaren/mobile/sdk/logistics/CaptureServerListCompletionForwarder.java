/*
 * A continuation that forwards a finished task's List<String> result and its error to an
 * ICompletionListener, then returns null.
 */
package com.cyvaren.mobile.sdk.logistics;

import bolts.Continuation;
import bolts.Task;

import com.cyvaren.mobile.sdk.extract.id.ICompletionListener;

import java.util.List;

class CaptureServerListCompletionForwarder implements Continuation {
	ICompletionListener listener;

	@Override
	public Object then(Task task) throws Exception
	{
		return notifyListCompletion(task);
	}

    /**
     * then receives a raw Task and passes it on unchecked, so the list element type is not
     * verified at runtime.
     */
    public Void notifyListCompletion(Task<List<String>> task) throws Exception
	{
		listener.onComplete(task.getResult(), task.getError());
		return null;
	}
}
