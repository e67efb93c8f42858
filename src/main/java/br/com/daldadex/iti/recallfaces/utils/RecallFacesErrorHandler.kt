/*
 * Describes the flow's error screens as string resources plus a retry action, and packs them into
 * the error destination's arguments. Both kinds share the try-again button and tag, and they
 * differ only in screen tag, title and message.
 */
package br.com.daldadex.iti.recallfaces.utils

import androidx.core.os.bundleOf
import br.com.daldadex.iti.recallfaces.R
import br.com.daldadex.iti.recallfaces.domain.entity.OfferStatus

/** An error screen's content (the arguments RecallFacesErrorFragment reads) and the retry its button runs. */
class RecallFacesError(
    val screenNameTag: Int,
    val titleText: Int,
    val messageText: Int,
    val buttonText: Int,
    val mainButtonTag: Int,
    val retry: () -> Unit
) {
    /**
     * The retry lambda cannot go in a Bundle, so it is left out and hasCallback is set instead;
     * BiometryCaptureStarterFagment keeps the lambda in pendingRetry. The image and the status are
     * the same for every error, the status being ERROR_ON_OFFER, that is 3.
     */
    fun toBundle() = bundleOf(
        "screenNameTag" to screenNameTag,
        "titleText" to titleText,
        "messageText" to messageText,
        "imageRes" to R.drawable.recallfaces_error_image,
        "buttonText" to buttonText,
        "mainButtonTag" to mainButtonTag,
        "hasCallback" to true,
        "statusErrorEnum" to OfferStatus.ERROR_ON_OFFER.value
    )
}

/**
 * Factories for the two error screens, each taking the retry the error button should run.
 */
object RecallFacesErrorHandler {

    fun noInternetConnected(retry: () -> Unit) = RecallFacesError(
        R.string.recallfaces_error_no_internet_tag,
        R.string.recallfaces_error_no_internet_title,
        R.string.recallfaces_error_no_internet_message,
        R.string.recallfaces_error_try_again,
        R.string.recallfaces_error_try_again_tag,
        retry
    )

    fun unexpected(retry: () -> Unit) = RecallFacesError(
        R.string.recallfaces_error_unexpected_tag,
        R.string.recallfaces_error_unexpected_title,
        R.string.recallfaces_error_unexpected_message,
        R.string.recallfaces_error_try_again,
        R.string.recallfaces_error_try_again_tag,
        retry
    )
}
