package br.com.daldadex.iti.mybusiness.presentation.customviews.cards.receipts

/**
 * Text check used as "no operation".
 */
internal object RetryTextCheck : (String) -> Unit {
    /**
     * Ignores the text and does nothing; fits any (String) -> Unit parameter.
     */
    override fun invoke(text: String) {}
}
