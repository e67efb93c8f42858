/*
 * Declares the analytics contract for the rates-and-deadlines screen: the base screen tag plus
 * actions for see-more, see-less and closing a notification.
 */
package br.com.daldadex.iti.salelink.analytics.mybusiness

import br.com.daldadex.iti.salelink.analytics.SaleLinkBaseAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

interface MyBusinessRatesAndDeadlinesAnalyticsTag: SaleLinkBaseAnalyticsTag {

    fun getSeeMoreButtonAction(): Action

    fun getSeeLessButtonAction(): Action

    fun getNotificationCloseButtonAction(): Action
}
