/*
 * Extends the base analytics tags with one nullable action for the contestation screen's
 * understand button.
 */
package br.com.daldadex.iti.salelink.analytics.review.contestation

import br.com.daldadex.iti.salelink.analytics.SaleLinkBaseAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

interface SaleLinkContestationAnalyticsTag : SaleLinkBaseAnalyticsTag {
    val understandButton: Action?
}
