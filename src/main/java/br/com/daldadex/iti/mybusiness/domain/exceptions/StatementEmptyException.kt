package br.com.daldadex.iti.mybusiness.domain.exceptions

/** A statement that came back with no sales. */
class StatementEmptyException(message: String? = null) : Exception(message)
