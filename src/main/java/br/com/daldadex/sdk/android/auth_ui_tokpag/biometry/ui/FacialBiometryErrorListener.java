/*
 * Closes the facial biometry error dialog and the fragment behind it. Both dialog buttons run the
 * same three steps in order: move focus to the fragment's back button, dismiss the dialog, then
 * call the fragment's finish.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.ui;

import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.BottomErrorDialog;

class FacialBiometryErrorListener implements BottomErrorDialog.ErrorDialogListener {

    /**
     * Fragment and dialog are fixed at construction and used by both callbacks.
     */
    final FacialBiometryFragment fragment;
    final BottomErrorDialog dialog;

    FacialBiometryErrorListener(FacialBiometryFragment fragment, BottomErrorDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * call back of any button of Bottom Sheet Dialog
     */
    @Override
    public void onErrorDialogButtonClick() {
        this.fragment.setBackButtonFocus();
        this.dialog.dismiss();
        fragment.finish();
    }

    @Override
    public void onCloseButtonClick() {
        this.fragment.setBackButtonFocus();
        this.dialog.dismiss();
        fragment.finish();
    }
}
