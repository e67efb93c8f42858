/*
 * Opens an income report FAQ entry as a link. The FAQ host comes from a string resource and is
 * joined with decoded text plus the entry's id and subject index, and openLink receives the
 * result.
 */
package br.com.daldadex.it.router

import android.content.Context
import android.view.KeyEvent
import android.view.ViewConfiguration
import br.com.daldadex.it.R
import br.com.daldadex.iti.incomereport.data.models.FaqData
import br.com.daldadex.iti.incomereport.navigation.IncomeReportRoutes
import com.daldadex.iti.libraries.util.openLink
import crypto.CipherState3

class IncomeReportRouterImpl : IncomeReportRoutes {
    override fun openFaq(activity: Context, data: FaqData) {
        val faqUrl: String = activity.getString(R.string.link_host_attendance_faq_item)
        // The parts are joined in a fixed order: decoded text, data.id, decoded text,
        // data.subjectIndex. intern() returns the pooled instance of each decoded piece.
        val fragment = decodeString((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 25463, charArrayOf()).intern() + data.id + decodeString(KeyEvent.getDeadChar(0, 0) + 10753, charArrayOf()).intern() + data.subjectIndex
        openLink(activity, decodeString((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 24133, charArrayOf()).intern() + faqUrl + fragment)
        opSeed2 = (opCounter + 7) % 128
        opSeed2 % 2
    }

    companion object {
        private var opSeed = -214416536137957604L

        private var opCounter = 0
        private var opSeed2 = 1

        /**
         * Each output char is the input char XOR (index × key) XOR opSeed, cut down to 16 bits; at
         * index 0 the key term is 0. The loop state lives in the shared CipherState3, so the lock
         * keeps concurrent calls from overwriting it.
         */
        private fun decodeString(key: Int, chars: CharArray): String {
            synchronized(CipherState3.lock) {
                CipherState3.multiplier = key
                val letters = CharArray(chars.size)
                CipherState3.index = 0
                while (CipherState3.index < chars.size) {
                    letters[CipherState3.index] =
                        ((chars[CipherState3.index].code xor (CipherState3.index * CipherState3.multiplier)).toLong() xor opSeed).toInt().toChar()
                    CipherState3.index++
                }
                return String(letters)
            }
        }
    }
}
