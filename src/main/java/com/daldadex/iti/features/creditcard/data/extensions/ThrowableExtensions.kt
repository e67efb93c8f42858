package com.daldadex.iti.features.creditcard.data.extensions

import com.daldadex.iti.core.extensions.hasStatusCode
import com.daldadex.iti.core.extensions.isBusinessError

private const val HTTP_FORBIDDEN = 403

/** The card's service denied the customer access (403): the card is held for analysis. */
fun Throwable.isAccessDenied(): Boolean = hasStatusCode(HTTP_FORBIDDEN)

/** The card's service refused the operation for the card's state (the wayout flow handles it). */
fun Throwable.isCreditCardError(): Boolean = isAccessDenied()

/** The card's service answered with a rule of the card (4xx) rather than failing. */
fun Throwable.isCreditCardThrowable(): Boolean = isBusinessError()
