/*
 * Declares the routes between screens inside the credit card feature. Unlike the external
 * contract, no member takes a Context, so each Intent comes only from its arguments or from
 * whatever the implementation holds. Related steps share one data type: CardLimitData feeds limit
 * detail and edit, ReissueViewData feeds the reissue screen and its confirmation, and
 * TempDueDayViewData feeds both due-day routes.
 */
package br.com.daldadex.iti.creditcard.routes

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import br.com.daldadex.iti.creditcard.common.data.limitmanagement.CardLimitData
import br.com.daldadex.iti.creditcard.features.invoice.dueday.impossibility.presentation.model.TempDueDayViewData
import br.com.daldadex.iti.creditcard.features.reissue.presentation.model.ReissueViewData

interface CreditCardRoutes {
    fun getHomeScreenIntent(): Intent
    fun getDashboardIntent(): Intent
    /**
     * This is the only route that takes a caller-built Bundle; every other route takes typed
     * arguments or none.
     */
    fun getDashboardWithArgsIntent(args: Bundle): Intent
    fun getRegisterIntent(): Intent
    fun getStartIntent(): Intent
    fun getResultIntent(): Intent
    /**
     * Takes any Parcelable, so the compiler does not check which model the details screen
     * receives.
     */
    fun getDetailsIntent(data: Parcelable): Intent
    fun getLimitsIntent(): Intent
    fun getLimitDetailIntent(data: CardLimitData): Intent
    fun getLimitEditIntent(data: CardLimitData): Intent
    fun getWithdrawalsIntent(): Intent
    fun getStatementIntent(imagePath: String): Intent
    fun getLoanIntent(): Intent
    fun getOffersIntent(): Intent
    fun getPaymentIntent(imagePath: String): Intent
    fun getPaymentWithDateIntent(imagePath: String, except: String): Intent
    /**
     * flowParameter is the only nullable argument in this interface.
     */
    fun getFlaggedDetailIntent(flowParameter: String?, isDeeplink: Boolean): Intent
    fun getOptionsIntent(physical: Boolean, closed: Boolean): Intent
    /**
     * redirect is typed Number, so callers may pass an Int, a Long or a Double alike.
     */
    fun getExtractIntent(enabled: Boolean, redirect: Number, physical: Boolean, except: String): Intent
    fun getReissueScreenIntent(data: ReissueViewData): Intent
    fun getReissueConfirmIntent(data: ReissueViewData): Intent
    fun getDueDayIntent(data: TempDueDayViewData): Intent
    fun getAccountIntent(): Intent
    fun getTempDueDayIntent(data: TempDueDayViewData): Intent
    fun getInstallmentIntent(cardKey: Int): Intent
    fun getRewardsIntent(): Intent
    fun getCardOptionsIntent(): Intent
    fun getTermsIntent(): Intent
    fun getPrivacyIntent(): Intent
    fun getFaqIntent(): Intent
    fun getContactIntent(): Intent
    fun getChatIntent(): Intent
    fun getHelpIntent(): Intent
    fun getDeniedIntent(): Intent
    fun getHistoryIntent(): Intent
    fun getReportIntent(): Intent
    fun getSupportIntent(): Intent
    fun getInvoiceDetailIntent(skipOnboarding: Boolean, approvedCreditLimit: Number, justMinimum: Boolean, name: String): Intent
}
