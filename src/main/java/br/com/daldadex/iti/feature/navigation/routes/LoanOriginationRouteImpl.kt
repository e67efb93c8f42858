package br.com.daldadex.iti.feature.navigation.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.feature.features.home.ui.loading.LoanOriginationLoadingActivity

/**
 * Every entry starts at the loading screen, which picks the home, abandoned cart or open finance
 * screen. Unless closing should go back to the last activity, the loading screen starts a new task
 * and opens the app's home when closed.
 */
internal class LoanOriginationRouteImpl : LoanOriginationRoute {

    override fun buildLoanIntent(context: Context): Intent =
        Intent(context, LoanOriginationLoadingActivity::class.java)

    override fun buildLoanIntentForCode(context: Context, code: Int, closeShouldBackToLastActivity: Boolean): Intent =
        loadingIntent(context, closeShouldBackToLastActivity)

    override fun buildLoanIntentForFlow(context: Context, closeShouldBackToLastActivity: Boolean, loanFlow: String): Intent =
        loadingIntent(context, closeShouldBackToLastActivity)

    private fun loadingIntent(context: Context, closeShouldBackToLastActivity: Boolean): Intent =
        if (closeShouldBackToLastActivity) buildLoanIntent(context)
        else LoanOriginationLoadingActivity.newIntent(context)
}
