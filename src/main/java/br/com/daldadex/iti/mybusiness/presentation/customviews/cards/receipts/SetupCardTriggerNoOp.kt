/*
 * Does nothing; setupCard uses it when actionTrigger is omitted.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.cards.receipts

internal object SetupCardTriggerNoOp : () -> Unit {
    override fun invoke() {}
}
