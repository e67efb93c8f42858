/*
 * Supplied through the feature params, it gives intents for destinations the feature cannot build
 * itself: the main screen, a Pix negative-balance payment and onboarding, and only onboarding
 * accepts a null context.
 */
package br.com.daldadex.iti.financiallife.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.financiallife.domain.model.PixNegativeBalancePaymentDTO

interface FinancialLifeExternalRoutes {

    fun getMainIntent(context: Context): Intent

    fun getPixNegativeBalancePaymentIntent(
            context: Context,
            pixNegativeBalancePaymentDTO: PixNegativeBalancePaymentDTO
    ): Intent

    fun getOnboardingIntent(context: Context?): Intent

}
