/*
 * Holds a merchant's fees, payout deadlines, installment fees, sale limits and feature flags, and
 * turns single values into display text through Android string and plural resources. Each nested
 * type pairs its numbers with text methods that take a Context. Most of those methods receive the
 * specific value to show, such as fees.pix, rather than picking a field themselves. Most of them
 * swap a zero value for a dedicated wording instead of printing the number.
 */
package br.com.daldadex.iti.salelink.domain.models

import android.content.Context
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.salelink.enums.MyBusinessPotentialTechnologiesEnum
import br.com.daldadex.iti.salelink.extensions.toLocalizedDecimal
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isZero
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toMonetary

data class MyBusinessRate(
    val fees: Fees,
    val deadlineInDays: DeadlineInDays,
    val creditInstallments: List<CreditInstallment>,
    val saleLimit: SaleLimit,
    val notificationBanner: Int,
    val enablePotentialTechnologies: List<EnablePotentialTechnology>,
    val paymentLinkRule: LinkRule
) {
    data class EnablePotentialTechnology(
        val type: MyBusinessPotentialTechnologiesEnum,
        val enable: Boolean,
        val title: String
    )

    data class CreditInstallment(
        val times: Int,
        val fee: Double
    ) {
        /**
         * The fee is formatted into the resource string, and the result is passed through
         * toLocalizedDecimal. A zero fee is printed like any other value, unlike the zero handling
         * in Fees.
         */
        fun formatValue(context: Context) =
            context.getString(
                R.string.sale_link_my_business_rates_and_deadlines_credit_installment_value, fee
            ).toLocalizedDecimal()

        fun describe(context: Context) =
            context.getString(
                R.string.sale_link_my_business_rates_and_deadlines_credit_installment_description,
                times
            )

    }

    data class DeadlineInDays(
        val pix: Int,
        val debitCard: Int,
        val debitCaixaTem: Int,
        val creditCard: Int
    ) {
        /**
         * The deadline comes in as an argument, so one method serves the pix, debit and credit
         * fields. Zero is tested after conversion to Double and yields the on-time wording. Any
         * other count picks the plural form by its value, for example 1 versus 2, and is also
         * inserted as the number.
         */
        fun receiveText(context: Context, deadline: Int): String =
            context.getString(
                R.string.sale_link_my_business_rates_and_deadlines_receive,
                if (deadline.toDouble().isZero()) {
                    context.getString(R.string.sale_link_my_business_rates_and_deadlines_on_time)
                } else {
                    context.resources.getQuantityString(
                        R.plurals.sale_link_my_business_rates_and_deadlines_receiving_rate,
                        deadline,
                        deadline
                    )
                }
            )

        /**
         * Only creditCard is read here. For example, 30 gives the installment wording with a "30"
         * day plural, while 29 falls back to receiveText, and there 0 would give the on-time text.
         */
        fun deadlineText(context: Context): String {
            // Credit deadlines longer than 29 days use the installment wording
            return if (creditCard > 29) {
                context.getString(
                    R.string.sale_link_my_business_rates_and_deadlines_receive_credit_installment,
                    context.resources.getQuantityString(R.plurals.sale_link_day, creditCard, creditCard)
                )
            } else {
                receiveText(context, creditCard)
            }
        }
    }

    data class Fees(
        val pix: Double,
        val debitCard: Double,
        val debitCaixaTem: Double,
        val creditCard: Double,
        val creditCardInstallment: Double
    ) {

        /**
         * A zero rate returns the no-rate string without formatting. Any other rate is formatted
         * and then localized.
         */
        fun debitRateText(context: Context, rate: Double): String =
            if (rate.isZero()) {
                context.getString(R.string.sale_link_my_business_rates_and_deadlines_no_rate)
            } else {
                context.getString(R.string.sale_link_my_business_rates_and_deadlines_debit_rate, rate).toLocalizedDecimal()
            }

        /**
         * The resource gets the creditCard field as its first argument and the passed rate as its
         * second. A zero rate returns before creditCard is used.
         */
        fun creditRateText(context: Context, rate: Double): String =
            if (rate.isZero()) {
                context.getString(R.string.sale_link_my_business_rates_and_deadlines_no_rate)
            } else {
                context.getString(
                    R.string.sale_link_my_business_rates_and_deadlines_credit_rate,
                    creditCard, rate
                ).toLocalizedDecimal()
            }
    }

    data class SaleLimit(
        val posTerminal: Double,
        val paymentLink: Double,
        val contactlessWallet: Double,
        val contactlessCard: Double
    ) {
        /**
         * Non-zero limits use toMonetary directly, with no resource string.
         */
        fun limitText(context: Context, limit: Double): String =
            if (limit.isZero()) {
                context.getString(R.string.sale_link_my_business_rates_and_deadlines_no_limit)
            } else {
                limit.toMonetary()
            }
    }
}
