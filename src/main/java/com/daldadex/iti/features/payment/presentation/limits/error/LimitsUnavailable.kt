/*
 * Records a rescheduled schedule with the tracker, then opens GenericErrorActivity with the
 * limit-unavailable title. The screen can be closed and returns to the previous activity. decrypt
 * builds the title's extra key at run time by xoring a prepared char array while holding
 * KeyedCipher's shared lock.
 */
package com.daldadex.iti.features.payment.presentation.limits.error

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import cipher.KeyedCipher
import com.daldadex.iti.features.payment.ErrorCommand
import com.daldadex.iti.features.payment.R
import com.daldadex.iti.features.payment.analytics.scheduled.PixScheduledAdobeTracker
import com.daldadex.iti.features.payment.analytics.scheduled.PixScheduledAdobeTrackerImpl

internal class LimitsUnavailable : ErrorCommand {

    private val tracker: PixScheduledAdobeTracker = PixScheduledAdobeTrackerImpl()

    override fun execute(activity: Activity) {
        tracker.trackScheduleRescheduled()
        val intent = Intent(activity, GenericErrorActivity::class.java).apply {
            putExtra(
                decrypt(-TextUtils.lastIndexOf("", '0', 0), charArrayOf()).intern(),
                activity.getString(R.string.title_limit_unavailable_qrcode)
            )
            putExtra("keyAllowClose", true)
            putExtra("keyCloseShouldBackToLastActivity", true)
        }
        activity.startActivity(intent)
    }

    companion object {
        private val cipherKey = -4193826516903801007L

        // Decodes an obfuscated string constant.
        private fun decrypt(seed: Int, data: CharArray): String {
            // index and step are shared fields of KeyedCipher, so the lock keeps concurrent calls
            // from overwriting each other's progress.
            synchronized(KeyedCipher.lock) {
                val chars = KeyedCipher.prepare(cipherKey, data, seed)
                // The first four prepared chars act as a repeating key and are left out of the
                // returned string.
                KeyedCipher.index = 4
                while (KeyedCipher.index < chars.size) {
                    KeyedCipher.step = KeyedCipher.index - 4
                    // At index 5, step is 1, so the char is xored with chars[1] and cipherKey; at
                    // index 6 it is xored with chars[2] and 2 * cipherKey, with Long overflow
                    // wrapping.
                    chars[KeyedCipher.index] = (chars[KeyedCipher.index].code.toLong() xor
                        chars[KeyedCipher.index % 4].code.toLong() xor KeyedCipher.step * cipherKey).toInt().toChar()
                    KeyedCipher.index++
                }
                return String(chars, 4, chars.size - 4)
            }
        }
    }
}
