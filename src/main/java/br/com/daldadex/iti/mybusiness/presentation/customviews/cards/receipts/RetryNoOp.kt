package br.com.daldadex.iti.mybusiness.presentation.customviews.cards.receipts

/**
 * Function used as "no operation".
 */
internal object RetryNoOp : () -> Unit {
    /**
     * Does nothing; a shared stateless instance for any () -> Unit parameter.
     */
    override fun invoke() {}
}
