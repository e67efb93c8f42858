package br.com.daldadex.it.features.payment.adapters

import android.app.Activity
import android.view.ViewGroup
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse
import br.com.daldadex.iti.sdk.customviews.extensions.showSnackbar

/**
 * Hears the app's contacts and beneficiaries lists: a contact picked (the screen answers with it), the list to
 * sync again, a beneficiary to delete, leaving the list.
 */
interface PaymentBeneficiaryListener : PaymentAdapterListener {

    /** The screen answers its caller with [response] (its account at [integer]) and closes. */
    fun finishWithResult(response: ContactsBeneficiariesResponse, integer: Int?)

    /** The list's filter asked for the contacts to be synced again. */
    fun onSearchFilterChanged()

    fun navigateBack()

    /** The user asked to delete the beneficiary [name] (row [position]). */
    fun onDeleteBeneficiaryClicked(name: String, position: Int)

    override fun onContactSelected(contact: ContactsBeneficiariesResponse, position: Int) =
        finishWithResult(contact, position)

    /** Tells the user the beneficiary is gone. */
    fun Activity.onBeneficiaryDeleted(viewGroup: ViewGroup) {
        showSnackbar(viewGroup = viewGroup, textSnackBar = getString(R.string.account_excluded))
    }
}
