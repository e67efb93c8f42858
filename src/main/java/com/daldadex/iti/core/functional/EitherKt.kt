/*
 * These extensions make Either chainable. flatMap and map run their function only on a Right value
 * and pass a Left along as it is. Plain function composition builds map out of flatMap.
 */
@file:JvmName("EitherKt")

package com.daldadex.iti.core.functional

infix fun <A, B, C> ((A) -> B).compose(f: (B) -> C): (A) -> C = { f(invoke(it)) }

// Suspending variant of compose: applies f, then g to its result.
suspend fun <A, B, C> composeSuspend(
  f: suspend (A) -> B,
  g: suspend (B) -> C
): suspend (A) -> C = { g(f(it)) }

/**
 * A Left is rebuilt with the same value so its type parameter can change from R to T, and fn is
 * never called.
 */
fun <T, L, R> Either<L, R>.flatMap(fn: (R) -> Either<L, T>): Either<L, T> =
  when (this) {
    is Either.Left -> Either.Left(a)
    is Either.Right -> fn(b)
  }

suspend fun <T, L, R> Either<L, R>.flatMapSuspend(
  f: suspend (R) -> Either<L, T>
): Either<L, T> =
  when (this) {
    is Either.Left -> Either.Left(a)
    is Either.Right -> f(b)
  }

/**
 * Composing fn with right wraps each result, so Right(2).map { it + 1 } gives Right(3), while
 * Left("e") stays Left("e").
 */
fun <T, L, R> Either<L, R>.map(fn: (R) -> T): Either<L, T> =
  flatMap(fn compose this::right)

/**
 * Type arguments are given explicitly so the suspend composition can infer Either<L, T> as its
 * result.
 */
suspend fun <T, L, R> Either<L, R>.mapSuspend(f: suspend (R) -> T): Either<L, T> =
  flatMapSuspend(composeSuspend<R, T, Either<L, T>>(f, this::rightSuspended))

fun <L, R> Either<L, R>.getRightOrElse(default: R): R =
  when (this) {
    is Either.Left -> default
    is Either.Right -> b
  }

fun <L, R> Either<L, R>.getLeftOrElse(default: L): L =
  when (this) {
    is Either.Left -> a
    is Either.Right -> default
  }
