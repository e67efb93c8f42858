/*
 * Callback for progress reports, each given an integer value and a text message.
 */
package com.cyvaren.mobile.sdk.logistics;

public interface IProgressListener
{
	public void onProgress(int progress, String message);
}
