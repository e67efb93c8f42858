/*
 * Adds to the base bottom-sheet tag contract one action that is fired when the Pix description is
 * edited.
 */
package br.com.daldadex.iti.receivepix.analytics.review.bottomsheets

import br.com.daldadex.iti.receivepix.analytics.ReceivePixBaseBottomSheetAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

interface ReceivePixPixDescriptionEditBottomSheetAnalyticsTag : ReceivePixBaseBottomSheetAnalyticsTag {
    val descriptionEditAction: Action
}
