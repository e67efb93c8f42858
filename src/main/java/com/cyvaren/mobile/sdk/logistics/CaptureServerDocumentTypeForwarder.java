/*
 * A continuation that hands a finished DocumentType task to a listener, first attaching the
 * capture server's activity logger to any non-null result.
 */
package com.cyvaren.mobile.sdk.logistics;

import bolts.Continuation;
import bolts.Task;

import com.cyvaren.kmc.klo.logistics.data.DocumentType;
import com.cyvaren.mobile.sdk.extract.id.ICompletionListener;

class CaptureServerDocumentTypeForwarder implements Continuation {
	ICompletionListener listener;
	CaptureServer captureServer;

	@Override
	public Object then(Task task) throws Exception
	{
		return notifyDocumentType(task);
	}

    public Void notifyDocumentType(Task<DocumentType> task) throws Exception
	{
		DocumentType dt = null;
		// A faulted or empty task yields null, so the listener gets null with the error and no
		// logger is attached.
		if (task.getResult() != null) {
			dt = task.getResult();
			dt.setActivityLogger(captureServer.activityLogger);
		}
		listener.onComplete(dt, task.getError());
		return null;
	}
}
