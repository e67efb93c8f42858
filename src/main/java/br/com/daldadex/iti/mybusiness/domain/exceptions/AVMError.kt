package br.com.daldadex.iti.mybusiness.domain.exceptions

/**
 * The card machine (AVM) failure that a dynamic error screen was built for.
 */
class AVMError(val code: String? = null)
