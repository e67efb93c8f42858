/*
 * Builds the preferences screen from two fragment arguments and wires its controls to the
 * Koin-injected view model and the host routes. onViewCreated binds the views, registers the
 * view-lifecycle observers, and only then asks the view model to load. List switches report
 * through the adapter to togglePreference. The WhatsApp switch reports to
 * onWhatsappCommunicationPreferenceChecked, and this code writes its checked state only in
 * bindWhatsapp.
 */
package br.com.daldadex.iti.communicationconsent.ui.initialFlow

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.communicationconsent.R
import br.com.daldadex.iti.communicationconsent.di.CommunicationConsentKoinComponent
import br.com.daldadex.iti.communicationconsent.extension.observeCC
import br.com.daldadex.iti.communicationconsent.routes.CommunicationConsentExternalRoutes
import br.com.daldadex.iti.communicationconsent.ui.common.BaseFragment
import br.com.daldadex.iti.consent.support.result.ConsentFailure
import com.elrerix.itiswitch.ItiSwitch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The e-mail, push and SMS switches (from the preferences service) and the WhatsApp switch (from
 * the Charon service); each change is registered or updated at once.
 */
class CommunicationPreferencesFragment : BaseFragment(R.layout.cc_communication_preferences_fragment),
    CommunicationConsentKoinComponent {

    companion object {
        /**
         * These keys are shared by newInstance and onViewCreated; renaming one side makes the read
         * fall back to false.
         */
        private const val EXTRA_IS_INITIAL_FLOW = "isInitialFlow"
        private const val EXTRA_SHOW_HEADER = "showHeader"

        /**
         * The host hands in no feature toggle, so changes are always allowed.
         */
        private const val IS_CHANGE_ALLOWED = true

        /**
         * The flags go in the arguments bundle so they survive fragment re-creation. A fragment
         * built without this method has no bundle, and requireArguments then throws in
         * onViewCreated.
         */
        fun newInstance(isInitialFlow: Boolean, showHeader: Boolean) = CommunicationPreferencesFragment().apply {
            arguments = bundleOf(EXTRA_IS_INITIAL_FLOW to isInitialFlow, EXTRA_SHOW_HEADER to showHeader)
        }
    }

    private val viewModel: CommunicationPreferencesViewModel by viewModel()

    private val externalRoutes: CommunicationConsentExternalRoutes by inject()

    /**
     * Lazy, so the adapter and the view model are first created when onViewCreated sets the list's
     * adapter; the method reference binds togglePreference on that view model.
     */
    private val preferencesAdapter by lazy {
        CommunicationPreferencesAdapter(viewModel::togglePreference, IS_CHANGE_ALLOWED)
    }

    /**
     * Assigned in onViewCreated before the observers are registered, so bindWhatsapp never reads
     * it uninitialised.
     */
    private lateinit var whatsappSwitch: ItiSwitch

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isInitialFlow = requireArguments().getBoolean(EXTRA_IS_INITIAL_FLOW)
        view.findViewById<View>(R.id.ccPreferencesHeader).visibility =
            if (requireArguments().getBoolean(EXTRA_SHOW_HEADER)) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.btPreferencesClose).setOnClickListener {
            externalRoutes.closeConsent(requireContext())
        }
        view.findViewById<View>(R.id.btPreferencesContinue).apply {
            visibility = if (isInitialFlow) View.VISIBLE else View.GONE
            setOnClickListener { externalRoutes.startFlow(requireContext()) }
        }
        view.findViewById<RecyclerView>(R.id.rvPreferences).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = preferencesAdapter
        }
        whatsappSwitch = view.findViewById(R.id.switchWhatsapp)
        whatsappSwitch.setSwitchTitle(getString(R.string.cc_communication_option_whatsapp))

        setupObservers(view)
        // With both flags true, the WhatsApp preference and the other preferences load together.
        // This call comes after setupObservers, so the observers are in place when results arrive.
        viewModel.initialViewModel(loadWhatsappPreference = true, loadPreferences = true)
    }

    private fun setupObservers(view: View) {
        val loadingView = view.findViewById<View>(R.id.pbPreferencesLoading)
        val errorView = view.findViewById<TextView>(R.id.tvPreferencesError)
        val tooltipView = view.findViewById<View>(R.id.ccPreferencesTooltip)
        viewLifecycleOwner.apply {
            observeCC(viewModel.preferences) { preferencesAdapter.updateOptions(it) }
            observeCC(viewModel.whatsappEnabled) { bindWhatsapp(it) }
            observeCC(viewModel.loading) { loadingView.visibility = if (it) View.VISIBLE else View.GONE }
            // NoInternetConnection gets its own message; any other failure shows the generic one.
            observeCC(viewModel.failure) {
                errorView.setText(
                    if (it is ConsentFailure.NoInternetConnection) R.string.cc_preferences_no_internet
                    else R.string.cc_preferences_error
                )
                errorView.visibility = View.VISIBLE
            }
            observeCC(viewModel.changeRejected) {
                tooltipView.visibility = View.VISIBLE
                viewModel.trackTooltipViewed()
            }
        }
    }

    private fun bindWhatsapp(isChecked: Boolean) {
        // Detaching first keeps this programmatic change from firing the listener and calling back
        // into the view model. The callback re-enters here, so any value the view model passes
        // back goes through the same detach, set and reattach order.
        whatsappSwitch.setOnCheckedChangeListener(null)
        whatsappSwitch.isChecked = isChecked
        whatsappSwitch.setOnCheckedChangeListener { _, checked ->
            viewModel.onWhatsappCommunicationPreferenceChecked(checked, IS_CHANGE_ALLOWED) { bindWhatsapp(it) }
        }
    }
}
