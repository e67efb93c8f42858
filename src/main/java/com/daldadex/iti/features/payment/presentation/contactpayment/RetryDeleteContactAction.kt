/*
 * Packages a retry of a failed contact deletion as a no-argument function for the activity.
 */
package com.daldadex.iti.features.payment.presentation.contactpayment

import android.Manifest
import com.daldadex.iti.core.extensions.hasPermission
import com.daldadex.iti.features.payment.infractruture.ContactScreenState

internal class RetryDeleteContactAction(
    private val activity: SearchContactsActivity,
    private val state: ContactScreenState
) : () -> Unit {
    private fun retryDeleteContact() {
        // Throws unless state is ErrorDeleteContactState; the permission is read when the action
        // is invoked, not when it is built.
        activity.contactsPresenter.handleDeleteError(
            (state as ContactScreenState.ErrorDeleteContactState).contact,
            activity.hasPermission(Manifest.permission.READ_CONTACTS)
        )
    }

    override fun invoke() {
        retryDeleteContact()
    }
}
