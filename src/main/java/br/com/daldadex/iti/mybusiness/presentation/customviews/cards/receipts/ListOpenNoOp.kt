/*
 * A shared callback that does nothing when invoked.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.cards.receipts

internal object ListOpenNoOp : () -> Unit {
    override fun invoke() {}
}
