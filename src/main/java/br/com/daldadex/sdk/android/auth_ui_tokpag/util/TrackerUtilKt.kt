/*
 * Cleans a list of tags and joins it into one tracker string. filterTagsValidate strips each tag
 * to letters and digits and drops tags left blank, so ["a b", "--"] becomes ["ab"]. The default
 * separator is decoded char by char using an index-scaled key and decodeKey.
 */
@file:JvmName("TrackerUtilKt")

package br.com.daldadex.sdk.android.auth_ui_tokpag.util

import android.view.MotionEvent
import crypto.CipherState3

private var decodeKey:Long = 299440243938389096;

	fun List<String>.toTracker(
		separator: String = decryptString(MotionEvent.axisFromString("") + 11924, charArrayOf()).intern()
	): String {
		return this.joinToString(separator)
	}
	fun List<String>.filterTagsValidate(): List<String> {
		return this
		.map{it.onlyAlphanumericChars() }
		.filter {
			it.isNotBlank()
		}
	}

	// Decodes an obfuscated string with the given key
	private fun decryptString(
	key: Int,
	data: CharArray
	): String {
		// Locks CipherState3 because key and index are shared fields.
		return synchronized(CipherState3.lock) {
			CipherState3.key = (key)
			val message = CharArray(data.size)
			CipherState3.index = 0
			while (CipherState3.index < data.size) {
				message[CipherState3.index] =
				((
					(
						(data[(CipherState3.index)].code.toLong() xor (CipherState3.index*CipherState3.key).toLong() xor decodeKey)
						))).toInt().toChar()
				CipherState3.index = CipherState3.index.inc()
			}
			String(message)
		}
	}
