/*
 * Intents the host app must build for the feature's outgoing navigation; each takes a Context, and
 * some also take the summary, error type or URL to carry.
 */
package br.com.daldadex.iti.reinsertionaftersales.routes.external

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.reinsertionaftersales.domain.model.vo.RenegotiationAfterSalesSummaryVO
import br.com.daldadex.iti.reinsertionaftersales.ui.base.loading.ErrorLoadingResultContract

interface ReinsertionAfterSalesExternalRoutes {
    /**
     * The summary is nullable, so an implementation must still return an intent when none is
     * given.
     */
    fun createSummaryIntent(
        context: Context,
        summary: RenegotiationAfterSalesSummaryVO?
    ): Intent

    fun createErrorIntent(
        context: Context,
        errorType: ErrorLoadingResultContract.ErrorResultType
    ): Intent

    fun createBackIntent(context: Context): Intent

    fun createHelpIntent(context: Context): Intent

    fun createLoadingIntent(context: Context): Intent

    fun createWebIntent(context: Context, url: String): Intent
}
