/*
 * Callback with one method per button: OK and the help central option.
 */
package br.com.daldadex.sdk.android.authcore;

public interface CallBackMeltatecHighRisk {
    void onClickOk();
    void onClickHelpCentral();
}
