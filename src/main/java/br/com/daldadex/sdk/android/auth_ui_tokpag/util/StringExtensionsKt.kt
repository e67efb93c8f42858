/*
 * Keeps only the letters and digits of a string, in order; for example, "ab-1 2" becomes "ab12".
 */
@file:JvmName("StringExtensionsKt")

package br.com.daldadex.sdk.android.auth_ui_tokpag.util

	fun String.onlyAlphanumericChars(): String {
		return this
			.asSequence()
			.filter { it.isLetterOrDigit() }
			.joinToString(separator = "")
	}
