package br.com.daldadex.iti.mybusinesschargeback.domain.exceptions

/** A failed chargeback call; [errorCount] is how many calls of the same use case had failed in a row. */
open class MyBusinessCustomException(
    val originalException: Throwable,
    val errorCount: Int = 1
) : Exception(originalException.message, originalException)
