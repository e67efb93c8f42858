/*
 * Callback that receives request progress as two long values, current and total.
 */
package br.com.daldadex.sdk.android.core;

public interface SDKProgressListener {
	void onRequestProgress(final long request, final long total);
}
