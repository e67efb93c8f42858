/*
 * Builds navigation intents for the setup flow. One method always opens home. The other opens home
 * only when the deeplink's host key is not recognized; otherwise it returns an intent with a
 * decoded action and a URI made of a decoded prefix followed by the deeplink. The strings are
 * decoded at runtime by an XOR routine whose key is set in the companion's init block.
 */
package br.com.daldadex.it.sdkinitializer.features.setup

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.widget.ExpandableListView
import br.com.daldadex.iti.setup.routes.SetupExternalRoutes
import com.daldadex.iti.common.navigate.home.NavigateHome
import com.daldadex.iti.deeplink.DeeplinkHost
import obfuscation.CipherState3

class SetupExternalRoutesImpl : SetupExternalRoutes {
    override fun buildIntentWithBack(context: Context, showWarnings: Boolean, deeplink: String?): Intent {
        stateIndex = (stateCounter + 113) % 128
        val homeIntent = NavigateHome.createHomeIntent(context, showWarnings, deepLink = deeplink)
        stateCounter = (stateIndex + 15) % 128
        // stateIndex always stays even, so this branch never runs
        if ((stateIndex + 15) % 2 == 0) {
            throw ArithmeticException()
        }
        return homeIntent
    }

    override fun buildIntent(context: Context, deeplink: String): Intent {
        // Only the part of the deeplink before the decoded delimiter is passed to fromKey, and a
        // null result means the host is unknown, so the user is sent home.
        val intent = if (DeeplinkHost.fromKey(
                deeplink.substringBefore(decryptString(31121 - KeyEvent.normalizeMetaState(0), charArrayOf()))
            ) == null
        ) {
            val homeIntent = NavigateHome.createHomeIntent(context)
            stateIndex = (stateCounter + 83) % 128
            homeIntent
        } else {
            // getPackedPositionType(0L) returns the group type, which is 0, so the decode key here
            // is just the constant.
            val secondHomeIntent = Intent(decryptString(ExpandableListView.getPackedPositionType(0L) + 59357, charArrayOf()))
            secondHomeIntent.data = Uri.parse(
                decryptString((android.os.Process.myPid() shr 22) + 23311, charArrayOf()) + deeplink
            )
            secondHomeIntent
        }
        stateCounter = (stateIndex + 43) % 128
        return intent
    }

    companion object {
        private var stateCounter = 1
        private var stateIndex = 0
        private var xorKey: Long = 0L

        init {
            // This must run before any decode, because xorKey starts at 0L and decryptString reads
            // it for every char.
            initXorKey()
            stateCounter = (stateIndex + 121) % 128
            // stateIndex is still 0 here, so this branch never runs
            if ((stateIndex + 121) % 2 == 0) {
                throw ArithmeticException()
            }
        }

        /**
         * Decodes an obfuscated string by XOR-ing each char with its index times [key]
         * and with [xorKey].
         */
        private fun decryptString(key: Int, chars: CharArray): String {
            synchronized(CipherState3.lock) {
                CipherState3.multiplier = key

                val result = CharArray(chars.size)
                CipherState3.index = 0

                while (CipherState3.index < chars.size) {
                    // The Long result is cut to Int and then to a 16-bit Char, so only the low 16
                    // bits of xorKey and of index * multiplier change the output; at index 0, the
                    // char is XOR-ed with xorKey alone.
                    val char = (
                            chars[CipherState3.index].code.toLong()
                                    xor (CipherState3.index * CipherState3.multiplier).toLong() xor xorKey
                            ).toInt().toChar()

                    result[CipherState3.index] = char
                    CipherState3.index++
                }

                return String(result)
            }
        }

        private fun initXorKey() {
            xorKey = -7440280485156312841L
        }

    }
}
