/*
 * Runs one management tab. The subclass supplies the view model. On view creation, the fragment
 * finds its views, connects the adapter, observes the UI state and the filters, and then asks the
 * view model to load. State changes switch the loading, empty and error views and submit consent
 * groups to the adapter. Filter changes rebuild the chip row. Adapter callbacks navigate to group
 * details, to the close-consent details or to the renewal details, passing this tab's source.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.management.home

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.domain.model.IBrandLogo
import com.daldadex.iti.core.base.BaseCoreFragment
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.core.entity.LoadingConsentsUi
import com.daldadex.iti.features.openbankinguserconsent.core.entity.ManagementConsentErrorUi
import com.daldadex.iti.features.openbankinguserconsent.core.entity.ManagementConsentFiltersUi
import com.daldadex.iti.features.openbankinguserconsent.core.entity.ManagementConsentStateUi
import com.daldadex.iti.features.openbankinguserconsent.core.entity.ManagementConsentSuccessUi
import com.daldadex.iti.features.openbankinguserconsent.core.entity.UserHasNoConsentUi
import com.daldadex.iti.features.openbankinguserconsent.model.domain.ManagementConsentGroupUi
import com.daldadex.iti.features.openbankinguserconsent.model.domain.ManagementConsentItemUi
import com.daldadex.iti.features.openbankinguserconsent.ui.components.filter.model.FilterItem
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.adapter.ManagementConsentActionListener
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.adapter.ManagementConsentModelAdapter
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.BaseReceiptDetailsFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * The list of one management tab (received or sent): the status filter chips, the consent groups
 * the view model gives, and the loading, empty and error states. A group row opens its details; an
 * active consent opens its details (where its sharing can end), an expired one its renewal details.
 */
internal abstract class SharedDataListFragment : BaseCoreFragment(R.layout.fragment_shared_data), ManagementConsentActionListener {

    /**
     * Supplied by each tab subclass; the base reads it only from onViewCreated and the chip
     * clicks.
     */
    protected abstract val managementViewModel: BaseManagementViewModel

    private val adapter = ManagementConsentModelAdapter()
    /**
     * The views are assigned in onViewCreated before the observers are added, because bindState
     * and bindFilters use them.
     */
    private lateinit var chipGroupFilters: ChipGroup
    private lateinit var rvManagementConsents: RecyclerView
    private lateinit var loadingManagement: ProgressBar
    private lateinit var tvManagementEmpty: TextView
    private lateinit var tvManagementError: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chipGroupFilters = view.findViewById(R.id.chipGroupFilters)
        rvManagementConsents = view.findViewById(R.id.rvManagementConsents)
        loadingManagement = view.findViewById(R.id.loadingManagement)
        tvManagementEmpty = view.findViewById(R.id.tvManagementEmpty)
        tvManagementError = view.findViewById(R.id.tvManagementError)
        adapter.setActionListener(this)
        rvManagementConsents.adapter = adapter
        // Observers are attached before loadValueOfInstance, so the results of that load reach
        // this view.
        managementViewModel.uiState.observe(viewLifecycleOwner) { bindState(it) }
        managementViewModel.filters.observe(viewLifecycleOwner) { bindFilters(it.data) }
        managementViewModel.loadValueOfInstance()
    }

    private fun bindState(state: ManagementConsentStateUi) {
        // Each indicator is visible only for its own state; a success state hides all three.
        loadingManagement.setVisible(state is LoadingConsentsUi)
        tvManagementEmpty.setVisible(state is UserHasNoConsentUi)
        tvManagementError.setVisible(state is ManagementConsentErrorUi)
        // Only a success submits a list. The other states leave the adapter's last list as it was.
        when (state) {
            is ManagementConsentSuccessUi -> adapter.submitList(state.groupData)
            is ManagementConsentFiltersUi, LoadingConsentsUi, UserHasNoConsentUi, is ManagementConsentErrorUi -> Unit
        }
    }

    private fun bindFilters(filters: List<FilterItem>) {
        // Clears the old chips first, so each emission shows exactly the current filters without
        // duplicates.
        chipGroupFilters.removeAllViews()
        filters.forEach { filter ->
            chipGroupFilters.addView(Chip(requireContext()).apply {
                // The label joins the filter's name and count through the management_filter_chip
                // format.
                text = getString(R.string.management_filter_chip, filter.name, filter.count)
                isCheckable = true
                isChecked = filter.isActive
                // The chip only reports the filter to the view model; the chip row is redrawn when
                // filters emit again.
                setOnClickListener { managementViewModel.onSelectFilterAction(filter) }
            })
        }
    }

    override fun onGroupDetailClick(group: ManagementConsentGroupUi) {
        // Passes the group id under the group-id argument key, which the group details screen
        // reads.
        findNavController().navigate(
            R.id.consentGroupDetailsFragment,
            bundleOf(getString(R.string.navigation_component_args_management_group_id) to group.idManagementConsentGroup)
        )
    }

    /**
     * Active consents open the close-consent details.
     */
    override fun onActiveConsentClick(managementConsent: ManagementConsentItemUi, logo: IBrandLogo) =
        openDetails(R.id.closeConsentDetailsFragment, managementConsent, logo)

    /**
     * Expired consents open the renewal details.
     */
    override fun onExpiredConsentClick(managementConsent: ManagementConsentItemUi, logo: IBrandLogo) =
        openDetails(R.id.renewConsentDetailsFragment, managementConsent, logo)

    /** The side of the sharing this tab lists ("RECEIVED" or "SENT"), as the consent details read it. */
    protected open val source = "RECEIVED"

    /**
     * Builds the arguments from the consent id, this tab's source, the brand name and id, and the
     * logo's base64 image.
     */
    private fun openDetails(destinationId: Int, consent: ManagementConsentItemUi, logo: IBrandLogo) {
        findNavController().navigate(
            destinationId,
            BaseReceiptDetailsFragment.createArguments(
                consent.consentId, source, consent.brandName, consent.brandId, logo.rawImageBase64, requireContext()
            )
        )
    }

    /**
     * A no-op in this list.
     */
    override fun onRetryRedirectClick(managementConsent: ManagementConsentItemUi, logo: IBrandLogo) = Unit
}
