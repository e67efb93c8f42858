/*
 * Callbacks for capture failure, capture success and the next-button click.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.ui;

public interface PrepareListener {
    public void onCaptureFailed();
    public void onCaptureSuccess();
    public void onNextButtonClick();
}
