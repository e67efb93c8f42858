/*
 * Model for one action-list row: texts, divider and enabled flags, payment type, optional flow,
 * and a callback that styles the row's IdsIcon; data-class equality compares that callback by
 * reference.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.ui.customview.customactionlist

import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentFlow
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentTypes
import com.daldadex.ids.components.IdsIcon

data class CustomActionListViewData(
    val label: String,
    val subText: String?,
    val dividerOn: Boolean,
    val isEnable: Boolean,
    val id: PaymentTypes,
    val flow: PaymentFlow?,
    val setProperties: (iconView: IdsIcon) -> Unit
)
