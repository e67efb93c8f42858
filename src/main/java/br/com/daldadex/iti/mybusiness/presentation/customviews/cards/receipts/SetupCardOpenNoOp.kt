/*
 * Does nothing; setupCard uses it when actionOpenTrigger is omitted.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.cards.receipts

internal object SetupCardOpenNoOp : () -> Unit {
    override fun invoke() {}
}
