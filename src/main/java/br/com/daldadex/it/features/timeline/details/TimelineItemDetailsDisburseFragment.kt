/*
 * Shows one disbursement entry from the timeline and lets the user open a messenger chat about it.
 * The details object is read lazily from the fragment arguments. onViewCreated binds the views,
 * fills them from that object, starts observing the view model, tracks the screen and then builds
 * accessibility text from the filled views. Tapping the chat button asks
 * TimeLineItemDetailsViewModel for a messenger session, and the observed response either starts
 * the messenger activity or opens GenericErrorActivity. Companion helpers build the argument key
 * and other strings at run time from tables and numeric inputs.
 */
package br.com.daldadex.it.features.timeline.details

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseFragment
import br.com.daldadex.it.features.timeline.TimelineAdobeTracker
import br.com.daldadex.it.model.domain.attendance.messenger.RequestMessengerSessionVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsDisburse
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.extensions.setAccessibilityButton
import com.daldadex.iti.core.extensions.setAccessibilityHeader
import com.daldadex.iti.core.extensions.setOnSingleClickListener
import com.daldadex.iti.core.observeState
import javax.inject.Inject
import org.jetbrains.anko.internals.AnkoInternals

class TimelineItemDetailsDisburseFragment : BaseFragment(), TimelineAdobeTracker {

    @Inject
    lateinit var viewModelDetail: TimeLineItemDetailsViewModel

    private lateinit var transactionLabel: TextView
    private lateinit var valueText: TextView
    private lateinit var subtitleText: TextView
    private lateinit var chatButton: Button
    private lateinit var headerLayout: LinearLayout
    private lateinit var dateText: TextView

    /**
     * Read on first use, which happens in populateViews. The cast requires the arguments to hold a
     * TimelineItemDetailsDisburse under the key built by decodeTextC; otherwise the first access
     * throws.
     */
    private val details by lazy {
        arguments?.get(
            decodeTextC(
                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                charArrayOf(),
                charArrayOf(),
                charArrayOf(),
                Drawable.resolveOpacity(0, 0) - 1935751893
            ).intern()
        ) as TimelineItemDetailsDisburse
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        R.layout.fragment_timeline_item_details_disburse,
        container,
        false
    )

    /**
     * Order matters here. bindViews must run first because every later step touches the lateinit
     * views. setupAccessibility runs after populateViews because it reads the label and date text
     * those steps set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        populateViews()
        registerObservers()
        trackScreen()
        setupAccessibility()
    }

    // region View Binding
    private fun bindViews(view: View) {
        transactionLabel = view.findViewById(R.id.tvTimelineDetailTransactionLabel)
        dateText = view.findViewById(R.id.tvTimelineDetailTransactionDate)
        subtitleText = view.findViewById(R.id.tvManualAdjustmentSubtitle)
        valueText = view.findViewById(com.elrerix.mgm.R.id.tvTimelineDetailValue)
        chatButton = view.findViewById(com.elrerix.mgm.R.id.btTimelineChat)
        headerLayout = view.findViewById(R.id.layoutTimelineDetailsHeader)
    }

    private fun registerObservers() {
        viewModelDetail.response.observeState(this) {
            observeResponse(it)
        }
    }

    /**
     * Only success and error states act, and any other state is ignored. On success the origin is
     * taken from the details and passed with the context to the view model, which builds the
     * messenger intent that is started.
     */
    private fun observeResponse(response: StateResponse<RequestMessengerSessionVO>) {
        when (response) {
            is StateSuccess -> {
                val origin = details.messengerOriginConfig(requireContext()).origin()
                startActivity(
                    context?.let { viewModelDetail.intentMessengerActivity(origin, it) }
                )
            }
            is StateError -> showErrorScreen()
            else -> Unit
        }
    }

    private fun setupAccessibility() {
        transactionLabel.setAccessibilityHeader()

        // Replaces the substring produced by decodeTextB in the shown date with the localized
        // R.string.at text, falling back to a decodeTextA string when the fragment has no context.
        // It depends on bindDate having already set dateText.
        val formattedDate = dateText.text.toString().replace(
            decodeTextB(
                View.resolveSize(0, 0) + 1,
                SystemClock.elapsedRealtime().compareTo(0L) + 46,
                (AudioTrack.getMaxVolume().compareTo(0.0f) - 1).toChar()
            ).intern(),
            context?.getString(R.string.at) ?: decodeTextA(true, intArrayOf(), byteArrayOf()).intern()
        )

        // The header gets one content description that combines the label and the adjusted date,
        // in the order set by the format string's placeholders.
        headerLayout.contentDescription = context?.getString(
            R.string.timeline_details_header_accessibility,
            transactionLabel.text,
            formattedDate
        )

        chatButton.setAccessibilityButton()
    }

    // endregion

    // region Populate Data
    private fun populateViews() {
        setupChatButton()

        bindLabel()
        bindDate()
        bindValue()
    }

    /**
     * Both the text and its colour come from details, and resolving the colour needs a context, so
     * this must run while the fragment is attached.
     */
    private fun bindValue() = valueText.run {
        text = details.formattedValue()
        setTextColor(
            details.textValueColor(
                requireContext()
            )
        )
    }

    private fun bindDate() {
        dateText.text = details.formattedDate()
    }

    private fun bindLabel() {
        transactionLabel.text = details.formattedLabel(requireContext())
    }

    private fun setupChatButton() {
        // The tap does not open chat directly. It requests a messenger session, and the outcome
        // comes back through observeResponse.
        chatButton.setOnSingleClickListener {
            reloadDetails()
        }
    }
    // endregion

    // Messenger
    // region Messenger Handler
    private fun reloadDetails() {
        viewModelDetail.requestMessengerSession()
    }
    // endregion

    // region Tracker
    override fun trackScreen() = super<TimelineAdobeTracker>.trackScreen()
    // endregion


    // region Erro Handler
    private fun showErrorScreen() {
        // The intent carries four extras, each keyed by a decoded string: three string resources
        // and a false flag. The result is requested with code 100.
        startActivityForResult(context?.run {
            AnkoInternals.createIntent(
                this,
                GenericErrorActivity::class.java,
                arrayOf(
                    decodeTextA(false, intArrayOf(), byteArrayOf()).intern() to getString(R.string.error_message),
                    decodeTextA(false, intArrayOf(), byteArrayOf()).intern() to getString(R.string.payment_request_error_msg),
                    decodeTextB(
                        SystemClock.currentThreadTimeMillis().compareTo(-1L) + 22,
                        android.os.Process.myPid() shr 22,
                        (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                    ).intern() to getString(R.string.try_again),
                    decodeTextA(true, intArrayOf(), byteArrayOf()).intern() to false
                )
            )
        },
            100
        )
    }
    // endregion

    companion object {
        private val decodeTableA = charArrayOf()
        private val decodeTableB = charArrayOf()
        /**
         * decodeTextB multiplies this by the character index, so the first character of every
         * result is XORed only with its mask.
         */
        private const val decodeKeyB = -6635868056115136927L

        /**
         * All three values are XORed into every char that decodeTextC produces.
         */
        private const val decodeMaskC = '\u351c'
        private const val decodeSaltC = 0
        private const val decodeSeedC = 0L

        // Rebuilds a packed string from a slice of decodeTableA.
        private fun decodeTextA(reverse: Boolean, params: IntArray, bits: ByteArray?): String {
            // params holds, in order, the start offset into decodeTableA, the output length, a
            // code-point shift and a left rotation count, so it needs at least four entries.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var chars = CharArray(length)
            System.arraycopy(decodeTableA, start, chars, 0, length)
            // When bits is given, each char becomes twice its code plus its bit minus the previous
            // output char. For example, codes 10 and 20 with bits 1 and 0 give 21, then 40 minus
            // 21, which is 19.
            if (bits != null) {
                val doubled = CharArray(length)
                var previous = '\u0000'
                for (index in 0 until length) {
                    if (bits[index].toInt() == 1) {
                        doubled[index] = ((chars[index].code shl 1) + 1 - previous.code).toChar()
                    } else {
                        doubled[index] = ((chars[index].code shl 1) - previous.code).toChar()
                    }
                    previous = doubled[index]
                }
                chars = doubled
            }
            // Rotates left by rotation. With "abcde" and rotation 2, the last 2 slots take "ab"
            // and the first 3 take "cde", giving "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val rest = length - rotation
                System.arraycopy(copy, 0, chars, rest, rotation)
                System.arraycopy(copy, rotation, chars, 0, rest)
            }
            if (reverse) {
                val reversed = CharArray(length)
                for (index in 0 until length) {
                    reversed[index] = chars[length - index - 1]
                }
                chars = reversed
            }
            // Subtracts the shift from every code point only after the doubling, rotation and
            // reversal steps, so the steps always apply in this order.
            if (shift > 0) {
                for (index in 0 until length) {
                    chars[index] = (chars[index].code - params[2]).toChar()
                }
            }
            return String(chars)
        }

        // XORs a slice of decodeTableB with a position-dependent key.
        private fun decodeTextB(length: Int, offset: Int, mask: Char): String {
            // Each char is the table entry at offset plus index, XORed with index times decodeKeyB
            // and with the mask code. The Int and Char conversions then keep only the low 16 bits
            // of the long result.
            val chars = CharArray(length)
            for (index in 0 until length) {
                chars[index] = (decodeTableB[index + offset].code.toLong() xor
                        (index * decodeKeyB) xor
                        mask.code.toLong()).toInt().toChar()
            }
            return String(chars)
        }

        // Rolling-state decoder: each output char depends on the evolving key/carry arrays.
        private fun decodeTextC(seed: Char, keys: CharArray, state: CharArray, data: CharArray, increment: Int): String {
            // Working copies leave the caller's arrays unchanged. The loop indexes both copies up
            // to position 3, so each needs at least four entries.
            val key = keys.clone()
            val carry = state.clone()
            key[0] = (seed.code xor key[0].code).toChar()
            carry[2] = (carry[2].code + increment.toChar().code).toChar()
            val length = data.size
            val chars = CharArray(length)
            for (index in 0 until length) {
                // For index 0 these are 2 and 3. With key[0] = 1 and carry[2] = 5, mixed is 32718
                // + 5 = 32723, and carry[3] takes the quotient by 65535 of key[3]*32718 + 5.
                // key[3] then becomes 32723, and that new key[3] masks the output char.
                val next = (index + 2) % 4
                val last = (index + 3) % 4
                val mixed = ((key[index % 4].code * 32718 + carry[next].code) % 65535).toChar()
                carry[last] = ((key[last].code * 32718 + carry[next].code) / 65535).toChar()
                key[last] = mixed
                chars[index] = (key[last].code.toLong() xor
                        data[index].code.toLong() xor
                        decodeSeedC xor
                        decodeSaltC.toLong() xor
                        decodeMaskC.code.toLong()).toInt().toChar()
            }
            return String(chars)
        }
    }
}
