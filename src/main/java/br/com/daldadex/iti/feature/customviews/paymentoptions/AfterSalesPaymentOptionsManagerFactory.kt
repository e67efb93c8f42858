/*
 * Turns the contract's payment options into adapter rows, one per option, keeping their order and
 * display status. Each option type picks its own title, subtitle and terms strings plus the click
 * callback the caller passed in. buildDefaultList supplies placeholder rows for the time before
 * the options arrive.
 */
package br.com.daldadex.iti.feature.customviews.paymentoptions

import android.content.Context
import br.com.daldadex.iti.feature.data.model.enum_.PaymentOptionItemDisplayStatus
import br.com.daldadex.iti.feature.data.model.enum_.PaymentOptionItemType
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.PaymentOptionItem
import br.com.daldadex.iti.loanAftersales.R

/** Builds the payment option rows from the contract's options, in the contract's order. */
object AfterSalesPaymentOptionsManagerFactory {

    /**
     * Number of placeholder rows shown while loading.
     */
    private const val DEFAULT_LIST_SIZE = 3

    /** Disabled, empty rows shown while the options load. */
    fun buildDefaultList(): List<AfterSalesPaymentOptionsAdapter.Model> =
        List(DEFAULT_LIST_SIZE) {
            // Empty texts and DISABLED status, so the adapter ignores taps on these rows.
            AfterSalesPaymentOptionsAdapter.Model("", "", "", null, PaymentOptionItemDisplayStatus.DISABLED)
        }

    /**
     * The when is used as a value with no else branch, so it has to cover every
     * PaymentOptionItemType. Adding a type means adding its branch here.
     */
    fun buildOptionsList(
        context: Context,
        paymentOptions: List<PaymentOptionItem>,
        daysUntilPayment: Long,
        onCurrentInstallmentClick: () -> Unit,
        installmentsToPayAtOnce: Int,
        onOverdueClick: () -> Unit,
        onAmortizationClick: () -> Unit
    ): List<AfterSalesPaymentOptionsAdapter.Model> = paymentOptions.map { option ->
        when (option.type) {
            // daysUntilPayment fills the subtitle's placeholder. For example, 5 is inserted as the
            // number of days.
            PaymentOptionItemType.CURRENT_INSTALLMENT -> AfterSalesPaymentOptionsAdapter.Model(
                context.getString(R.string.after_sales_payment_option_current_installment_title),
                context.getString(R.string.after_sales_payment_option_current_installment_subtitle, daysUntilPayment),
                context.getString(R.string.after_sales_payment_option_current_installment_terms),
                null,
                option.displayStatus,
                onCurrentInstallmentClick
            )
            // installmentsToPayAtOnce both picks the plural form and fills its count. For example,
            // 1 selects the singular text and 3 the plural text showing 3.
            PaymentOptionItemType.OVERDUE -> AfterSalesPaymentOptionsAdapter.Model(
                context.getString(R.string.after_sales_payment_option_overdue_title),
                context.resources.getQuantityString(
                    R.plurals.after_sales_payment_option_overdue_subtitle,
                    installmentsToPayAtOnce,
                    installmentsToPayAtOnce
                ),
                context.getString(R.string.after_sales_payment_option_overdue_terms),
                null,
                option.displayStatus,
                onOverdueClick
            )
            // The amortization texts take no arguments.
            PaymentOptionItemType.AMORTIZATION -> AfterSalesPaymentOptionsAdapter.Model(
                context.getString(R.string.after_sales_payment_option_amortization_title),
                context.getString(R.string.after_sales_payment_option_amortization_subtitle),
                context.getString(R.string.after_sales_payment_option_amortization_terms),
                null,
                option.displayStatus,
                onAmortizationClick
            )
        }
    }
}
