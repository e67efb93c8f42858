package br.com.daldadex.iti.mybusinessmanage.data.model.cancellation

/**
 * The warning shown when the balance can't cover the cancellation.
 */
data class CancellationInsufficientFundsVO(
    val type: String,
    val title: String,
    val icon: String,
    val content: String
)
