/*
 * Supplies a TransactionUseCase to Dagger within FeatureScope, built from the API repository, the
 * local repository and a Gson instance. Each provision advances a modulo-128 counter in the
 * companion. The companion also holds a routine that rebuilds a string from a slice of
 * encodedChars. That routine keeps its loop index in DecodeState5, so it holds DecodeState5.LOCK
 * for its whole run.
 */
package br.com.daldadex.it.model.usecases.modules

import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.model.repositories.local.LocalRepository
import br.com.daldadex.it.model.usecases.TransactionUseCase

import com.google.gson.Gson
import com.daldadex.iti.core.di.FeatureScope

import dagger.Module
import dagger.Provides

import decoder.DecodeState5

@Module
class TransactionModule {
	/**
	 * With FeatureScope on a Provides method, Dagger builds the use case once per scope instance
	 * and hands the same object to later requests.
	 */
	@FeatureScope
	@Provides
	fun provideTransactionUseCase(
		repository: ApiRepository,
		localRepository: LocalRepository,
		gson: Gson
	): TransactionUseCase = TransactionUseCase(
		repository,
		localRepository,
		gson
	)
		.also {
			// The step is taken modulo 128, so rotationStateNext stays within 0..127; from the
			// initial rotationState of 1 it becomes 38.
			val next: Int = rotationState + 37
			rotationStateNext = next % 128
		}

	companion object {
		private var rotationState: Int = 1
		private var rotationStateNext: Int = 0
		private val encodedChars: CharArray = charArrayOf()

		// Decodes a string constant stored as a slice of encodedChars.
		private fun decodeString(
			reverse: Boolean,
			ints: IntArray,
			bytes: ByteArray?
		): String = synchronized(DecodeState5.LOCK) {
			// ints holds the start offset into encodedChars, the char count, a shift and a
			// rotation amount. start plus length must fit inside encodedChars or arraycopy throws.
			val start: Int = ints[0]
			val length: Int = ints[1]
			val shift: Int = ints[2]
			val rotation: Int = ints[3]
			var charArray1: CharArray = CharArray(length)
			System.arraycopy(encodedChars, start, charArray1, 0, length)
			// When bytes is given, each char becomes its doubled code minus the previous output
			// char, plus one where the flag is 1. For example, code 40 after 'A' (65) with flag 1
			// gives 80+1-65 = 16.
			if (bytes != null) {
				val charArray2: CharArray = CharArray(length)
				DecodeState5.index = 0
				var previous: Char = '\u0000'
				while (DecodeState5.index < length) {
					if (bytes[DecodeState5.index].toInt() == 1) {
						charArray2[DecodeState5.index] = ((charArray1[DecodeState5.index].code shl 1) + 1 - previous.code).toChar()
					} else {
						charArray2[DecodeState5.index] = ((charArray1[DecodeState5.index].code shl 1) - previous.code).toChar()
					}
					previous = charArray2[DecodeState5.index]
					DecodeState5.index++
				}
				charArray1 = charArray2
			}
			// Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
			// "cdeab"; rotation must not exceed length.
			if (rotation > 0) {
				val charArray2: CharArray = CharArray(length)
				System.arraycopy(charArray1, 0, charArray2, 0, length)
				val startIndex: Int = length - rotation
				System.arraycopy(charArray2, 0, charArray1, startIndex, rotation)
				System.arraycopy(charArray2, rotation, charArray1, 0, startIndex)
			}
			if (reverse) {
				val charArray2: CharArray = CharArray(length)
				DecodeState5.index = 0
				while (DecodeState5.index < length) {
					charArray2[DecodeState5.index] = charArray1[length - DecodeState5.index - 1]
					DecodeState5.index++
				}
				charArray1 = charArray2
			}
			// Each char is lowered by the shift in ints[2]; a code below the shift wraps through
			// toChar to a high 16-bit value.
			if (shift > 0) {
				DecodeState5.index = 0
				while (DecodeState5.index < length) {
					charArray1[DecodeState5.index] = (charArray1[DecodeState5.index].code - ints[2]).toChar()
					DecodeState5.index++
				}
			}
			String(charArray1)
		}
	}
}
