/*
 * Reports whether a session feature is enabled and exposes the answer to Dagger as a
 * feature-scoped Boolean named "EMAIL_VALIDATION_ENABLED". The feature key passed to SessionUtil
 * comes from the private decode routine, which runs under a shared lock.
 */
package br.com.daldadex.it.features.onboarding.registration

import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.data.session.SessionUtil
import crypto.StringCipherState
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class OnboardModule {

	@FeatureScope
	@Provides
	@Named("EMAIL_VALIDATION_ENABLED")
	fun provideEmailValidationEnabled(): Boolean = SessionUtil.isFeatureEnabled(decode(10, charArrayOf()).intern())

	companion object {
		// KEY_2 and KEY_3 mix block[0] into block[1]; KEY_0 and KEY_1 mix block[1] back into
		// block[0].
		private const val KEY_0: Char = '\ud39f'
		private const val KEY_1: Char = '\u27a4'
		private const val KEY_2: Char = '\u6107'
		private const val KEY_3: Char = '\ubfc6'

		// Decrypts pairs of chars with a 16-round block cipher and keeps the first `length` chars
		private fun decode(length: Int, encrypted: CharArray): String {
			// StringCipherState.index is a shared field, so the lock keeps concurrent calls from
			// moving each other's cursor.
			synchronized(StringCipherState.lock) {
				val result = CharArray(encrypted.size)
				StringCipherState.index = 0
				val block = CharArray(2)
				while (StringCipherState.index < encrypted.size) {
					block[0] = encrypted[StringCipherState.index]
					block[1] = encrypted[StringCipherState.index + 1]
					// sum falls by 40503 each round: 58224, 17721, -22782, and so on.
					var sum = 58224
					for (round in 0 until 16) {
						// The arithmetic is done on Int, and toChar keeps only the low 16 bits of
						// each result.
						block[1] = (block[1].code - ((block[0].code + sum) xor ((block[0].code shl 4) + KEY_2.code) xor ((block[0].code ushr 5) + KEY_3.code))).toChar()
						block[0] = (block[0].code - ((block[1].code + sum) xor ((block[1].code shl 4) + KEY_0.code) xor ((block[1].code ushr 5) + KEY_1.code))).toChar()
						sum -= 40503
					}
					result[StringCipherState.index] = block[0]
					result[StringCipherState.index + 1] = block[1]
					StringCipherState.index += 2
				}
				// Drops any output beyond `length`, which must not exceed encrypted.size.
				return String(result, 0, length)
			}
		}
	}
}
