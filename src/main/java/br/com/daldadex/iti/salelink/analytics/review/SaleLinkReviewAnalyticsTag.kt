/*
 * Declares the review screen's analytics contract: one edit-button action per reviewed field (sale
 * value, delivery, discount, installment, sale name, client name, link validity), a contestation
 * action, and both an action and an event for the next-page button.
 */
package br.com.daldadex.iti.salelink.analytics.review

import br.com.daldadex.iti.salelink.analytics.SaleLinkBaseAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event

interface SaleLinkReviewAnalyticsTag: SaleLinkBaseAnalyticsTag {

    fun getSaleValueEditButtonAction(): Action

    fun getDeliveryEditButtonAction(): Action

    fun getDiscountEditButtonAction(): Action

    fun getInstallmentEditButtonAction(): Action

    fun getSaleNameEditButtonAction(): Action

    fun getClientNameEditButtonAction(): Action

    fun getLinkValidateEditButtonAction(): Action

    fun getContestationButtonAction(): Action

    fun getNextPageButtonAction(): Action

    fun getNextPageButtonEvent(): Event
}
