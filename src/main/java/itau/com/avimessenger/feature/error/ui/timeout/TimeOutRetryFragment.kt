/*
 * Shows a countdown screen after a time-out. On view creation it logs an analytics page, binds
 * four views, fills the title and subtitle from ChatMessenger.timeOutRetryObject, and starts a
 * CountDownTimer whose ticks write the remaining seconds into a TextView. Building the timer also
 * starts the iToken animation with the same time-out in seconds. The timer is kept in a field so
 * that onDestroyView can cancel it. bindViews must run before setTexts and before the first tick,
 * because both use the lateinit views.
 */
package itau.com.avimessenger.feature.error.ui.timeout

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.daldadex.sdk.android.voxel.component.widget.ItauItoken

import crypto.DecodeState5

import itau.com.avimessenger.R
import itau.com.avimessenger.builder.ChatMessenger
import itau.com.avimessenger.util.analytics.AnalyticsUtil

internal class TimeOutRetryFragment : Fragment() {

    private lateinit var iTokenComponent: ItauItoken
    private lateinit var tvTimerCount: TextView
    private lateinit var tvTitle: TextView
    private lateinit var tvSubtitle: TextView
    /**
     * Null before onViewCreated and after onDestroyView. It is cancelled there so that a pending
     * tick never writes to a destroyed view.
     */
    private var timer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_time_out_retry, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackPage()
        bindViews(view)
        setTexts()
        // This runs last, after bindViews, because onTick writes tvTimerCount and getTimerCount
        // starts the animation on iTokenComponent.
        timer = getTimerCount().also { it.start() }
    }

    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    private fun trackPage() {
        // The page name joins the constant and the journey screen name with a colon, giving
        // Erro:TimeOut:Timer followed by a colon and that name.
        AnalyticsUtil.trackPage("$ANALYTICS_PAGE_TIMEOUT_TIMER:${ChatMessenger.initJourneyScreenAnalyticsName}")
    }

    private fun bindViews(view: View) {
        iTokenComponent = view.findViewById(R.id.timeout_retry_fragment_messenger_itoken_component)
        tvTimerCount = view.findViewById(R.id.timeout_retry_fragment_messenger_timer_count)
        tvTitle = view.findViewById(R.id.timeout_retry_fragment_messenger_count_title)
        tvSubtitle = view.findViewById(R.id.timeout_retry_fragment_messenger_count_subtitle)
    }

    private fun setTexts() {
        tvTitle.text = ChatMessenger.timeOutRetryObject.title
        tvSubtitle.text = ChatMessenger.timeOutRetryObject.subTitle
    }

    /**
     * Calling this builds the timer and, through also, starts the iToken animation right away. The
     * caller still has to call start on the returned timer.
     */
    private fun getTimerCount() =
        object: CountDownTimer(countDownMillisStart, countDownIntervalMillis) {

            override fun onTick(millisUntilFinished: Long) {
                // Remaining whole seconds
                val seconds = (millisUntilFinished / countDownIntervalMillis).toInt()
                // Integer division floors, so 4999 ms left gives 4. Values below ten are prefixed
                // with the decodeString result, while larger values are shown as plain digits.
                tvTimerCount.text = if (seconds < number10)
                    decodeString(true, intArrayOf(0, 1, 0, 1), byteArrayOf(0)).intern() + seconds
                else seconds.toString()
            }

            override fun onFinish()
            {/* Functionality not needed. */}
        }.also { iTokenComponent.startAnimation("", "", timeOutSeconds, timeOutSeconds) }

    companion object {
        private const val ANALYTICS_PAGE_TIMEOUT_TIMER = "Erro:TimeOut:Timer"
        private const val number10 = 10

        private const val countDownIntervalMillis = 1000L //One seconds
        /**
         * This is timeOutRetry plus one millisecond, so 30000 gives 30001. A first tick that
         * arrives right at start still floors to 30 rather than 29.
         */
        private val countDownMillisStart = (ChatMessenger.timeOutRetry + 1).toLong()

        /**
         * Whole seconds by integer division: 30000 gives 30 and 1500 gives 1. Both values read
         * ChatMessenger.timeOutRetry once, when the companion is first initialized, so later
         * changes are not seen.
         */
        private val timeOutSeconds = (ChatMessenger.timeOutRetry /1000).toInt()

        private val encodedChars = charArrayOf('\u0018')

        // Decodes an obfuscated string constant from encodedChars
        private fun decodeString(reverse: Boolean, params: IntArray, bits: ByteArray?): String {
            // The lock is held for the whole call because the loop counter is the shared
            // DecodeState5.index. The params array holds offset, length, shift and rotation, in
            // that order.
            synchronized(DecodeState5.lock) {
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                System.arraycopy(encodedChars, offset, chars, 0, length)
                if (bits != null) {
                    val decoded = CharArray(length)
                    DecodeState5.index = 0
                    var previous = '\u0000'
                    // When bits is given, each output char is twice the input char minus the
                    // previous output char, plus one where the bit is 1.
                    while (DecodeState5.index < length) {
                        if (bits[DecodeState5.index] == 1.toByte()) {
                            decoded[DecodeState5.index] = ((chars[DecodeState5.index].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            decoded[DecodeState5.index] = ((chars[DecodeState5.index].code shl 1) - previous.code).toChar()
                        }
                        previous = decoded[DecodeState5.index]
                        DecodeState5.index++
                    }
                    chars = decoded
                }
                // Rotates left by rotation positions, so the first rotation chars move to the end.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val rest = length - rotation
                    System.arraycopy(copy, 0, chars, rest, rotation)
                    System.arraycopy(copy, rotation, chars, 0, rest)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1]
                        DecodeState5.index++
                    }
                    chars = reversed
                }
                // Subtracts shift from every char code as the last step, after the reversal.
                if (shift > 0) {
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        chars[DecodeState5.index] = (chars[DecodeState5.index].code - params[2]).toChar()
                        DecodeState5.index++
                    }
                }
                return String(chars)
            }
        }
    }
}
