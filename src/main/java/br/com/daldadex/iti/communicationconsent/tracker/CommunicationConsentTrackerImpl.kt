/*
 * Forwards screen interactions to the host's analytics as the event
 * "Cadastro:<screen>:<interaction>". The event carries two tags: a string computed by decrypt,
 * then the screen name. decrypt is a keystream routine that holds CipherState.lock while it uses
 * the shared CipherState index and value fields.
 */
package br.com.daldadex.iti.communicationconsent.tracker

import android.os.Process
import android.view.ViewConfiguration
import crypto.CipherState

class CommunicationConsentTrackerImpl(private val analytics: CommunicationConsentAnalytics) : CommunicationConsentTracker {
    override fun trackScreenAction(screenName: String, interactionName: String) {
        // The first tag is interned, so equal strings share one instance.
        analytics.trackEvent(
            tags = listOf(
                decrypt(
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    charArrayOf(),
                    Process.myPid() shr 22
                ).intern(),
                screenName
            ),
            event = "Cadastro:$screenName:$interactionName"
        )
    }

    companion object {
        private val keyChar: Char = '\u0000'
        private val keyInt: Int = 0
        private val keyLong: Long = 1240074488844305364L

        // Decodes an encrypted string literal
        private fun decrypt(seed: Char, key: CharArray, state: CharArray, data: CharArray, offset: Int): String {
            // The lock serializes calls because each call resets and advances the shared
            // CipherState fields.
            synchronized(CipherState.lock) {
                // The clones keep the caller's key and state arrays unchanged by the in-place
                // updates below.
                val keyCopy = key.clone()
                val stateCopy = state.clone()
                keyCopy[0] = (seed.code xor keyCopy[0].code).toChar()
                stateCopy[2] = (stateCopy[2].code + offset).toChar()
                val length = data.size
                val result = CharArray(length)
                CipherState.index = 0
                while (CipherState.index < length) {
                    // next and prev pick slots in a four-slot ring, so at index 0 next is 2 and
                    // prev is 3.
                    val next = (CipherState.index + 2) % 4
                    val prev = (CipherState.index + 3) % 4
                    CipherState.value = ((keyCopy[CipherState.index % 4].code * 32718 + stateCopy[next].code) % 65535).toChar()
                    stateCopy[prev] = ((keyCopy[prev].code * 32718 + stateCopy[next].code) / 65535).toChar()
                    keyCopy[prev] = CipherState.value
                    val position = CipherState.index
                    val encoded = data[CipherState.index]
                    // Each output char is the updated key slot XORed with the input char and the
                    // companion constants, then truncated back to a char.
                    result[position] = ((keyCopy[prev].code xor encoded.code).toLong() xor keyLong xor keyInt.toLong() xor keyChar.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                return String(result)
            }
        }
    }
}
