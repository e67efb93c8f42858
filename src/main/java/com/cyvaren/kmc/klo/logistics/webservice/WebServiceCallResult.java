package com.cyvaren.kmc.klo.logistics.webservice;

import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;

/**
 * Result data for a web service call.
 */
public class WebServiceCallResult {

	/** True if the operation was a success. */
	private boolean succeeded = false;

	/** A message about what happened. */
	private String message = "";

	/** The data returned by the call, if any. */
	private Object data = null;

	/** Indicates that the operation is a pending operation. */
	private boolean pending = false;

	/** Details about an error that may have occurred. */
	private ErrorInfo error = null;

	/**
	 * Indicates that the execution of the request was cancelled.
	 */
	private boolean cancelled = false;

	/**
	 * Until a setter runs, a result reports not succeeded and not cancelled, with an empty message
	 * and null data and error. The two flags are set independently.
	 */
	public boolean getCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean value) {
		cancelled = value;
	}

	public boolean getSucceeded() {
		return succeeded;
	}

	public void setSucceeded(boolean value) {
		succeeded = value;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String value) {
		message = value;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object value) {
		data = value;
	}

	public ErrorInfo getError() {
		return error;
	}

	public void setError(ErrorInfo value) {
		error = value;
	}
}
