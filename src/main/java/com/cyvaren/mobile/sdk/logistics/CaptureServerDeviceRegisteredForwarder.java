/*
 * Forwards a completed Void task to an ICompletionListener as its result and error; the
 * continuation itself returns null.
 */
package com.cyvaren.mobile.sdk.logistics;

import bolts.Continuation;
import bolts.Task;

import com.cyvaren.mobile.sdk.extract.id.ICompletionListener;

class CaptureServerDeviceRegisteredForwarder implements Continuation {
	ICompletionListener listener;

    @Override
    public Object then(Task task) throws Exception
    {
        return notifyDeviceRegistered(task);
    }

    /**
     * The listener field must be set before the task completes, or this call throws a
     * NullPointerException.
     */
    public Void notifyDeviceRegistered(Task<Void> task) throws Exception
    {
        listener.onComplete(task.getResult(), task.getError());
        return null;
    }
}
