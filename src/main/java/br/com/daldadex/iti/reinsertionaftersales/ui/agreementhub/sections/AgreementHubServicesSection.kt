/*
 * Wires the contract-details menu button on the agreement hub. A tap records a tracking event,
 * then shows a long toast. The button is looked up lazily in the fragment's view, so this must be
 * constructed after that view exists.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.agreementhub.sections

import android.widget.Toast
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.reinsertionaftersales.R
import br.com.daldadex.iti.reinsertionaftersales.tracker.agreementhub.AgreementHubTracker
import com.daldadex.ids.components.IdsMenuButton

internal class AgreementHubServicesSection(
    private val fragment: Fragment,
    private val tracker: AgreementHubTracker
) {

    private val detailsContractMenuButton: IdsMenuButton? by lazy {
        fragment.view?.findViewById(R.id.ids_menu_button_agreement_hub_contract_details)
    }

    init {
        initialize()
    }

    private fun initialize() {
        setupClick()
    }

    private fun setupClick() {
        detailsContractMenuButton?.setOnClickListener {
            tracker.trackRecoveryDetails()
            // The context is required at click time, which throws if the fragment has detached by
            // then.
            Toast.makeText(
                fragment.requireContext(), 
                "Detalhes do contrato", 
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
