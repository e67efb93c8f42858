package com.daldadex.iti.features.creditcard.ui.routers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import br.com.daldadex.iti.creditcard.common.data.limitmanagement.CardLimitData
import br.com.daldadex.iti.creditcard.features.invoice.dueday.impossibility.presentation.model.TempDueDayViewData
import br.com.daldadex.iti.creditcard.features.reissue.presentation.model.ReissueViewData

/**
 * Every route returns a non-null Intent, and none of them take a nullable argument.
 */
interface CreditCardRoutes {
    fun intentHome() : Intent
    fun intentCardLimit() : Intent
    fun intentInvoice() : Intent
    fun intentReissue() : Intent

    fun intentStatement(): Intent
    fun intentSettings(): Intent

    fun intentBlock() : Intent
    fun intentUnblock() : Intent
    fun intentForPosition(position: Int): Intent
    fun intentEditLimit(cardLimit: CardLimitData): Intent
    fun intentContracts(): Intent
    /**
     * Of all these routes, only this one and intentOnboardingFrom receive a Context from the
     * caller.
     */
    fun intentCreditCardsFrom(context: Context): Intent

    fun intentLimitDetail(cardLimit: CardLimitData): Intent
    fun intentTempDueDay(tempDueDay : TempDueDayViewData): Intent
    fun intentReissueDetail(reissue : ReissueViewData) : Intent
    fun intentForUrl(url: String): Intent
    fun intentHelp(): Intent
    fun intentSupport(): Intent
    fun intentOnboardingFrom(context: Context): Intent
    fun intentWithArguments(arguments: Bundle): Intent

    fun intentForTitle(title: String): Intent

    /**
     * count is typed Number, so Int, Long or Double values all fit.
     */
    fun intentWithOptions(flag: Boolean, count: Number, enabled: Boolean, title: String): Intent

    fun intentDueDay(): Intent

    /**
     * Takes any Parcelable, so the type is not checked at compile time.
     */
    fun intentWithParcel(parcelable: Parcelable): Intent

    fun intentReissueFlow(reissue : ReissueViewData) : Intent
    fun intentDueDayChange(tempDueDay : TempDueDayViewData): Intent
    fun intentAbout() : Intent
    fun intentFaq() : Intent
    fun intentPayment() : Intent
    fun intentWithKeyValue(key: String, value: String): Intent

    /** The screen the app opens when a credit card deep link's feature is off. */
    fun createDefaultIntent(context: Context): Intent

    /** The landing page of a deep link, tracked under the screen name. */
    fun createLandingPageIntent(deeplink: String, screenName: String): Intent

    /** The request for a higher limit (the home's up-limit button while the limit analysis is open). */
    fun intentLimitIncrease(): Intent
}
