/*
 * Builds the rows of the payment method chooser from PaymentChooseMethodViewData. map first runs
 * three validators that change the matching options in place, turning enabled off and setting
 * statusReason when a balance or minimum rule fails. It then sorts enabled options first and turns
 * each one into a CustomActionListViewData. A null Context still disables options but leaves their
 * reasons untouched and sets icon text to null.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.mapper

import android.content.Context

import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.model.PaymentChooseMethodViewData
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentOptionsResponse
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentTypes
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.ui.customview.customactionlist.CustomActionListViewData

import com.daldadex.ids.components.extension.getStringFromAttr
import br.com.daldadex.iti.creditcard.R as ids_simple_list_R
import com.elrerix.itimoneyinputlayout.formatNumberToMonetary

object PaymentChooseMethodMapper {

    fun map(viewData: PaymentChooseMethodViewData, context: Context?): List<CustomActionListViewData> {
        // The validators must run before sorting because they change enabled, which is the sort
        // key.
        validateBalance(viewData, context)
        validateBankSlip(viewData, context)
        validatePix(viewData, context)

        // Descending on a Boolean puts true first, and the sort is stable, so options keep their
        // incoming order within each group.
        val list = viewData.paymentOptions
            .sortedByDescending { it.enabled }

        // The divider is decided by equality with the last element, so every row gets one except
        // the final row and any row equal to it. An empty list yields an empty result.
        return list.map {
            mapOption(
                response = it,
                showSeparator = it != list.last(),
                context = context
            )
        }
    }

    /**
     * setProperties sets the text of the view it receives to the string resolved from the option's
     * icon attribute.
     */
    private fun mapOption(response: PaymentOptionsResponse, showSeparator: Boolean, context: Context?): CustomActionListViewData {
        return with(response) {
            CustomActionListViewData(
                label = text,
                subText = statusReason,
                dividerOn = showSeparator,
                isEnable = enabled,
                id = id,
                flow = flow,
                setProperties = {
                    it.text = context?.getStringFromAttr(getIconAttr(response.id))
                }
            )
        }
    }

    /**
     * Only the first ITI_BALANCE option is checked, and the when stops at the first failing rule,
     * so a short balance takes priority over the minimum check. Example: balance 50 and amount 80
     * give the balance message; balance 100, amount 5 and minimum 10 give the minimum message.
     */
    private fun validateBalance(data: PaymentChooseMethodViewData, context: Context?) {
        data.paymentOptions
            .find { it.id == PaymentTypes.ITI_BALANCE }
            ?.apply {
                when {
                    data.customerCurrentBalance < data.amountToPay ->
                        run {
                            enabled = false
                            context?.let {
                                statusReason = it.getString(R.string.payment_choose_payment_method_minimum_value_balance)
                            }
                        }
                    // Elvis binds tighter than <, so a null minimum compares against 0.0 and never
                    // disables a non-negative amount.
                    data.amountToPay < minimumPayable ?: 0.0 -> run {
                        enabled = false
                        context?.let {
                            statusReason = it.getString(
                                getMinimumValueMessage(id),
                                minimumPayable?.formatNumberToMonetary()
                            )
                        }
                    }
                }
            }
    }

    private fun validateBankSlip(data: PaymentChooseMethodViewData, context: Context?) {
        data.paymentOptions
            .find { it.id == PaymentTypes.BANKSLIP }
            ?.apply {
                // Same minimum rule as the balance branch: an amount of 30 under a minimum of 40
                // disables the first BANKSLIP option and shows the formatted minimum.
                if (data.amountToPay < minimumPayable ?: 0.0) {
                    enabled = false
                    context?.let {
                        statusReason = it.getString(
                            getMinimumValueMessage(id),
                            minimumPayable?.formatNumberToMonetary()
                        )
                    }
                }
            }
    }

    private fun validatePix(data: PaymentChooseMethodViewData, context: Context?) {
        data.paymentOptions
            .find { it.id == PaymentTypes.PIX }
            ?.apply {
                // Pix applies only the minimum rule, with no balance check.
                if (data.amountToPay < minimumPayable ?: 0.0) {
                    enabled = false
                    context?.let {
                        statusReason = it.getString(
                            getMinimumValueMessage(id),
                            minimumPayable?.formatNumberToMonetary()
                        )
                    }
                }
            }
    }

    /**
     * The when is an expression with no else, so every PaymentTypes value needs a branch or
     * compilation fails.
     */
    private fun getIconAttr(type: PaymentTypes): Int {
        return when (type) {
            PaymentTypes.ITI_BALANCE -> ids_simple_list_R.attr.ids_icon_money_base
            PaymentTypes.PIX -> ids_simple_list_R.attr.ids_icon_pix_base
            PaymentTypes.BANKSLIP -> ids_simple_list_R.attr.ids_icon_barCode_base
        }
    }

    /**
     * All three types map to the same string, which takes the formatted minimum as its format
     * argument.
     */
    private fun getMinimumValueMessage(type: PaymentTypes): Int {
        return when (type) {
            PaymentTypes.ITI_BALANCE,
            PaymentTypes.PIX,
            PaymentTypes.BANKSLIP -> R.string.payment_choose_payment_method_minimum_value
        }
    }
}
