/*
 * Checks for primitive-like values and converts any value into an OkHttp request body.
 */
package br.com.daldadex.sdk.android.cloud.utils

import okhttp3.RequestBody

/** Checks if the instance type is within the allowed types. */
fun Any?.isTypeAllowed(): Boolean =
  this is Boolean ||
      this is Char ||
      this is Byte ||
      this is Short ||
      this is Int ||
      this is Long ||
      this is Float ||
      this is Double ||
      this is String ||
      this == null

/**
 * A RequestBody is passed through and a String uses its own toBody; any other non-null value goes
 * through GSON with its runtime class.
 */
fun Any?.toBody(): RequestBody? =
  when (this) {
    is RequestBody -> this
    is String -> this.toBody()
    null -> null
    else -> toBody(GSON, this, this::class.java)
  }
