/*
 * Shows a read-only summary of a sale link received through navigation arguments: its names,
 * amounts and installment plan. onViewCreated runs one fixed sequence. It records the analytics
 * page state, binds the card views, styles the title, registers back handling, shows the header
 * and fills the cards. Every bind step reads the same SaleLink from args and writes into lateinit
 * view fields. Those fields must be assigned first.
 */
package br.com.daldadex.iti.salelink.ui.saleflow.success.details

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.salelink.analytics.SaleLinkBaseAnalyticsTag
import br.com.daldadex.iti.salelink.extensions.HeaderViewProperty
import br.com.daldadex.iti.salelink.extensions.addBackPressedCallback
import br.com.daldadex.iti.salelink.extensions.navigateBackOrFinish
import br.com.daldadex.iti.salelink.extensions.setPageState
import br.com.daldadex.iti.salelink.extensions.showHeader
import br.com.daldadex.iti.salelink.extensions.performAction
import br.com.daldadex.iti.salelink.di.SaleLinkKoinComponent
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyTitleAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import com.elrerix.core.extensions.orDefault
import com.elrerix.iticardlayouttextitemview.ItiCardLayoutTextItemView
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

class SaleLinkSuccessDetailsFragment :
    BaseComponentCoreFragment(R.layout.fragment_sale_link_success_details), SaleLinkKoinComponent {

    private lateinit var tvTitle: TextView
    private lateinit var tcvSaleName: ItiCardLayoutTextItemView
    private lateinit var tcvClientName: ItiCardLayoutTextItemView

    private lateinit var tcvTotalSaleValue: ItiCardLayoutTextItemView
    private lateinit var tcvSaleValue: ItiCardLayoutTextItemView
    private lateinit var tcvDeliveryValue: ItiCardLayoutTextItemView
    private lateinit var tcvSaleDiscountValue: ItiCardLayoutTextItemView
    private lateinit var tcvInstallment: ItiCardLayoutTextItemView

    /**
     * Resolved from Koin by the qualifier. This one tag feeds the page state, the header and the
     * back-press action.
     */
    private val analyticsTag: SaleLinkBaseAnalyticsTag by inject(named("SaleSuccessDetailsScreen"))

    /**
     * Built lazily from the fragment's arguments on first access. It throws if saleLink is absent
     * or null.
     */
    private val args: SaleLinkSuccessDetailsFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPageState(analyticsTag.pageState)
        // Must run before setupHeaderAndValues, because reading an unassigned lateinit view throws
        // UninitializedPropertyAccessException.
        bindViews(view)
        configureTitleAccessibility()
        setupBackPressed()
        setupHeaderAndValues()
    }

    private fun bindViews(view: View) {
        tvTitle = view.findViewById(R.id.tvTitle)
        tcvSaleName = view.findViewById(R.id.tcvSaleName)
        tcvClientName = view.findViewById(R.id.tcvClientName)
        tcvTotalSaleValue = view.findViewById(R.id.tcvTotalSaleValue)
        tcvSaleValue = view.findViewById(R.id.tcvSaleValue)
        tcvDeliveryValue = view.findViewById(R.id.tcvDeliveryValue)
        tcvSaleDiscountValue = view.findViewById(R.id.tcvSaleDiscountValue)
        tcvInstallment = view.findViewById(R.id.tcvInstallment)
    }

    private fun configureTitleAccessibility() {
        tvTitle.applyTitleAccessibility()
    }

    private fun setupBackPressed() {
        // Logs the header left-icon action before leaving, so a system back press is tracked the
        // same way as the header icon.
        addBackPressedCallback {
            performAction(analyticsTag.leftIcon)
            navigateBackOrFinish()
        }
    }

    private fun setupHeaderAndValues() {
        showHeader(
            headerViewProperty = HeaderViewProperty(hideRightIcon = true),
            analyticsTag = analyticsTag
        )
        bindValues()
    }

    private fun bindValues() {
        bindNames()
        bindAmounts()
        bindInstallment()
    }

    /**
     * A name card is shown only when its text is non-empty. An empty name leaves the card in
     * whatever visibility the layout gives it.
     */
    private fun bindNames() {
        val saleLink = args.saleLink
        if (saleLink.saleName.isNotEmpty()) {
            show(tcvSaleName)
            tcvSaleName.setSubtitle(themeResId = R.style.iti_t_s_bd, subtitle = saleLink.saleName)
        }
        if (saleLink.clientName.isNotEmpty()) {
            show(tcvClientName)
            tcvClientName.setSubtitle(themeResId = R.style.iti_t_s_bd, subtitle = saleLink.clientName)
        }
    }

    /**
     * The total and sale value arrive as already formatted strings. Delivery and discount are
     * numbers formatted here with formatCurrency. The credit and debit string resources wrap each
     * formatted amount, and those two lines use a smaller style and a gray color.
     */
    private fun bindAmounts() {
        val saleLink = args.saleLink
        tcvTotalSaleValue.setSubtitle(themeResId = R.style.iti_t_s_bd, subtitle = saleLink.totalSaleValue)
        tcvSaleValue.setSubtitle(
            themeResId = R.style.iti_t_xs_bd,
            subtitle = getString(R.string.sale_link_commons_credit, saleLink.formattedSaleValue),
            textColorId = R.color.itimalia_gray_dark
        )
        tcvDeliveryValue.setSubtitle(
            themeResId = R.style.iti_t_xs_bd,
            subtitle = getString(R.string.sale_link_commons_credit, saleLink.deliveryValue.formatCurrency()),
            textColorId = R.color.itimalia_gray_dark
        )
        tcvSaleDiscountValue.setSubtitle(
            themeResId = R.style.iti_t_xs_bd,
            subtitle = getString(R.string.sale_link_commons_debit, saleLink.discountValue.formatCurrency()),
            textColorId = R.color.itimalia_gray_dark
        )
    }

    /**
     * The installment count is passed twice: once to choose the plural form and once as a format
     * argument. With no installmentOption, the count falls back to 1 and the value falls back to
     * totalSaleValue, so the card shows one installment equal to the total.
     */
    private fun bindInstallment() {
        val saleLink = args.saleLink
        tcvInstallment.setSubtitle(
            subtitle = resources.getQuantityString(
                R.plurals.sale_link_success_details_label_installment_value,
                saleLink.installmentOption?.installments.orDefault(1),
                saleLink.installmentOption?.installments.orDefault(1),
                saleLink.installmentOption?.formattedInstallmentValue ?: saleLink.totalSaleValue
            )
        )
    }

}
