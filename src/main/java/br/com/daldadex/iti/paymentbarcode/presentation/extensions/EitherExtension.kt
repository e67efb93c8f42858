/*
 * Unwraps an Either by running exactly one of two callbacks, chosen by which side it holds.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.extensions

import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

/**
 * Either result handler function
 */
internal fun <L, R> Either<L, R>.foldEither(
    success: (R) -> Unit,
    error: (L) -> Unit
) {
    // A Left value goes to error and a Right value to success; nothing is returned.
    when (val foldResult = this) {
        is Either.Left -> error(foldResult.value)
        is Either.Right -> success(foldResult.value)
    }
}
