/*
 * Turns the financial life feature's requests for outside screens into intents from the app's
 * router; the caller starts them.
 */
package br.com.daldadex.it.sdkinitializer.features.financiallife

import android.app.Application
import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.financiallife.domain.model.PixNegativeBalancePaymentDTO
import br.com.daldadex.iti.financiallife.routes.FinancialLifeExternalRoutes
import com.daldadex.iti.core.router.ModularizationRouter

/** The app's screens the financial life opens, through the app's router (the home when no screen fits). */
class FinancialLifeExternalRoutesImpl(
    private val application: Application,
    private val router: ModularizationRouter
) : FinancialLifeExternalRoutes {

    override fun getMainIntent(context: Context): Intent = router.homeIntent(context)

    /**
     * Returns the same home intent as getMainIntent, whatever the payment DTO holds.
     */
    override fun getPixNegativeBalancePaymentIntent(
        context: Context,
        pixNegativeBalancePaymentDTO: PixNegativeBalancePaymentDTO
    ): Intent = router.homeIntent(context)

    /**
     * A null context falls back to the injected Application, so the onboarding intent can be built
     * without an activity.
     */
    override fun getOnboardingIntent(context: Context?): Intent = router.buildOnboardIntent(context ?: application)
}
