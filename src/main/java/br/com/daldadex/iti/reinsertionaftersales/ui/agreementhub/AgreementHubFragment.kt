/*
 * Shows the agreement hub screen for the agreement details held by the provider's navigation host.
 * Once the view exists, it looks up two views, sends a management event to the tracker with the
 * capitalized debt owner as the title, and builds six section objects from this fragment and its
 * injected collaborators. onResume uses the lateinit views, so it relies on onViewCreated having
 * assigned them first.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.agreementhub

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertionaftersales.R
import br.com.daldadex.iti.reinsertionaftersales.data.provider.ReinsertionAfterSalesProvider
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementDetailsResponse
import br.com.daldadex.iti.reinsertionaftersales.routes.external.ReinsertionAfterSalesExternalRoutes
import br.com.daldadex.iti.reinsertionaftersales.tracker.agreementhub.AgreementHubTracker
import br.com.daldadex.iti.reinsertionaftersales.ui.agreementhub.sections.AgreementHubHeaderSection
import br.com.daldadex.iti.reinsertionaftersales.ui.agreementhub.sections.AgreementHubInfoSection
import br.com.daldadex.iti.reinsertionaftersales.ui.agreementhub.sections.AgreementHubInsightSection
import br.com.daldadex.iti.reinsertionaftersales.ui.agreementhub.sections.AgreementHubProgressSection
import br.com.daldadex.iti.reinsertionaftersales.ui.agreementhub.sections.AgreementHubServicesSection
import br.com.daldadex.iti.reinsertionaftersales.ui.agreementhub.sections.AgreementHubTimelineSection
import br.com.daldadex.iti.reinsertionaftersales.ui.base.BaseReinsertionAfterSalesCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.appLocale
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.triggerContentDescription
import com.daldadex.ids.components.IdsIconButton
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

internal class AgreementHubFragment : BaseReinsertionAfterSalesCoreFragment(R.layout.fragment_agreement_hub) {

    private val provider by inject<ReinsertionAfterSalesProvider>()
    private val externalRoutes by inject<ReinsertionAfterSalesExternalRoutes>()
    /**
     * Koin's inject is lazy, so requireActivity is only evaluated on first use, which is the
     * tracking call in onViewCreated once an activity is attached.
     */
    private val tracker by inject<AgreementHubTracker> { parametersOf(requireActivity()) }

    // Views
    private lateinit var recyclerViewIdsHubTimeline: RecyclerView
    private lateinit var backButtonIdsNavigationHeader: IdsIconButton

    // Dados
    private val agreementDetailsResponse: AgreementDetailsResponse?
        get() = provider.navigationHost?.agreementDetailsResponse

    /**
     * Falls back to an empty string when the host, response, agreement or debt owner is null, so
     * the tracking call always gets a non-null title.
     */
    private val agreementTitle: String
        get() = agreementDetailsResponse?.agreement?.debtOwner ?: ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Findviews
        recyclerViewIdsHubTimeline = view.findViewById(R.id.recycler_view_hub_timeline_installments_list)
        backButtonIdsNavigationHeader = view.findViewById(R.id.backButton)

        // Tracker
        tracker.trackAgreementManagement(agreementTitle.capitalize(appLocale()))

        // Setup seções
        bindSections()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so an accessibility change made while the screen was in the
        // background takes effect on return.
        updateTimelineHeight()
        backButtonIdsNavigationHeader.triggerContentDescription()
    }

    /**
     * Five of the six sections get the agreement details; each read of agreementDetailsResponse
     * goes back to the provider's navigation host rather than using a cached copy.
     */
    private fun bindSections() {
        AgreementHubHeaderSection(this, externalRoutes, tracker, agreementDetailsResponse)
        AgreementHubInsightSection(this, provider, tracker, agreementDetailsResponse)
        AgreementHubInfoSection(this, provider, tracker, agreementDetailsResponse)
        AgreementHubProgressSection(this, agreementDetailsResponse)
        AgreementHubServicesSection(this, tracker)
        AgreementHubTimelineSection(this, tracker, provider, agreementDetailsResponse)
    }

    private fun updateTimelineHeight() {
        // Comparing with true sends both false and null down the else branch.
        if (isAccessibilityEnabled() == true) {
            // getDimension returns pixels as a float, and toInt truncates any fraction.
            recyclerViewIdsHubTimeline.minimumHeight = resources.getDimension(R.dimen.timeline_accessibility_minimum_height).toInt()
        } else {
            // Resetting to 0 removes a minimum height left from an earlier resume with
            // accessibility on.
            recyclerViewIdsHubTimeline.minimumHeight = 0
        }
    }
}
