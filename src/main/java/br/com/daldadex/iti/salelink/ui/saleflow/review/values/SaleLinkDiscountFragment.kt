/*
 * Shows the discount screen for a sale link. It tells the user the sale value, takes a money input
 * bounded by the link's minValue and maxValue, and on confirm writes the discount into the
 * SaleLink from the navigation arguments and goes back. onViewCreated sets the page state, binds
 * the views, registers the back handler and builds the header, which in turn fills the info text
 * and the input. The analytics tag is shared by the page state, the header, the input and every
 * user action.
 */
package br.com.daldadex.iti.salelink.ui.saleflow.review.values

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.salelink.analytics.SaleLinkBaseValueAnalyticsTag
import br.com.daldadex.iti.salelink.di.SaleLinkKoinComponent
import br.com.daldadex.iti.salelink.domain.models.LinkRule
import br.com.daldadex.iti.salelink.extensions.HeaderViewProperty
import br.com.daldadex.iti.salelink.extensions.MoneyInputLayoutValueScreenProperty
import br.com.daldadex.iti.salelink.extensions.addBackPressedCallback
import br.com.daldadex.iti.salelink.extensions.navigateBackOrFinish
import br.com.daldadex.iti.salelink.extensions.setPageState
import br.com.daldadex.iti.salelink.extensions.showHeader
import br.com.daldadex.iti.salelink.extensions.performAction
import br.com.daldadex.iti.salelink.routes.SaleLinkExternalRoutes
import br.com.daldadex.iti.salelink.ui.customviews.labels.SaleLinkValue
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getStringRes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.highlightText
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

internal class SaleLinkDiscountFragment :
    BaseComponentCoreFragment(R.layout.fragment_sale_link_other_values),
    SaleLinkKoinComponent {

    /**
     * This lateinit view is set in bindViews. Reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvSaleValueInfo: TextView

    private lateinit var svValue: SaleLinkValue

    private val args: SaleLinkDiscountFragmentArgs by navArgs()

    /**
     * The "SaleDiscountScreen" qualifier picks which analytics tag is injected for this screen.
     */
    private val analyticsTag: SaleLinkBaseValueAnalyticsTag by inject(named("SaleDiscountScreen"))

    private val externalRoutes: SaleLinkExternalRoutes by inject()

    /**
     * The lazy delegate defers reading the arguments until first use. The value may be null and is
     * passed on unchanged to setupAvailableLimit.
     */
    private val linkRule: LinkRule? by lazy {
        args.saleLink.linkRule
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPageState(analyticsTag.pageState)
        // Binding must happen before setupHeader, because the info text and input it sets up write
        // to these views.
        bindViews(view)
        setupBackPressed()
        setupHeader()
    }

    private fun bindViews(view: View) {
        tvSaleValueInfo = view.findViewById(R.id.tvSaleValueInfo)
        svValue = view.findViewById(R.id.svValue)
    }

    private fun setupBackPressed() {
        // Back press logs the left-icon action and leaves without saving any typed value.
        addBackPressedCallback {
            performAction(analyticsTag.leftIcon)
            navigateBackOrFinish()
        }
    }

    private fun setupHeader() {
        showHeader(
            HeaderViewProperty(
                title = getString(R.string.sale_link_discount_header)
            ),
            analyticsTag,
            externalRoutes
        )
        // The info text and the input are built here, so they depend on the views being bound
        // first.
        setupInfoText()
        setupValueInput()
    }

    private fun setupInfoText() {
        // The same formatted string is inserted into the message and passed to highlightText, so
        // the highlighted part matches the inserted text exactly.
        val saleValueFormatted = args.saleLink.saleValue.formatCurrency()
        tvSaleValueInfo.text =
            getString(R.string.sale_link_discount_info, saleValueFormatted).highlightText(
                requireContext(), listOf(saleValueFormatted), R.color.itimalia_black_dark
            )
    }

    private fun setupValueInput() {
        with(svValue) {
            // The input starts at 0.0 and is limited by the sale link's own minValue and maxValue.
            setupEdtValue(
                MoneyInputLayoutValueScreenProperty(
                    titleText = getStringRes(R.string.sale_link_discount_label),
                    minValue = args.saleLink.minValue,
                    defaultValue = 0.0,
                    maxValue = args.saleLink.maxValue,
                    fragmentActivity = requireActivity(),
                    analytics = analyticsTag
                )
            )
            setErrorMessage(getStringRes(R.string.sale_link_discount_error_label))
            setupAvailableLimit(linkRule)
            setKnowMoreClickAction {
                performAction(analyticsTag.valueAction)
            }
            // The callback receives the typed value as a string and passes it to
            // updateInstallmentValue.
            setNextPageButtonClickAction {
                performAction(analyticsTag.valueEventAction)
                updateInstallmentValue(it)
            }
        }
    }

    private fun updateInstallmentValue(inputValue: String) {
        val saleLink = args.saleLink
        if (saleLink.discountValue != inputValue.toDouble()) {
            // This changes the SaleLink object held in args in place. It does not create a copy.
            saleLink.discountValue = inputValue.toDouble()
            // Tells the previous screen that the installment value changed
            setFragmentResult(
                "UPDATED_INSTALLMENT_VALUE_REQUEST_KEY",
                bundleOf("UPDATED_INSTALLMENT_VALUE_RESULT_KEY" to true)
            )
        }
        // The screen leaves whether or not the value changed. The result is set only on change.
        navigateBackOrFinish()
    }
}
