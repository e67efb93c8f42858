/*
 * Shows the consents of one group. The group id comes from the arguments. The fragment observes
 * the group result to switch loading and error views and to fill the adapter. A delete request
 * opens a confirmation dialog whose confirm action asks the view model to delete. Any emission of
 * the delete state closes that dialog.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.management.home.groupdetails

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.data.remote.model.result.ResultError
import br.com.daldadex.iti.feature.data.remote.model.result.ResultLoading
import br.com.daldadex.iti.feature.data.remote.model.result.ResultSuccess
import br.com.daldadex.iti.feature.domain.model.IBrandLogo
import com.daldadex.iti.core.base.BaseCoreFragment
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.model.domain.ManagementConsentGroupUi
import com.daldadex.iti.features.openbankinguserconsent.model.domain.ManagementConsentItemUi
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.adapter.ManagementConsentActionListener
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.adapter.ManagementConsentModelAdapter
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.deleteconsent.DeleteConsentDialogFragment
import javax.inject.Inject

/** The consents of one brand group, one row each; a temporarily unavailable one can be deleted. */
internal class ConsentGroupDetailsFragment :
    BaseCoreFragment(R.layout.fragment_consent_group_details),
    ManagementConsentActionListener {

    /**
     * Must be injected before onViewCreated, which observes it and calls initData.
     */
    @Inject
    lateinit var viewModel: ConsentGroupDetailsViewModel

    private val adapter = ManagementConsentModelAdapter()
    /**
     * Kept so the delete state can close the dialog that is open.
     */
    private var deleteDialog: DeleteConsentDialogFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loading = view.findViewById<ProgressBar>(R.id.loadingGroupDetails)
        val error = view.findViewById<TextView>(R.id.tvGroupDetailsError)
        // The back view pops this screen off the navigation stack.
        view.findViewById<View>(R.id.tvGroupDetailsBack).setOnClickListener { findNavController().popBackStack() }
        view.findViewById<RecyclerView>(R.id.rvGroupDetails).adapter = adapter
        adapter.setActionListener(this)

        viewModel.groups.observe(viewLifecycleOwner) { result ->
            loading.setVisible(result is ResultLoading && result.isLoading)
            error.setVisible(result is ResultError)
            // Only a success replaces the list; errors and loading keep the rows already shown.
            if (result is ResultSuccess) adapter.submitList(result.data)
        }
        // Any delete-state emission, success or not, closes and forgets the dialog.
        viewModel.deleteState.observe(viewLifecycleOwner) {
            deleteDialog?.dismiss()
            deleteDialog = null
        }
        // Passes null when the group-id argument is missing.
        viewModel.initData(arguments?.getString(getString(R.string.navigation_component_args_management_group_id)))
    }

    /**
     * The group, active and retry callbacks do nothing on this screen.
     */
    override fun onGroupDetailClick(group: ManagementConsentGroupUi) = Unit

    override fun onActiveConsentClick(managementConsent: ManagementConsentItemUi, logo: IBrandLogo) = Unit

    override fun onRetryRedirectClick(managementConsent: ManagementConsentItemUi, logo: IBrandLogo) = Unit

    /**
     * The dialog's confirm action captures this consent and item id and sends both to
     * deleteDetailsDraft.
     */
    override fun onDeleteDraftClick(managementConsent: ManagementConsentItemUi, itemId: String) {
        deleteDialog = DeleteConsentDialogFragment().apply {
            setDeleteConsentListener { viewModel.deleteDetailsDraft(managementConsent, itemId) }
        }
        // Shown in the child fragment manager, tagged with the dialog's class name.
        deleteDialog?.show(childFragmentManager, DeleteConsentDialogFragment::class.java.simpleName)
    }
}
