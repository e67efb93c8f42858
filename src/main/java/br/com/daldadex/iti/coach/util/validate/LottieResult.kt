package br.com.daldadex.iti.coach.util.validate

/**
 * The outcome of checking the coach's animations: all load, or the first one that does not.
 */
internal sealed class LottieResult {
    object LottieSuccess : LottieResult()

    data class LottieError(val error: Throwable) : LottieResult()
}
