/*
 * Wraps the repository's auth-info request so that subscribing, success and error are reported
 * through the inherited AuthAdobeTracker methods under one event name. That name comes from
 * decodeString, which reads the companion's key table and seed, both set once when the companion
 * initialises, and it decodes while holding DecodeState2.lock.
 */
package br.com.daldadex.it.model.usecases

import br.com.daldadex.it.features.authentication.AuthAdobeTracker
import br.com.daldadex.it.model.repositories.ApiRepository
import decoder.DecodeState2
import io.reactivex.Single
import javax.inject.Singleton

@Singleton
class AuthInfoUseCase(private val apiRepository: ApiRepository) : AuthAdobeTracker {
    fun fetchAuthInfo(): Single<Any> {
        // The event name is rebuilt on every call from 29 characters starting at offset 84 of the
        // key table.
        return withTracking(apiRepository.getAuthInfo(), decodeString(29, 84, 41337.toChar()))
    }

    // Reports subscription, success and error of the request under the given event name
    private fun <T> withTracking(single: Single<T>, event: String): Single<T> {
        return single.doOnSubscribe { trackEvent(event) }
            .doOnSuccess { trackFailure(event) }
            .doOnError { trackException(event, it) }
    }

    companion object {
        private var charKeyTable = charArrayOf()
        private var longKeySeed: Long = 0

        init {
            initKeys()
        }

        private fun initKeys() {
            charKeyTable = charArrayOf()
            longKeySeed = 8107027736945299424L
        }

        // Decodes i characters of the key table starting at offset i1, masked with c
        private fun decodeString(i: Int, i1: Int, c: Char): String {
            // The loop counter lives in the shared DecodeState2.index, so the lock stops
            // concurrent decodes from moving each other's counter.
            synchronized(DecodeState2.lock) {
                var i2 = i
                var i3 = i1
                val c2 = c
                val cArr = CharArray(i2)
                DecodeState2.index = 0
                while (DecodeState2.index < i2) {
                    cArr[DecodeState2.index] =
                        (charKeyTable[i3 + DecodeState2.index].code.toLong() xor (DecodeState2.index.toLong() * longKeySeed) xor c2.code.toLong()).toInt()
                            .toChar()
                    DecodeState2.index++
                }
                return String(cArr)
            }
        }
    }
}
