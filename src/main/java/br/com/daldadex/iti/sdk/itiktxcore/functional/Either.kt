package br.com.daldadex.iti.sdk.itiktxcore.functional

/** A result that is either a failure ([Left]) or a success ([Right]). */
sealed class Either<out L, out R> {
    data class Left<out L>(val value: L) : Either<L, Nothing>()
    data class Right<out R>(val value: R) : Either<Nothing, R>()
}
