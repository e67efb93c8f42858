/*
 * Recomputes the per-installment amount and rewrites the installments action item label. apply
 * first asks updateInstallmentItems for a Boolean over the item list. When the credit item is
 * present and the input is focused, it then pushes the stored installment tax into the simulator
 * amount, and finally rebuilds the label. updateInstallmentView reads argumentVO.installmentOption
 * and then replaces it, so setInstallmentValue must run first to see the previous option's tax.
 * The replaced option is shared state that the payment strategies also read or overwrite.
 */
package br.com.daldadex.iti.salesimulator.domain.strategy.installments

import android.content.Context
import android.view.View
import br.com.daldadex.iti.salesimulator.R
import br.com.daldadex.iti.salesimulator.domain.enums.ItemType
import br.com.daldadex.iti.salesimulator.domain.model.InstallmentOption
import br.com.daldadex.iti.salesimulator.domain.model.SaleCalculatorArgumentVO
import br.com.daldadex.iti.salesimulator.domain.model.SaleSimulatorRate
import br.com.daldadex.iti.salesimulator.domain.strategy.SaleSimulatorStrategy
import br.com.daldadex.iti.salesimulator.extensions.formatMonetary
import br.com.daldadex.iti.salesimulator.extensions.scaleTo
import br.com.daldadex.iti.salesimulator.extensions.formatDouble
import br.com.daldadex.iti.salesimulator.extensions.buildInstallmentLabel
import br.com.daldadex.iti.salesimulator.extensions.hasSubTitle
import br.com.daldadex.iti.salesimulator.extensions.hasPix
import br.com.daldadex.iti.salesimulator.extensions.setSimulatorAmount
import br.com.daldadex.iti.salesimulator.extensions.updateItem
import br.com.daldadex.iti.salesimulator.extensions.isInstallmentsEligible
import br.com.daldadex.iti.salesimulator.extensions.updateInstallmentItems
import br.com.daldadex.iti.salesimulator.extensions.normalizeNumber
import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.inputCurrency.IdsInputCurrency

class InstallmentStrategy : SaleSimulatorStrategy {
    override fun apply(
        saleSimulatorRate: SaleSimulatorRate,
        hashSelectedOption: Map<ItemType, String>,
        context: Context,
        hashIdView: MutableMap<Int, View>,
        argumentVO:SaleCalculatorArgumentVO,
        listItem: MutableList<IdsActionDataItem>,
        isFocused: Boolean
    ) {
        // The Boolean result of updateInstallmentItems, not the caller's isFocused, becomes
        // updateInstallmentView's isFocused flag, so it drives the focus state later passed to
        // updateItem.
        val updatedList = context.updateInstallmentItems(argumentVO, listItem)

        if (listItem.hasSubTitle(context.getString(R.string.salesimulator_credit))) {
            setInstallmentValue(
                isFocused,
                hashIdView,
                argumentVO.installmentOption
            )
        }

        updateInstallmentView(
            hashIdView,
            listItem,
            context,
            argumentVO,
            updatedList
        )

    }

    private fun setInstallmentValue(
        isFocused: Boolean,
        hashIdView: MutableMap<Int, View>,
        installmentOption: InstallmentOption?
    ) {
        if (isFocused) {
            val tax = installmentOption?.installmentTax
                ?.formatMonetary()
                ?.toString()
                ?.normalizeNumber()
                ?.trim()

            if (tax != null) {
                hashIdView.setSimulatorAmount(isAmount = false, value = tax.toDouble())
            }
        }
    }

    private fun updateInstallmentView(
        hashIdView: MutableMap<Int, View>,
        listItem: MutableList<IdsActionDataItem>,
        context: Context,
        argumentVO:SaleCalculatorArgumentVO,
        isFocused: Boolean
    ) {
        val isIts =
            listItem.hasSubTitle(context.getString(R.string.salesimulator_credit))
        val hasPix =
            listItem.hasPix(context)
        val areInstallmentsEligible =
            argumentVO.isInstallmentsEligible()
        val inpSaleValue =
            hashIdView[R.id.inpSaleValueSimulator] as IdsInputCurrency
        val saleValue =
            inpSaleValue.text2.normalizeNumber().trim()
        // Without a stored option the count defaults to 1, so the per-installment value equals the
        // whole sale value.
        val installmentOpt: Int =
            argumentVO.installmentOption?.installments ?: 1
        val rawInstallmentRate =
            (saleValue.toDouble() / installmentOpt).toBigDecimal().scaleTo().toDouble()
        // Keep the stored installment value unless it no longer matches the recalculated one
        val installmentRate =
            (argumentVO.installmentOption?.installmentValue?.toDouble() ?: 0.0).let { bd ->
                if (bd != rawInstallmentRate) {
                    // When the two are equal, both branches format the same number, so the label
                    // always carries the recalculated quotient.
                    rawInstallmentRate.formatDouble()
                } else {
                    bd.formatDouble()
                }
            }
        val title = context.buildInstallmentLabel(
            isIts = isIts,
            hasPix = hasPix,
            areInstallmentsEligible = areInstallmentsEligible,
            installmentRate = installmentRate,
            installmentOptions = installmentOpt,
            isOneInstallmentOption = installmentOpt == 1
        )

        // Prefers the tax stored on the current option; only when there is none is the receive
        // input parsed, and its text must then be numeric.
        val requestedTax =
            argumentVO.installmentOption?.installmentTax?.toDouble()
                ?: (hashIdView[R.id.inpSaleReceiveSimulator] as IdsInputCurrency)
                    .text2
                    .normalizeNumber()
                    .trim()
                    .toDouble()

        val installmentTax = requestedTax.toBigDecimal()

        // Replaces the shared option with the recalculated count, value and tax. installmentValue
        // is parsed back from the formatted string, so formatDouble output must stay normalizable
        // to a number.
        argumentVO.installmentOption = InstallmentOption(
            installments = installmentOpt,
            installmentValue = installmentRate.normalizeNumber().trim().toBigDecimal(),
            installmentTax = installmentTax
        )

        // The same flag fills both trailing Boolean parameters of updateItem.
        listItem.updateItem(
            context.getString(R.string.salesimulator_calculator_installments),
            title,
            isFocused,
            isFocused
        )

    }
}
