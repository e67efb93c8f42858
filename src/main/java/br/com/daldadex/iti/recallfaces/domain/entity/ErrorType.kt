package br.com.daldadex.iti.recallfaces.domain.entity

sealed class ErrorType {
    /** The answer is not ready yet: asked again. */
    object PenddingInfo : ErrorType()
    data class Generic(val cause: Throwable) : ErrorType()
}
