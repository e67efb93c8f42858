/*
 * Edits the sale value of the SaleLink in the arguments. The input starts at saleValue and shows
 * the available limit taken from saleLink.linkRule. The next button passes the entered value to
 * saleLink.setValue and goes back to the review. Unlike the delivery cost screen, it reads the
 * "saleLink" key directly and gives the input neither a title nor a minimum.
 */
package br.com.daldadex.iti.salelink.ui.saleflow.review.values

import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.salelink.analytics.SaleLinkBaseValueAnalyticsTag
import br.com.daldadex.iti.salelink.di.SaleLinkKoinComponent
import br.com.daldadex.iti.salelink.domain.models.SaleLink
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

/** Edits the sale value within the link's limit, then goes back to the review, which shows it. */
internal class SaleLinkEditValueFragment :
    BaseComponentCoreFragment(R.layout.fragment_sale_link_other_values), SaleLinkKoinComponent {

    /**
     * Throws on first access if the arguments have no "saleLink". It is read once, so setValue
     * changes this same instance.
     */
    private val saleLink: SaleLink by lazy { requireArguments().getParcelable<SaleLink>("saleLink")!! }
    private val analyticsTag: SaleLinkBaseValueAnalyticsTag by inject(named("SaleValueEditScreen"))
    private val externalRoutes: SaleLinkExternalRoutes by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPageState(analyticsTag.pageState)
        // Going back leaves saleValue unchanged.
        addBackPressedCallback {
            performAction(analyticsTag.leftIcon)
            navigateBackOrFinish()
        }
        showHeader(HeaderViewProperty(getString(R.string.sale_link_value_header)), analyticsTag, externalRoutes)
        view.findViewById<SaleLinkValue>(R.id.svValue).apply {
            setupEdtValue(
                MoneyInputLayoutValueScreenProperty(
                    defaultValue = saleLink.saleValue,
                    fragmentActivity = requireActivity(),
                    analytics = analyticsTag
                )
            )
            // The limit shown comes from the link's own rule that travels with saleLink.
            setupAvailableLimit(saleLink.linkRule)
            setKnowMoreClickAction { performAction(analyticsTag.valueAction) }
            setNextPageButtonClickAction {
                performAction(analyticsTag.valueEventAction)
                // setValue receives the raw entered value, and any conversion or derived field is
                // left to it.
                saleLink.setValue(it)
                navigateBackOrFinish()
            }
        }
    }
}
