/*
 * Supplies a UserLaunchUseCase built from the local repository to Dagger within FeatureScope,
 * advancing a modulo-128 counter on each provision. The companion also carries an xor-based string
 * routine that stores its key and index in CipherState3, which is why it runs under
 * CipherState3.LOCK.
 */
package br.com.daldadex.it.model.usecases.modules

import br.com.daldadex.it.model.repositories.local.LocalRepository
import br.com.daldadex.it.model.usecases.UserLaunchUseCase

import com.daldadex.iti.core.di.FeatureScope

import dagger.Module
import dagger.Provides

import decoder.CipherState3

@Module
class UserLaunchModule {
	@FeatureScope
	@Provides
	fun provideUserLaunchUseCase(
		repository: LocalRepository
	): UserLaunchUseCase = UserLaunchUseCase(
		repository
	)
		.also {
			// Starting from 1, the step gives 90.
			val next: Int = rotationState + 89
			rotationStateNext = next % 128
		}

	companion object {
		private val keyMask: Long = 8530241747048469792L
		private var rotationStateNext: Int = 0
		private var rotationState: Int = 1

		// Decodes a string constant by xor-ing each char with its position times the key and keyMask.
		private fun decodeString(
			key: Int,
			chars: CharArray
		): String = synchronized(CipherState3.LOCK) {
			CipherState3.key = key
			val charArray1: CharArray = CharArray(chars.size)
			CipherState3.index = 0
			while (CipherState3.index < chars.size) {
				// Only the low 16 bits survive toChar, so only the lower half of keyMask affects
				// each char.
				charArray1[CipherState3.index] = ((chars[CipherState3.index].code xor CipherState3.index * CipherState3.key).toLong() xor keyMask).toInt().toChar()
				CipherState3.index++
			}
			String(charArray1)
		}
	}
}
