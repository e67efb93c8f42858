/*
 * Builds the pending-referral and referral-check view data from their responses, choosing
 * drawables and button visibility here so the screens only bind values. Both maps share imageFor,
 * which compares the image type with BLOCKED_CARD ignoring case; any other value, an empty one
 * included, gets the physical card art.
 */
package com.daldadex.iti.features.creditcard.presentation.mappers.referral

import android.view.View
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.data.model.referral.PendingReferralResponse
import com.daldadex.iti.features.creditcard.data.model.referral.ReferralCheckResponse
import com.daldadex.iti.features.creditcard.presentation.model.referral.PendingReferralViewData
import com.daldadex.iti.features.creditcard.presentation.model.referral.ReferralCheckViewData
import javax.inject.Inject

/**
 * The referral answers as the screens show them. The image type names the art; a check whose image
 * is the blocked card asks for the physical card to be blocked. A button without text is hidden.
 */
class ReferralConfirmationMapper @Inject constructor() {

    fun map(response: PendingReferralResponse) = PendingReferralViewData(
        title = response.title,
        message = response.message,
        imageRes = imageFor(response.imageType),
        buttonText = response.buttonText
    )

    /**
     * Text and visibility are derived separately from the same field. For example,
     * buttonSecondaryText null gives text "" and GONE, while "Ok" gives "Ok" and VISIBLE.
     */
    fun map(response: ReferralCheckResponse) = ReferralCheckViewData(
        title = response.title,
        cardRes = imageFor(response.imageType),
        starsRes = R.drawable.ic_referral_stars,
        primaryButtonText = response.buttonPrimaryText.orEmpty(),
        primaryButtonVisibility = visibilityOf(response.buttonPrimaryText),
        secondaryButtonVisibility = visibilityOf(response.buttonSecondaryText),
        secondaryButtonText = response.buttonSecondaryText.orEmpty(),
        primaryActionIsPhysicalLock = response.imageType.equals(IMAGE_BLOCKED_CARD, ignoreCase = true)
    )

    /**
     * For example, "blocked_card" matches and picks the error drawable, while "PHYSICAL" picks the
     * physical card drawable.
     */
    private fun imageFor(imageType: String) =
        if (imageType.equals(IMAGE_BLOCKED_CARD, ignoreCase = true)) R.drawable.ic_erro_carregamento
        else R.drawable.ic_cartaocredito_fisico

    /**
     * isNullOrEmpty rather than isNullOrBlank, so a text of only spaces stays VISIBLE.
     */
    private fun visibilityOf(text: String?) = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE

    private companion object {
        const val IMAGE_BLOCKED_CARD = "BLOCKED_CARD"
    }
}
