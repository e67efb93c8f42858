/*
 * Either holds one of two results: Left for one outcome and Right for the other. The right helpers
 * wrap a value so the extension functions can chain steps.
 */
package com.daldadex.iti.core.functional

sealed class Either<out L, out R> {
    data class Left<out L>(val a: L) : Either<L, Nothing>() { val value: L get() = a }
    data class Right<out R>(val b: R) : Either<Nothing, R>() { val value: R get() = b }
    val isLeft get() = this is Left
    fun <T> right(o: T): Right<T> {
        return Right(o)
    }

    suspend fun <T> rightSuspended(o: T): Right<T> {
        return Right(o)
    }
}
