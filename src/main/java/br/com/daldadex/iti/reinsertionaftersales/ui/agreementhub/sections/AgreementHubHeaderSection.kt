/*
 * Sets up the agreement hub's top header from the agreement details as soon as it is constructed.
 * It sets the title from the debt origin description, picks the logo according to the debt owner,
 * and wires the back and first-icon clicks. All views are looked up lazily in the fragment's
 * current view, so it must be created after that view exists.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.agreementhub.sections

import androidx.fragment.app.Fragment
import br.com.daldadex.iti.reinsertionaftersales.R
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementDetailsResponse
import br.com.daldadex.iti.reinsertionaftersales.extensions.isIti
import br.com.daldadex.iti.reinsertionaftersales.routes.external.ReinsertionAfterSalesExternalRoutes
import br.com.daldadex.iti.reinsertionaftersales.tracker.agreementhub.AgreementHubTracker
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.image.IdsLogoView
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader

internal class AgreementHubHeaderSection(
    private val fragment: Fragment,
    private val externalRoutes: ReinsertionAfterSalesExternalRoutes,
    private val tracker: AgreementHubTracker,
    private val agreementDetailsResponse: AgreementDetailsResponse?
) {

    /**
     * A lazy delegate also caches a null result, so building this before the view exists leaves
     * every binding in this instance a silent no-op.
     */
    private val navigationHeader: IdsNavigationHeader? by lazy {
        fragment.view?.findViewById(R.id.ids_navigation_header_agreement_hub)
    }

    private val subtitle: IdsText? by lazy { 
        fragment.view?.findViewById(R.id.subtitle)
    }

    private val logoView: IdsLogoView? by lazy {
        fragment.view?.findViewById(R.id.ids_logo_view_agreement_hub)
    }

    /**
     * When the response or agreement is missing, this is an empty string, so the title is still
     * formatted, just without a description.
     */
    private val debtOriginDescription: String
        get() = agreementDetailsResponse?.agreement?.debtOriginDescription ?: ""

    private val debtOwner: String
        get() = agreementDetailsResponse?.agreement?.debtOwner ?: ""

    /**
     * Both steps run only once, at construction; later changes to the data are not reflected.
     */
    init {
        bindHeader()
        applyAccessibility()
    }

    private fun bindHeader() {
        navigationHeader?.setTitleLarge(
            fragment.getString(R.string.activity_agreement_hub_header_title, debtOriginDescription)
        )
        bindIcon()
        setupButtons()
    }

    private fun applyAccessibility() {
        subtitle?.setupAccessibility()
    }

    private fun bindIcon() {
        // Any other owner, including the empty fallback when details are missing, gets the
        // recovery icon.
        if (debtOwner.isIti()) {
            setLogoImage(R.drawable.ic_reinsertion_hub_iti_icon)
        } else {
            setLogoImage(R.drawable.ic_reinsertion_hub_recovery_icon)
        }
    }

    private fun setupButtons() {
        // This throws if the fragment is not attached; the activity is captured once and reused by
        // both click handlers.
        val activity = fragment.requireActivity()
        navigationHeader?.setOnBackClick {
            activity.finish()
        }
        navigationHeader?.setFirstIconClick {
             // The FAQ event is tracked before the external screen is started, so it is recorded
             // even if starting the activity fails.
             tracker.trackOpenFaq()
             activity.startActivity(
                externalRoutes.createBackIntent(activity)
            )
        }
    }

    private fun setLogoImage(resId: Int) {
        logoView?.setImageResource(resId)
    }
}
