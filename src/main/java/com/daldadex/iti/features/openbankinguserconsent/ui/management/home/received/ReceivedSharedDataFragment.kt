/*
 * The received-data tab reuses the shared list behaviour. It also deletes a received draft after
 * the user confirms in a dialog. A successful delete makes the view model reload the list.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.management.home.received

import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.feature.data.remote.model.result.ResultSuccess
import com.daldadex.iti.features.openbankinguserconsent.model.domain.ManagementConsentItemUi
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.BaseManagementViewModel
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.SharedDataListFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.deleteconsent.DeleteConsentDialogFragment
import javax.inject.Inject

/** The management tab of the data the user receives: its consents, and the deletion of a draft. */
internal class ReceivedSharedDataFragment : SharedDataListFragment() {

    @Inject
    lateinit var viewModel: ReceivedSharedDataViewModel

    /**
     * Routes the base fragment's loading, filters and callbacks to the injected received view
     * model.
     */
    override val managementViewModel: BaseManagementViewModel
        get() = viewModel

    private var backButton: View? = null
    /**
     * Kept so the delete result can close the dialog that is open.
     */
    private var deleteDialog: DeleteConsentDialogFragment? = null

    /** The management home's back view, which this tab's screen reader focus starts from. */
    fun setBackButton(view: View) {
        backButton = view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.deleteResultData.observe(viewLifecycleOwner) { result ->
            deleteDialog?.dismiss()
            deleteDialog = null
            // Any result closes the dialog; only a success reloads, so the deleted draft leaves
            // the list.
            if (result is ResultSuccess<*>) viewModel.loadValueOfInstance()
        }
    }

    override fun onDeleteDraftClick(managementConsent: ManagementConsentItemUi, itemId: String) {
        deleteDialog = DeleteConsentDialogFragment().apply {
            // Only the consent goes to the view model; the itemId argument is not passed on.
            setDeleteConsentListener { viewModel.deleteReceivedDraft(managementConsent) }
        }
        deleteDialog?.show(childFragmentManager, DeleteConsentDialogFragment::class.java.simpleName)
    }
}
