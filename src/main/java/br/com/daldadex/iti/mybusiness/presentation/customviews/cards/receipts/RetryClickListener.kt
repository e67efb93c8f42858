package br.com.daldadex.iti.mybusiness.presentation.customviews.cards.receipts

import android.view.View

/**
 * A [View.OnClickListener] that puts [cardView] into the loading state via [CardReceivementView.setLoading],
 * then invokes [textAction] with [text] and finally [retryAction].
 *
 * @param retryAction Lambda invoked on retry.
 * @param textAction Lambda invoked with [text].
 * @param cardView The card put into the loading state.
 * @param text The value passed to [textAction].
 */
internal class RetryClickListener(
    private val retryAction: () -> Unit,
    private val textAction: (text: String) -> Unit,
    private val cardView: CardReceivementView,
    private val text: String

) : View.OnClickListener {

    /**
     * Order matters: the card enters loading, then textAction gets text, then retryAction runs.
     * The result is Unit from setLoading.
     */
    override fun onClick(v: View?) = cardView.setLoading(true).also {
        textAction.invoke(text)
        retryAction.invoke()
    }
}
