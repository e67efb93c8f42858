/*
 * Helpers on AbstractCloudException that decide whether a retry is allowed from its kind, or
 * choose message text from the wrapped originalException.
 */
package br.com.daldadex.sdk.android.cloud.utils

import br.com.daldadex.sdk.android.cloud.exception.AbstractCloudException

fun AbstractCloudException.canRetry(): Boolean =
  kind == AbstractCloudException.Kind.CHARON ||
      kind == AbstractCloudException.Kind.HTTP ||
      kind == AbstractCloudException.Kind.SESSION

/**
 * With a blank message this tries the original's message, then its cause's message, then its stack
 * trace, or else empty; otherwise it returns the original's message as text, which is "null" when
 * that message is missing.
 */
fun AbstractCloudException.extractUnexpectedMessage(): String =
  if (message.isNullOrBlank()) {
    originalException?.message
        ?: originalException?.cause?.message
        ?: originalException?.stackTraceToString().orEmpty()
  } else {
    originalException?.message.toString()
  }
