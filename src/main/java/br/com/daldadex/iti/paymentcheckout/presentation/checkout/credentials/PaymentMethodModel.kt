/*
 * Defines the closed set of payment-method models for the checkout credentials screen; each
 * subtype supplies its state and its own mapping to a card selector item.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.credentials

import android.content.Context

import com.daldadex.ids.components.cardSelectorList.IdsCardSelectorList

sealed class PaymentMethodModel {
    abstract val isEnabled: Boolean
    abstract var isSelected: Boolean
    abstract val continueButtonLabel: String
    abstract val mustSchedule: Boolean

    /**
     * By default a card is clickable whenever it is enabled; subtypes can override this.
     */
    open val isClickable: Boolean
        get() = isEnabled

    abstract fun toCardSelectorItem(context: Context): IdsCardSelectorList.CardSelectorItemData
}
