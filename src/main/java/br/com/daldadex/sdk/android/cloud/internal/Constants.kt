/*
 * Shared defaults for the timeout, the retry count and three string constants.
 */
package br.com.daldadex.sdk.android.cloud.internal

const val DEFAULT_TIMEOUT = 30L
const val DEFAULT_RETRIES = 0
const val EMPTY_STRING = ""
const val DEFAULT_DATA = "data"
const val DEFAULT_LINKS = "links"
