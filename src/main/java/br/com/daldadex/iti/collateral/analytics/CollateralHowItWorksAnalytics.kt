/*
 * Supplies analytics states and actions for the how-it-works screen, each tied to the
 * "ComoFunciona" state from CollateralAnalytics. The back and terms actions use fixed labels. The
 * flow action's label is computed at call time by decryptChar, which holds the shared CipherState
 * lock while it transforms characters.
 */
package br.com.daldadex.iti.collateral.analytics

import android.os.Process
import android.view.KeyEvent
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State
import crypto.CipherState

object CollateralHowItWorksAnalytics {
    private var xorKeyInt: Int
    private var xorKeyChar: Char
    private var xorKeyLong: Long

    init {
        xorKeyInt = 0
        xorKeyChar = '\uf0eb'
        xorKeyLong = 0L
    }

    fun getState(): State {
        return CollateralAnalytics.getState("ComoFunciona")
    }

    private fun buildAction(action: String): Action {
        return CollateralAnalytics.buildAction(action, CollateralAnalytics.getState("ComoFunciona"))
    }

    fun getBackAction(): Action {
        return buildAction("Voltar")
    }

    fun getTermsAction(): Action {
        return buildAction("Termos")
    }

    fun getFlowAction(): Action {
        // The inputs are the process id shifted right by 22 bits and the key-event modifier mask
        // plus a constant. intern() makes equal labels share one String instance.
        return buildAction(decryptChar(
            (Process.myPid() shr 22).toChar(),
            charArrayOf(),
            charArrayOf(),
            charArrayOf(),
            KeyEvent.getModifierMetaStateMask().toByte() + 59024209
        ).intern())
    }

    // Decodes an obfuscated string literal.
    private fun decryptChar(
        pid: Char, offset: CharArray, tempBuffer: CharArray, input: CharArray, modifier: Int
    ): String {
        // CipherState.index and scratch are shared static fields, so the lock is held for the
        // whole loop to stop concurrent callers interleaving on them.
        synchronized(CipherState.lock) {
            // Cloning leaves the caller's arrays untouched, because keys and states are rewritten
            // on each step.
            val keys = offset.clone()
            val states = tempBuffer.clone()
            keys[0] = (pid.code xor keys[0].code).toChar()
            states[2] = (states[2].code + modifier.toChar().code).toChar()
            val length = input.size
            val output = CharArray(length)
            CipherState.index = 0
            while (CipherState.index < length) {
                val nextIndex = (CipherState.index + 2) % 4
                val lastIndex = (CipherState.index + 3) % 4
                CipherState.scratch =
                    ((keys[CipherState.index % 4].code * 32718 + states[nextIndex].code) % 65535).toChar()
                // The quotient goes into the state ring and the remainder becomes the new key, so
                // each character's key depends on every earlier step.
                states[lastIndex] = ((keys[lastIndex].code * 32718 + states[nextIndex].code) / 65535).toChar()
                keys[lastIndex] = CipherState.scratch
                val position = CipherState.index
                val encoded = input[CipherState.index]
                // The new key is XORed with the input char and the three field keys, then narrowed
                // back to a 16-bit Char.
                output[position] = ((keys[lastIndex].code xor encoded.code).toLong()
                        xor xorKeyLong
                        xor xorKeyInt.toLong()
                        xor xorKeyChar.code.toLong()).toInt().toChar()
                CipherState.index++
            }
            return String(output)
        }
    }
}
