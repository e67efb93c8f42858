/*
 * Extends the contacts-list listener and the Pix contact tracker with a delete-account callback,
 * plus default Activity helpers for the delete flow: a confirmation dialog, a snackbar once an
 * account is excluded, and an error dialog with retry. The helpers are member extensions, so
 * implementers call them on an Activity while in the listener's scope.
 */
package com.daldadex.iti.features.payment.presentation.contactpayment.adapter

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.sdk.customviews.extensions.showAlertDialog
import br.com.daldadex.iti.sdk.customviews.extensions.showSnackbar
import com.daldadex.iti.core.extensions.rootViewGroup
import com.daldadex.iti.features.payment.R
import com.daldadex.iti.features.payment.analytics.PixContactItemAdobeTracker
import com.daldadex.iti.features.payment.presentation.contactpayment.widgets.ErrorDeleteAccountDialog
import com.daldadex.iti.flows.contacts.BaseContactsAdapter
import com.daldadex.iti.flows.contacts.model.ContactsBankAccountResponse

interface PaymentBeneficiaryListener : BaseContactsAdapter.ContactsListener,
    PixContactItemAdobeTracker {

    /**
     * Called with the account the user asked to delete; the adapter passes the item bound to the
     * tapped row.
     */
    fun onDeleteAccount(account: ContactsBankAccountResponse)

    fun Activity.showAccountExcludedMessage() {
        // Shows the excluded-account text on the activity's root view group, with the duration
        // values passed straight to showSnackbar.
        showSnackbar(
            durationSnackbar = 4000,
            durationToComing = 500L,
            viewGroup = rootViewGroup(),
            textSnackBar = getString(R.string.account_excluded)
        )
    }

    fun Activity.showDeleteAccountConfirmation(
        listener: () -> Unit
    ) {
        // trackDefaults runs on every request, before the dialog is built.
        trackDefaults()
        // Only the positive button runs listener; the cancel button is given no action here.
        showAlertDialog(
            R.string.beneficiary_delete_account,
            R.string.beneficiary_delete_account_description,
            R.string.beneficiary_delete,
            R.string.beneficiary_cancel,
            onPositiveClickButton = { listener() }
        )
    }

    /**
     * Error delete account dialog
     */
    fun AppCompatActivity.showDeleteAccountErrorDialog(
        onRetry: () -> Unit
    ) {
        // Builds a new dialog per call and shows it through the activity's support fragment
        // manager, which is why the receiver must be an AppCompatActivity.
        ErrorDeleteAccountDialog()
            .show(supportFragmentManager, onRetry)
    }
}
