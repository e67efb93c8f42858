/*
 * Defines a closed set of singleton error events, each fixing one PixKeyErrorScreenType through
 * the base constructor, so a consumer can read errorType without matching on the subtype.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.events

import br.com.daldadex.iti.paymentclipboard.presentation.utils.errorscreen.PixKeyErrorScreenFactory.PixKeyErrorScreenType

/**
 * Each object sets errorType once, and it is the only data these events carry.
 */
sealed class PixKeyErrorEvent(val errorType: PixKeyErrorScreenType) {
    /**
     * Each case is a single instance, so events compare by identity and two emissions of the same
     * error cannot be told apart.
     */
    object OpenUnexpectedErrorScreen :
        PixKeyErrorEvent(errorType = PixKeyErrorScreenType.UnexpectedError)

    object OpenPixKeyNotFoundErrorScreen :
        PixKeyErrorEvent(errorType = PixKeyErrorScreenType.PixKeyNotFoundError)

    object OpenTooManyRequestsErrorScreen :
        PixKeyErrorEvent(errorType = PixKeyErrorScreenType.TooManyRequestsError)

    object OpenLoadingErrorScreen :
        PixKeyErrorEvent(errorType = PixKeyErrorScreenType.LoadingError)

    object OpenCommunicationErrorScreen :
        PixKeyErrorEvent(errorType = PixKeyErrorScreenType.CommunicationError)

    object OpenInternetConnectionErrorScreen :
        PixKeyErrorEvent(errorType = PixKeyErrorScreenType.InternetConnectionError)

    object OpenSameOwnershipErrorScreen :
        PixKeyErrorEvent(errorType = PixKeyErrorScreenType.SameOwnershipError)
}
