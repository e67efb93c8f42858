/*
 * Turns each ContactScreenState from the view model into changes on the search activity: a
 * spinner, a refreshed list, a filter reset or an error dialog. On error, the dialog gets a
 * DeleteBeneficiaryErrorHandler as its listener, so acting on the dialog reruns the contact-screen
 * load.
 */
package br.com.daldadex.it.features.transfer.search

import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.it.R
import br.com.daldadex.it.features.error.SystemErrorDialog
import br.com.daldadex.it.model.presentation.payment.ContactScreenState
import com.daldadex.iti.core.extensions.setVisible

internal class DeleteBeneficiaryStateHandler(private val activity: SearchContactsActivity) : (ContactScreenState) -> Unit {
    override fun invoke(state: ContactScreenState) = handleState(state)

    fun handleState(state: ContactScreenState) {
        // The beneficiaries-only state shows its beneficiaries, but the combined state shows only
        // its contacts list. The empty and permission-request states both just reset the filter.
        when (state) {
            is ContactScreenState.LoadingState -> {
                // Loading hides the list and shows the spinner, and no other branch here changes
                // their visibility.
                activity.findViewById<RecyclerView>(R.id.rvLocalContacts).setVisible(false)
                activity.findViewById<ProgressBar>(R.id.pbLocalContacts).setVisible(true)
            }
            is ContactScreenState.OnlyBeneficiariesState -> activity.updateLocalContacts(state.beneficiaries)
            is ContactScreenState.EmptyState, is ContactScreenState.RequestPermissionState -> activity.onFilterReset()
            is ContactScreenState.ContactsAndBeneficiariesState -> activity.updateLocalContacts(state.contacts)
            is ContactScreenState.ErrorState -> {
                // Every error attaches a new handler to the same shared dialog and then shows it,
                // tagged with the dialog's class name.
                activity.systemErrorDialog.also { it.setListener(DeleteBeneficiaryErrorHandler(activity)) }
                    .show(activity.supportFragmentManager, SystemErrorDialog::class.java.name)
            }
        }
    }
}
