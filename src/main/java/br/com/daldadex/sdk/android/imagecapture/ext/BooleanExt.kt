/*
 * Maps true to 1 and false to 0, giving a Boolean as an integer flag.
 */
package br.com.daldadex.sdk.android.imagecapture.ext

fun Boolean.convertToIntBinaryValue() = if (this) 1 else 0
