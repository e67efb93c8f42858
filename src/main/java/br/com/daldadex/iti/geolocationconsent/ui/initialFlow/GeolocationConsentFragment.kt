/*
 * Shows the geolocation data-use consent switch and keeps it in step with
 * GeolocationConsentViewModel. When the view is created, it draws the view model's current item,
 * registers observers, then fetches consent under a loading state. Observed view model values
 * drive the injected external routes, the consent activity and the host activity's result. Switch
 * toggles go back to the view model, whose callback can redraw the item. The consentUpdated flag
 * set by newInstance is kept in the companion and passed into the fetch, switch and
 * consent-activity calls.
 */
package br.com.daldadex.iti.geolocationconsent.ui.initialFlow

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.geolocationconsent.R
import br.com.daldadex.iti.geolocationconsent.data.ConsentPreferenceItem
import br.com.daldadex.iti.geolocationconsent.data.ConsentType
import br.com.daldadex.iti.geolocationconsent.di.GeolocationConsentKoinComponent
import br.com.daldadex.iti.geolocationconsent.extension.observeConsentChange
import br.com.daldadex.iti.geolocationconsent.extension.observeFailure
import br.com.daldadex.iti.geolocationconsent.extension.observeFlag
import br.com.daldadex.iti.geolocationconsent.extension.observeValue
import br.com.daldadex.iti.geolocationconsent.routes.GeolocationConsentExternalRoutes
import br.com.daldadex.iti.geolocationconsent.ui.consent.ConsentActivity
import com.elrerix.itiswitch.ItiSwitch
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class GeolocationConsentFragment : Fragment(),
    GeolocationConsentKoinComponent {

    companion object {
        /**
         * The flag is held in the companion rather than in fragment arguments, so every instance
         * reads the value from the most recent newInstance call.
         */
        private var consentUpdated: Boolean = false

        fun newInstance(
            consentUpdated: Boolean
        ): GeolocationConsentFragment {
            this.consentUpdated = consentUpdated
            return GeolocationConsentFragment()
        }
    }

    /**
     * Mirrors the last value written by setUpdateResult.
     */
    private var resultUpdated: Boolean = false

    private val externalRoutes: GeolocationConsentExternalRoutes by inject()

    private val viewModel: GeolocationConsentViewModel by viewModel()

    /**
     * Each view lookup runs on first access and is then cached. The first access comes from
     * updatePreferenceItems in onViewCreated, when the view is already set.
     */
    private val dataUseSwitch: ItiSwitch? by lazy {
        view?.findViewById(R.id.switchDataUse)
    }

    private val infoIcon: TextView? by lazy {
        view?.findViewById(R.id.tvInfoIcon)
    }

    private val infoMessage: TextView? by lazy {
        view?.findViewById(R.id.tvInfoText)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.geolocation_consent_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model's current item is drawn before observers are attached, so the switch
        // shows a state before any fetch result arrives.
        updatePreferenceItems(viewModel.currentPreferenceItem())
        setupObservers()

        // Runs in the view model's scope, so it is not tied to this view's lifecycle; loading is
        // cleared once runWithLoading returns.
        viewModel.viewModelScope.launch {
            viewModel.runWithLoading {
                viewModel.fetchConsent(consentUpdated)
            }

            viewModel.setLoading(false)
        }
    }

    private fun setupObservers() {
        // Inside apply, unqualified names resolve against the view model before the fragment or
        // its companion.
        viewModel.apply {
            observeFlag(switchOn) {
                if (it) {
                    externalRoutes.showConsentRequired(requireContext())
                }
            }

            observeValue(preferenceItem) {
                updatePreferenceItems(it)
            }

            observeValue(consentUpdated) {
                startConsentModal()
            }

            observeValue(consentResult) {
                setUpdateResult(it)
            }

            observeConsentChange(consentResult) {
                externalRoutes.showConsentChanged(requireContext(), it)
            }

            observeFailure(failure) {
                // A missing connection gets its own screen; every other failure falls back to the
                // generic failure route.
                when (it) {
                    is ConsentFailure.NoInternetConnection -> {
                        externalRoutes.showNoInternet(requireContext())
                    }
                    else -> {
                        externalRoutes.showGenericFailure(requireContext())
                    }
                }
            }
        }
    }

    private fun startConsentModal() {
        ConsentActivity.start(requireActivity(), ConsentType.GEOLOCATION) {
            // This runs once the consent activity reports back, forwarding the companion's
            // consentUpdated flag, since this code is outside the view model receiver.
            viewModel.onConsentedByConsentActivity(consentUpdated)
        }
    }

    private fun setUpdateResult(result: Boolean) {
        // The host activity's own intent is reused as the result data, with the boolean added
        // under updateConsentResult, so the caller receives RESULT_OK together with it.
        requireActivity().setResult(
            Activity.RESULT_OK,
            requireActivity().intent.putExtra("updateConsentResult", result)
        )
        resultUpdated = result
    }

    private fun updatePreferenceItems(
        item: ConsentPreferenceItem,
    ) {
        // Detach the listener so filling in the switch does not trigger an update
        dataUseSwitch?.setOnCheckedChangeListener(null)
        dataUseSwitch?.setSwitchTitle(item.consentItem.title)
        dataUseSwitch?.setSwitchDescription(item.consentItem.description)
        dataUseSwitch?.isChecked = item.consentItem.isActive
        infoIcon?.text = item.info.icon
        infoMessage?.text = item.info.message

        // The listener captures this item. Whenever the view model invokes the callback, the same
        // item is drawn again. For example, if isActive was false and the user turned the switch
        // on, the switch is set back to off and a fresh listener is attached.
        dataUseSwitch?.setOnCheckedChangeListener { itemButton, _ ->
            viewModel.onSwitchChanged(
                item.consentItem.id,
                consentUpdated,
                itemButton.isChecked
            ) {
                updatePreferenceItems(item)
            }
        }
    }
}
