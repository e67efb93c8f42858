/*
 * Shows or hides the hub insight card depending on whether the agreement has an insight title. It
 * also decides whether the call-to-action button appears, based on the agreement status. A click
 * tracks the debt owner and navigates to the contacts screen, carrying the provider and the same
 * details. Everything runs once, at construction, against lazily found views.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.agreementhub.sections

import android.view.View
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.reinsertionaftersales.R
import br.com.daldadex.iti.reinsertionaftersales.data.provider.ReinsertionAfterSalesProvider
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementDetailsResponse
import br.com.daldadex.iti.reinsertionaftersales.extensions.allowsOfferAccess
import br.com.daldadex.iti.reinsertionaftersales.extensions.navigateWithAgreement
import br.com.daldadex.iti.reinsertionaftersales.tracker.agreementhub.AgreementHubTracker
import br.com.daldadex.iti.sdk.itiktxcore.extensions.appLocale
import com.daldadex.ids.components.IdsHubInsight
import com.daldadex.ids.components.IdsMainButton

internal class AgreementHubInsightSection(
    private val fragment: Fragment,
    private val provider: ReinsertionAfterSalesProvider,
    private val tracker: AgreementHubTracker,
    private val agreementDetails: AgreementDetailsResponse?
) {

    private val hubInsight: IdsHubInsight? by lazy {
        fragment.view?.findViewById(R.id.ids_hub_insight_agreement_hub)
    }

    private val button: IdsMainButton? by lazy {
        fragment.view?.findViewById(R.id.ids_hub_insight_button)
    }

    private val insightText: String
        get() = agreementDetails?.agreement?.insight?.title ?: ""

    private val debtOwner: String
        get() = agreementDetails?.agreement?.debtOwner ?: ""

    private val status: String
        get() = agreementDetails?.agreement?.status ?: ""

    init {
        bindInsight()
    }

    private fun bindInsight() {
        // If the insight view is null, bindButton is skipped entirely, so the button keeps
        // whatever visibility the layout gave it.
        hubInsight?.apply {
            setTitle(resolveTitle())
            bindButton()
        }
    }

    /**
     * Besides returning the title, this sets the card's visibility. A blank or missing title hides
     * the card and yields an empty string.
     */
    private fun resolveTitle(): String {
        return if (insightText.isBlank()) {
            hubInsight?.visibility = View.GONE
            ""
        } else {
            hubInsight?.visibility = View.VISIBLE
            insightText
        }
    }

    private fun bindButton() {
        button?.apply {
            // The button's visibility depends only on the status, not on the title. With an
            // allowed status and a blank title, the card is hidden while the button is set
            // visible.
            if (status.allowsOfferAccess()) {
                visibility = View.VISIBLE
                // The listener is attached to the insight component, not the button itself. It is
                // only attached when access is allowed.
                hubInsight?.setButtonClick {
                    // The owner's first letter is uppercased using the app locale, for example
                    // "recovery" becomes "Recovery".
                    tracker.trackLongOverdueLearnMore(debtOwner.capitalize(appLocale()))
                    fragment.navigateWithAgreement(
                        descriptionActionId = R.id.action_agreementHubFragment_to_contactsReinsertionAfterSalesFragment,
                        provider = provider,
                        response = agreementDetails
                    )
                }
            } else {
                visibility = View.GONE
            }
        }
    }
}
