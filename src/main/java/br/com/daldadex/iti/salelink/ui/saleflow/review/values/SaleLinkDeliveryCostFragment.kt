/*
 * Edits the delivery cost of the SaleLink received through navArgs. The money input starts at the
 * current delivery value with a minimum of 0.0. The next button writes the entered amount into
 * args.saleLink and returns. The review then shows it when its view is created again. Going back
 * only reports analytics and leaves the value unchanged.
 */
package br.com.daldadex.iti.salelink.ui.saleflow.review.values

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.salelink.analytics.SaleLinkBaseValueAnalyticsTag
import br.com.daldadex.iti.salelink.di.SaleLinkKoinComponent
import br.com.daldadex.iti.salelink.extensions.HeaderViewProperty
import br.com.daldadex.iti.salelink.extensions.MoneyInputLayoutValueScreenProperty
import br.com.daldadex.iti.salelink.extensions.addBackPressedCallback
import br.com.daldadex.iti.salelink.extensions.navigateBackOrFinish
import br.com.daldadex.iti.salelink.extensions.performAction
import br.com.daldadex.iti.salelink.extensions.setPageState
import br.com.daldadex.iti.salelink.extensions.showHeader
import br.com.daldadex.iti.salelink.routes.SaleLinkExternalRoutes
import br.com.daldadex.iti.salelink.ui.customviews.labels.SaleLinkValue
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

/** Edits the sale's delivery cost, then goes back to the review, which shows it. */
internal class SaleLinkDeliveryCostFragment :
    BaseComponentCoreFragment(R.layout.fragment_sale_link_other_values), SaleLinkKoinComponent {

    /**
     * navArgs builds the arguments once and caches them, so every args.saleLink below refers to
     * the same object that the next button changes.
     */
    private val args: SaleLinkDeliveryCostFragmentArgs by navArgs()
    /**
     * The Koin qualifier picks the delivery-cost instance of this shared value-screen tag type.
     */
    private val analyticsTag: SaleLinkBaseValueAnalyticsTag by inject(named("SaleDeliveryCostScreen"))
    private val externalRoutes: SaleLinkExternalRoutes by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPageState(analyticsTag.pageState)
        // Going back does not write anything, so an amount typed before leaving is dropped.
        addBackPressedCallback {
            performAction(analyticsTag.leftIcon)
            navigateBackOrFinish()
        }
        showHeader(HeaderViewProperty(getString(R.string.sale_link_delivery_cost_header)), analyticsTag, externalRoutes)
        // Uses the same layout and SaleLinkValue view as the sale value screen, configured here
        // with a title and a lower bound.
        view.findViewById<SaleLinkValue>(R.id.svValue).apply {
            setupEdtValue(
                MoneyInputLayoutValueScreenProperty(
                    titleText = getString(R.string.sale_link_delivery_cost_label),
                    defaultValue = args.saleLink.deliveryValue,
                    minValue = 0.0,
                    fragmentActivity = requireActivity(),
                    analytics = analyticsTag
                )
            )
            setKnowMoreClickAction { performAction(analyticsTag.valueAction) }
            setNextPageButtonClickAction {
                performAction(analyticsTag.valueEventAction)
                // Stores the entered amount as a Double before returning to the review.
                args.saleLink.deliveryValue = it.toDouble()
                navigateBackOrFinish()
            }
        }
    }
}
