/*
 * Renders one payment-method row and picks the card view's look from the row's PaymentCardStatus.
 * RecyclerView calls bind each time it reuses the holder, so bind first clears any loading state
 * and then applies the current status. Activated, need-to-activate and disabled cards hand the
 * selection callback to the card view with that card. An error row wires the reload callback
 * instead, and a loading row wires neither.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.core.extensions.getString
import com.daldadex.iti.flows.paymentconfirmation.R
import com.elrerix.itipaymentmethodcardview.ItiPaymentMethodCardView

class PaymentMethodsViewHolder(
    itemView: View,
    private val onPaymentMethodCardVOSelected: (PaymentMethodCardVO) -> Unit,
    private val onReload: () -> Unit
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(
            viewGroup: ViewGroup,
            onPaymentMethodCardVOSelected: (PaymentMethodCardVO) -> Unit,
            onReload: () -> Unit
        ): PaymentMethodsViewHolder {
            return PaymentMethodsViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.item_payment_methods_view, viewGroup, false
                ),
                onPaymentMethodCardVOSelected, onReload,
            )
        }
    }

    /**
     * Looked up once per holder on first use and then reused across binds; the cast fails if the
     * layout's card id is not an ItiPaymentMethodCardView.
     */
    private val card: ItiPaymentMethodCardView by lazy {
        itemView.findViewById(R.id.card) as ItiPaymentMethodCardView
    }


    fun bind(paymentMethodCardVO: PaymentMethodCardVO) {
        // A reused holder may still show the spinner from an earlier Loading row, so it is cleared
        // before the new state is applied.
        card.hideLoading()
        // NeedToActivate is drawn exactly like Activated. For Disabled, the message resource is
        // resolved to text here before the card is set up.
        when (val paymentCardStatus = paymentMethodCardVO.paymentCardStatus) {
            is PaymentCardStatus.Loading -> card.setupStateLoading()
            is PaymentCardStatus.Activated -> setupActivatedCard(paymentMethodCardVO)
            is PaymentCardStatus.Disabled -> setupDisabledCard(
                paymentMethodCardVO,
                itemView.getString(paymentCardStatus.menRes)
            )

            is PaymentCardStatus.Error -> card.setupErrorCard(onReload)
            is PaymentCardStatus.NeedToActivate -> setupActivatedCard(paymentMethodCardVO)
        }
    }

    /**
     * Null fields fall back to empty strings and a payment value of 0.0, so a card with partial
     * data still renders instead of failing.
     */
    private fun setupActivatedCard(paymentMethodCardVO: PaymentMethodCardVO) {
        card.setupCreditCardMethod(
            cardName = paymentMethodCardVO.cardName ?: "",
            brand = paymentMethodCardVO.brand ?: "",
            theme = paymentMethodCardVO.theme ?: "",
            lastDigits = paymentMethodCardVO.lastDigits ?: "",
            paymentValue = paymentMethodCardVO.paymentValue ?: 0.0,
            action = {
                onPaymentMethodCardVOSelected(paymentMethodCardVO)
            }
        )
    }

    /**
     * Same setup as an activated card, plus isEnabled false and the disabled message. The
     * selection action is still passed, and the card view decides whether taps reach it.
     */
    private fun setupDisabledCard(
        paymentMethodCardVO: PaymentMethodCardVO,
        disabledMessage: String,
    ) {
        card.setupCreditCardMethod(
            cardName = paymentMethodCardVO.cardName ?: "",
            brand = paymentMethodCardVO.brand ?: "",
            theme = paymentMethodCardVO.theme ?: "",
            lastDigits = paymentMethodCardVO.lastDigits ?: "",
            paymentValue = paymentMethodCardVO.paymentValue ?: 0.0,
            action = {
                onPaymentMethodCardVOSelected(paymentMethodCardVO)
            },
            isEnabled = false,
            menDisabled = disabledMessage
        )
    }
}
