/*
 * Reacts to an expired auth session by sending the user back to the document-number login screen
 * on a fresh task. onSessionExpired reads the current activity from BackendClient and stops
 * without navigating when it is null. The boolean extra it attaches is keyed by a string that the
 * companion's decodeString builds from a character table and a fixed Long key.
 */
package br.com.daldadex.it.features.authentication

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Process
import android.view.View
import br.com.daldadex.it.features.authentication.login.document.LoginDocNumberActivity
import br.com.daldadex.sdk.android.authcore.iti.AuthSessionTimeoutListener
import br.com.daldadex.sdk.android.core.BackendClient
import decoding.DecodeState2

class SdkAuthSessionTimeout : AuthSessionTimeoutListener {
    override fun onSessionExpired() {
        val step = guardCounter + 47
        guardState = step % 128
        val activity: Activity
        if (step % 2 != 0) {
            activity = BackendClient.currentActivity() ?: return
        } else {
            val current = BackendClient.currentActivity()
            (null as SdkAuthSessionTimeout?)!!.hashCode()
            activity = current ?: return
        }
        // NEW_TASK together with CLEAR_TASK removes the existing activities, so back navigation
        // cannot return to the screens used in the expired session.
        activity.startActivity(
            Intent(activity, LoginDocNumberActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra(
                    decodeString(
                        Drawable.resolveOpacity(0, 0) + 20,
                        (Process.getThreadPriority(0) + 20) shr 6,
                        (14133 - View.resolveSizeAndState(0, 0, 0)).toChar()
                    ).intern(), true
                )
        )
        val after = guardCounter + 107
        guardState = after % 128
    }

    companion object {
        private var guardState = 1
        private var guardCounter = 0

        private var decodeTable: CharArray = charArrayOf()

        private var decodeKey: Long = 1254951847446278965L

        // Each character is the table entry XOR-ed with its position times the key and with the mask
        private fun decodeString(length: Int, offset: Int, mask: Char): String {
            // DecodeState2.index is shared state and is only touched inside this lock. At index 0
            // the key term is zero, so the first character is the table entry at offset XOR the
            // mask; the Long product may wrap, and only its low 16 bits survive the conversion to
            // Char.
            synchronized(DecodeState2.lock) {
                val decodeResult = CharArray(length)
                DecodeState2.index = 0
                while (DecodeState2.index < length) {
                    decodeResult[DecodeState2.index] =
                        (decodeTable[DecodeState2.index + offset].code.toLong()
                            xor (DecodeState2.index * decodeKey)
                            xor mask.code.toLong()).toInt().toChar()
                    DecodeState2.index++
                }
                return String(decodeResult)
            }
        }
    }
}
