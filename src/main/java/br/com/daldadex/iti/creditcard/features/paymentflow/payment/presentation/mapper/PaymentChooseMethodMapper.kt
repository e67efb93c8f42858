package br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.mapper

import android.content.Context

import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.model.PaymentChooseMethodViewData
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentOptionsResponse
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentTypes
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.ui.customview.customactionlist.CustomActionListViewData

import com.daldadex.ids.components.extension.getStringFromAttr
import com.daldadex.ids.components.ids_simple_list.R as ids_simple_list_R
import com.elrerix.itimoneyinputlayout.formatNumberToMonetary

object PaymentChooseMethodMapper {

    fun map(viewData: PaymentChooseMethodViewData, context: Context?): List<CustomActionListViewData> {
        validateBalance(viewData, context)
        validateBankSlip(viewData, context)
        validatePix(viewData, context)

        val list = viewData.paymentOptions
            .sortedByDescending { it.isEnable }

        return list.map {
            mapOption(
                response = it,
                showSeparator = it != list.last(),
                context = context
            )
        }
    }

    private fun mapOption(response: PaymentOptionsResponse, showSeparator: Boolean, context: Context?): CustomActionListViewData {
        return with(response) {
            CustomActionListViewData(
                title = label,
                subtitle = subtitle,
                showSeparator = showSeparator,
                isEnable = isEnable,
                type = paymentType,
                flow = flow,
                iconConfigure = {
                    it.text = context?.getStringFromAttr(getIconAttr(response.paymentType))
                }
            )
        }
    }

    private fun validateBalance(data: PaymentChooseMethodViewData, context: Context?) {
        data.paymentOptions
            .find { it.paymentType == PaymentTypes.ITI_BALANCE }
            ?.apply {
                when {
                    data.customerCurrentBalance < data.amountToPay ->
                        run {
                            isEnable = false
                            context?.let {
                                subtitle = it.getString(R.string.payment_choose_payment_method_minimum_value_balance)
                            }
                        }
                    data.amountToPay < amount ?: 0.0 -> run {
                        isEnable = false
                        context?.let {
                            subtitle = it.getString(
                                getMinimumValueMessage(paymentType),
                                amount?.formatNumberToMonetary()
                            )
                        }
                    }
                }
            }
    }

    private fun validateBankSlip(data: PaymentChooseMethodViewData, context: Context?) {
        data.paymentOptions
            .find { it.paymentType == PaymentTypes.BANKSLIP }
            ?.apply {
                if (data.amountToPay < amount ?: 0.0) {
                    isEnable = false
                    context?.let {
                        subtitle = it.getString(
                            getMinimumValueMessage(paymentType),
                            amount?.formatNumberToMonetary()
                        )
                    }
                }
            }
    }

    private fun validatePix(data: PaymentChooseMethodViewData, context: Context?) {
        data.paymentOptions
            .find { it.paymentType == PaymentTypes.PIX }
            ?.apply {
                if (data.amountToPay < amount ?: 0.0) {
                    isEnable = false
                    context?.let {
                        subtitle = it.getString(
                            getMinimumValueMessage(paymentType),
                            amount?.formatNumberToMonetary()
                        )
                    }
                }
            }
    }

    private fun getIconAttr(type: PaymentTypes): Int {
        return when (type) {
            PaymentTypes.ITI_BALANCE -> ids_simple_list_R.attr.ids_icon_money_base
            PaymentTypes.PIX -> ids_simple_list_R.attr.ids_icon_pix_base
            PaymentTypes.BANKSLIP -> ids_simple_list_R.attr.ids_icon_barCode_base
        }
    }

    private fun getMinimumValueMessage(type: PaymentTypes): Int {
        return when (type) {
            PaymentTypes.ITI_BALANCE,
            PaymentTypes.PIX,
            PaymentTypes.BANKSLIP -> R.string.payment_choose_payment_method_minimum_value
        }
    }
}
