/*
 * Holds top-level string constants: the x-charon-error header name and four Charon error values.
 */
package br.com.daldadex.sdk.android.cloud.exception

const val HEADER_CHARON_ERROR = "x-charon-error"
const val CHARON_INVALID_SESSION = "InvalidSession"
const val CHARON_INVALID_CHARON_ID = "InvalidCharonId"
const val CHARON_DECRYPTION_ERROR = ""
const val CHARON_ENCRYPTION_ERROR = ""
