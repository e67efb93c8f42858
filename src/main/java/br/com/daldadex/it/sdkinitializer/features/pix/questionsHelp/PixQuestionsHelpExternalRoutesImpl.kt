/*
 * Supplies the PIX questions-help feature with navigation: two intents built by
 * ItiNavigation.intentFor from decoded route strings, and a deeplink launch to the PIX FAQ host.
 * Route strings come from decodeString, a multiply-with-carry style generator over four-char state
 * whose output is XORed with the data under the CipherState lock. Each method updates branchSeed
 * and branchState modulo 128, keeping both between 0 and 127.
 */
package br.com.daldadex.it.sdkinitializer.features.pix.questionsHelp

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.widget.ExpandableListView
import br.com.daldadex.iti.pix.questionsHelp.routes.PixQuestionsHelpExternalRoutes
import br.com.daldadex.iti.sdk.navigation.ItiNavigation
import com.daldadex.iti.deeplink.DeeplinkHost
import com.daldadex.iti.libraries.util.startDeeplink
import crypto.CipherState

class PixQuestionsHelpExternalRoutesImpl : PixQuestionsHelpExternalRoutes {

    override fun createCardHelpIntent(context: Context): Intent {
        val step = branchSeed + 81
        branchState = step % 128
        val intent = ItiNavigation.intentFor(context, decodeString((Color.red(0) + 61382).toChar(), charArrayOf(), charArrayOf(), charArrayOf(), 1926798278 - ImageFormat.getBitsPerPixel(0)).intern())
        val next = branchSeed + 125
        branchState = next % 128
        return intent
    }

    override fun createChatIntent(context: Context): Intent {
        val step = branchSeed + 93
        branchState = step % 128
        val intent = ItiNavigation.intentFor(context, decodeString((Process.getGidForName("") + 29834).toChar(), charArrayOf(), charArrayOf(), charArrayOf(), ExpandableListView.getPackedPositionChild(0L) - 1246987589).intern())
        val next = branchState + 103
        branchSeed = next % 128
        return intent
    }

    /**
     * Unlike the two intent builders, this starts navigation itself through startDeeplink instead
     * of returning an Intent.
     */
    override fun launchExternalHelp(context: Context) {
        val step = branchState + 77
        branchSeed = step % 128
        startDeeplink(context, DeeplinkHost.FAQ_PIX)
        val next = branchSeed + 113
        branchState = next % 128
    }

    companion object {
        /**
         * These masks are XORed into every decoded char; since the result is narrowed to a Char,
         * only the low 16 bits of their combination reach the output.
         */
        private var charMask: Char = '\u0000'
        private var intMask = 0
        private var longMask = 5998470813891387732L

        // Counters updated on every call
        private var branchState = 1
        private var branchSeed = 0
    }

    // Decodes an obfuscated string; the shared decoder state lives in CipherState
    private fun decodeString(key: Char, seed: CharArray, keyData: CharArray, data: CharArray, offset: Int): String {
        // CipherState.index and temp are shared fields, so the lock serialises decoding across all
        // instances.
        return synchronized(CipherState.lock) {
            val state = seed.clone()
            val keyState = keyData.clone()

            // The key char is folded into the first seed char and offset is added to the third key
            // char, so the same data decodes differently at each call site.
            state[0] = (key.code xor state[0].code).toChar()
            keyState[2] = (keyState[2].code + offset).toChar()

            val length = data.size
            val out = CharArray(length)
            CipherState.index = 0
            while (CipherState.index < length) {
                val current = (CipherState.index + 2) % 4
                val next = (CipherState.index + 3) % 4
                // Each step multiplies a state char by 32718, adds the carry held in keyState,
                // keeps the remainder mod 65535 as the new state char and stores the quotient as
                // the next carry, with slots picked by index mod 4.
                CipherState.temp = ((state[CipherState.index % 4].code * 32718 + keyState[current].code) % 65535).toChar()
                keyState[next] = ((state[next].code * 32718 + keyState[current].code) / 65535).toChar()
                state[next] = CipherState.temp
                out[CipherState.index] = (state[next].code.toLong() xor data[CipherState.index].code.toLong() xor longMask xor intMask.toLong() xor charMask.code.toLong()).toInt().toChar()
                CipherState.index++
            }

            String(out)
        }
    }
}
