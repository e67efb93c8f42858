package br.com.daldadex.iti.mybusiness.domain.exceptions

/**
 * A failure of a call to the Charon backend.
 */
class MyBusinessCharonException(throwable: Throwable) : MyBusinessCustomException(throwable)
