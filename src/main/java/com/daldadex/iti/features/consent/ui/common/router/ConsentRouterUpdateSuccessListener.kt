/*
 * Passed as a dialog's listener, this closes the given activity once the information dialog
 * reports it was dismissed.
 */
package com.daldadex.iti.features.consent.ui.common.router

import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.sdk.customviews.dialog.InformationDialog

class ConsentRouterUpdateSuccessListener(private val activity: AppCompatActivity) :
    InformationDialog.InformationDialogListener {

    override fun onDismissed() {
        activity.finish()
    }
}
