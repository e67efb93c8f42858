package br.com.daldadex.sdk.cms.exception

/**
 * A content search failed; the message says why and reaches the callback's onError.
 */
class CMSException(message: String, cause: Throwable? = null) : Exception(message, cause)
