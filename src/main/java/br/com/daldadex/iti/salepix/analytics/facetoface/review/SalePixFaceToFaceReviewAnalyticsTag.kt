/*
 * Adds three review-screen actions (Pix key edit, description edit and next page) to the base
 * analytics tag contract.
 */
package br.com.daldadex.iti.salepix.analytics.facetoface.review

import br.com.daldadex.iti.salepix.analytics.SalePixBaseAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

internal interface SalePixFaceToFaceReviewAnalyticsTag : SalePixBaseAnalyticsTag {
    val pixKeyEditAction: Action
    val nextPageAction: Action
    val pixDescriptionEditAction: Action
}
