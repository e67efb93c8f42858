package br.com.daldadex.iti.mygoals.domain.entity

import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.RetryDelegate

/**
 * What a retry error screen needs: the attempt counter, the retry and leave actions, and whether
 * another attempt is allowed.
 */
class RetryFlowData(
    val retryDelegate: RetryDelegate,
    val onRetry: () -> Unit,
    val backAndCloseAction: () -> Unit,
    val canRetry: Boolean
)
