/*
 * Shows a full-screen error page whose title, message, illustration and buttons are chosen by
 * companion factory methods before the fragment is attached. Each factory creates an instance and
 * fills its privately settable properties. onCreateView then reads them once to bind the inflated
 * views, wire the close and go-it buttons and report a page view. Analytics go through an optional
 * AnalyticsGenericError, so an instance built without one, such as the try-again page, sends no
 * events. Analytics labels and the input-method service name are produced at run time by companion
 * decoding helpers that hold shared locks while they run.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.custom

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import br.com.daldadex.sdk.android.auth_ui_tokpag.R
import br.com.daldadex.sdk.android.auth_ui_tokpag.util.AccessibilityUtils
import br.com.daldadex.sdk.android.auth_ui_tokpag.util.gone
import br.com.daldadex.sdk.android.auth_ui_tokpag.util.visible
import br.com.daldadex.sdk.android.core.BackendClient
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import crypto.CipherState3
import crypto.DecodeState
import crypto.DecodeState3
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class GenericErrorFragment : Fragment() {

    /**
     * Drawable for the illustration; when null, onCreateView falls back to
     * hero_errorloading_onlight.
     */
    var imageRes: Int? = null
        private set

    /**
     * Decides whether btGoIt is visible or gone; its click listener is attached in both cases.
     */
    var visibleBtnGoIt: Boolean = false
        private set

    /**
     * Page label sent with every analytics event from this screen; stays empty when a factory
     * never assigns it.
     */
    var pageNameSections: String = ""
        private set

    var title: String = ""
        private set
    var message: String = ""
        private set

    /**
     * Run by the close button and by the system back action; the default does nothing, so an
     * instance built without a factory keeps the user on this page.
     */
    var onCloseAction: () -> Unit = {}
        private set

    var onGoItAction: () -> Unit = {}
        private set

    /**
     * Bound in onCreateView; reading any of these before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var btErrorClose: IdsIconButton
    private lateinit var btGoIt: IdsMainButton
    private lateinit var titleTV: IdsText
    private lateinit var messageTV: IdsText
    private lateinit var imageIV: AppCompatImageView
    /**
     * Each track method does nothing while this is null.
     */
    var analyticsGenericError: AnalyticsGenericError? = null
        private set

    /**
     * The views are bound only here, from the property values at this moment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.itausdkauth_fragment_generic_error, container, false)

        titleTV = view.findViewById(R.id.tvErrorTitle)
        messageTV = view.findViewById(R.id.tvErrorDescription)
        imageIV = view.findViewById(R.id.ivIllustration)
        btErrorClose = view.findViewById(R.id.btErrorClose)
        btGoIt = view.findViewById(R.id.itausdkauth_go_it)

        titleTV.setText(title)
        messageTV.setText(message)
        imageIV.setImageResource(imageRes ?: R.drawable.hero_errorloading_onlight)

        // The analytics event is sent before the callback runs, so it goes out whatever the
        // callback does to the fragment.
        btErrorClose.setOnClickListener {
            trackClose()
            onCloseAction()
        }

        if (visibleBtnGoIt) {
            btGoIt.visible()
        } else {
            btGoIt.gone()
        }

        btGoIt.setOnClickListener {
            trackGoIt()
            onGoItAction()
        }

        // These run on every view creation, so a recreated view reports the page view again.
        trackGenericError()
        checkForAccessibility()
        hideKeyboard()

        // Bound to viewLifecycleOwner, so the callback is dropped when the view is destroyed;
        // while active it consumes back presses and calls only onCloseAction, without the
        // trackClose event that the close button sends.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onCloseAction()
            }
        })

        return view
    }

    /**
     * Asks the input-method service to hide the soft keyboard for the activity window's token.
     */
    private fun hideKeyboard() {
        // The service name is produced by decodeString with a computed key instead of a literal.
        val imm = activity?.getSystemService(
            decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 3257, charArrayOf()).intern()
        ) as InputMethodManager
        // Returns with no effect when the window or its decor view is unavailable.
        imm.hideSoftInputFromWindow((activity?.window?.decorView?.rootView ?: return).applicationWindowToken, 0)
    }

    /**
     * Marks the title as a heading for screen readers and, when TalkBack is on, moves focus to the
     * close button.
     */
    private fun checkForAccessibility() {
        AccessibilityUtils.setViewAsHeading(titleTV)
        // Uses the SDK-wide context from BackendClient; without one, the heading is still set but
        // focus is not moved.
        val context: Context = BackendClient.getContext() ?: return
        if (AccessibilityUtils.isTalkBackEnabled(context)) {
            // The focus change runs one second later on a newly created single-thread scheduled
            // executor.
            Executors.newSingleThreadScheduledExecutor()
                .schedule({
                    with(btErrorClose) {
                        isFocusable = true
                        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        requestFocus()
                        isFocusableInTouchMode = true
                    }
                }, 1, TimeUnit.SECONDS)
        }
    }

    /**
     * Sends the page label with an action name decoded at run time.
     */
    private fun trackClose() {
        analyticsGenericError?.eventAction(
            pageNameSections,
            decodeString(1930 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf()).intern()
        )
    }

    /**
     * Like trackClose, with its own decoded action name for the go-it button.
     */
    private fun trackGoIt() {
        analyticsGenericError?.eventAction(
            pageNameSections,
            decodeString(62563 - Color.blue(0), charArrayOf()).intern()
        )
    }

    private fun trackGenericError() {
        analyticsGenericError?.eventPage(pageNameSections)
    }

    companion object {

        /**
         * Mask XORed into every char in decodeString; only its low 16 bits survive the final
         * toChar.
         */
        private const val STRING_MASK = -8319248938538558318L

        /**
         * Source that decodeShuffled copies slices from.
         */
        private val reversedCharTable = charArrayOf()
        /**
         * useByteIndices is checked before useCharIndices in decodeIndexed, so the byte-index
         * branch runs first whenever it is on.
         */
        private val useByteIndices = true
        /**
         * Table decodeIndexed reads through its indices; lookupCharShift is subtracted from each
         * char read.
         */
        private val lookupCharTable = charArrayOf()
        private val lookupCharShift = 240
        private val useCharIndices = true

        @JvmStatic
        fun instanceToggleNotEnabled(context: Context,
                                     onClose: () -> Unit,
                                     onGoIt: () -> Unit,
                                     analyticsGenericError: AnalyticsGenericError): GenericErrorFragment {
            return GenericErrorFragment().apply {
                title = context.getString(R.string.toggle_not_enabled_title)
                message = context.getString(R.string.toggle_not_enabled_description)
                imageRes = R.drawable.hero_errortoggle_onlight
                onCloseAction = onClose
                visibleBtnGoIt = true
                onGoItAction = onGoIt
                pageNameSections = decodeShuffled(false, intArrayOf(), byteArrayOf()).intern()
                this.analyticsGenericError = analyticsGenericError
            }
        }
        /**
         * Unauthorized-payment page: only the close button is shown, so onGoItAction keeps its
         * empty default.
         */
        fun instanceOfUnauthorizedPayment(context: Context,
                                     onClose: () -> Unit,
                                     analyticsGenericError: AnalyticsGenericError): GenericErrorFragment {
            return GenericErrorFragment().apply {
                title = context.getString(R.string.unauthorized_payment_title)
                message = context.getString(R.string.unauthorized_payment_description)
                imageRes = R.drawable.hero_errortoggle_onlight
                onCloseAction = onClose
                visibleBtnGoIt = false
                pageNameSections = decodeIndexed(byteArrayOf(), Process.getGidForName("") + 128, null, null).intern()
                this.analyticsGenericError = analyticsGenericError
            }
        }

        /**
         * Exceeded-biometry page; its parameters take onGoIt before onClose, so callers must match
         * that order.
         */
        fun instanceOfExceededTryingBiometryError(
            context: Context,
            onGoIt: () -> Unit,
            onClose: () -> Unit,
            analyticsGenericError: AnalyticsGenericError
        ): GenericErrorFragment =
            GenericErrorFragment().apply {
                title = context.getString(R.string.exceeded_trying_biometry_error_title)
                message = context.getString(R.string.exceeded_trying_biometry_error_description)
                imageRes = R.drawable.hero_errorloading_onlight
                onCloseAction = onClose
                visibleBtnGoIt = true
                onGoItAction = onGoIt
                // The call and arguments are the same as in instanceToggleNotEnabled, so both
                // pages send the same label.
                pageNameSections = decodeShuffled(false, intArrayOf(), byteArrayOf()).intern()
                this.analyticsGenericError = analyticsGenericError
            }


        /**
         * Try-again page: no analytics object is set, so no events are sent and pageNameSections
         * stays empty.
         */
        fun instanceOfTryAgain(context: Context, onClose: () -> Unit, onGoIt: () -> Unit): GenericErrorFragment {
            return GenericErrorFragment().apply {
                title = context.getString(R.string.fail_loading_title)
                message = context.getString(R.string.fail_loading_message)
                imageRes = R.drawable.hero_errorloading_onlight
                visibleBtnGoIt = true
                onCloseAction = onClose
                onGoItAction = onGoIt
            }
        }

        // Decodes an obfuscated string constant by XOR-ing each char with its position, the key and a fixed mask.
        private fun decodeString(key: Int, chars: CharArray): String {
            // The key and loop index live in the shared DecodeState, so the lock is held for the
            // whole loop.
            synchronized(DecodeState.lock) {
                DecodeState.key = key
                val decoded = CharArray(chars.size)
                DecodeState.index = 0
                while (DecodeState.index < chars.size) {
                    // Char code is XORed with index*key, widened to Long, XORed with STRING_MASK
                    // and truncated; at index 0 the key term is zero, while at index 2 with key 5
                    // the code is first XORed with 10.
                    decoded[DecodeState.index] =
                        ((chars[DecodeState.index].code xor (DecodeState.index * DecodeState.key)).toLong() xor STRING_MASK)
                            .toInt().toChar()
                    DecodeState.index++
                }
                return String(decoded)
            }
        }

        // Decodes an obfuscated string constant from a slice of the char table: unpacks bits, rotates, reverses and shifts.
        private fun decodeShuffled(reverse: Boolean, params: IntArray, bits: ByteArray?): String {
            synchronized(DecodeState3.lock) {
                // params holds start, length, shift and rotation in that order.
                val start = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                // Copies length chars from reversedCharTable starting at start; a range past the
                // table's end throws.
                System.arraycopy(reversedCharTable, start, chars, 0, length)
                if (bits != null) {
                    val unpacked = CharArray(length)
                    DecodeState3.index = 0
                    var previous = '\u0000'
                    // Each output is twice the input code plus the bit, minus the previous output:
                    // input 50 with bit 1 and previous 0 gives 101, then input 60 with bit 0 gives
                    // 120 - 101 = 19.
                    while (DecodeState3.index < length) {
                        if (bits[DecodeState3.index].toInt() == 1) {
                            unpacked[DecodeState3.index] =
                                ((chars[DecodeState3.index].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            unpacked[DecodeState3.index] =
                                ((chars[DecodeState3.index].code shl 1) - previous.code).toChar()
                        }
                        previous = unpacked[DecodeState3.index]
                        DecodeState3.index++
                    }
                    chars = unpacked
                }
                // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val rest = length - rotation
                    System.arraycopy(copy, 0, chars, rest, rotation)
                    System.arraycopy(copy, rotation, chars, 0, rest)
                }
                // Reversal runs after rotation, so swapping the two steps changes the result.
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState3.index = 0
                    while (DecodeState3.index < length) {
                        reversed[DecodeState3.index] = chars[length - DecodeState3.index - 1]
                        DecodeState3.index++
                    }
                    chars = reversed
                }
                // Subtracts the shift from every char as the last step.
                if (shift > 0) {
                    DecodeState3.index = 0
                    while (DecodeState3.index < length) {
                        chars[DecodeState3.index] = (chars[DecodeState3.index].code - params[2]).toChar()
                        DecodeState3.index++
                    }
                }
                return String(chars)
            }
        }

        // Decodes an obfuscated string constant by looking up reversed indices in the char table.
        private fun decodeIndexed(byteIndices: ByteArray, offset: Int, charIndices: CharArray?, intIndices: IntArray?): String {
            // Length and index live in the shared CipherState3, guarded by its lock.
            synchronized(CipherState3.lock) {
                val table = lookupCharTable
                val shift = lookupCharShift
                if (useByteIndices) {
                    CipherState3.length = byteIndices.size
                    val decoded = CharArray(CipherState3.length)
                    CipherState3.index = 0
                    // Output position i reads the index at length-1-i, so indices are taken from
                    // the end: indices 3 and 7 with offset 1 give table[8] then table[4], each
                    // minus the shift.
                    while (CipherState3.index < CipherState3.length) {
                        decoded[CipherState3.index] =
                            (table[byteIndices[CipherState3.length - 1 - CipherState3.index] + offset].code - shift).toChar()
                        CipherState3.index++
                    }
                    return String(decoded)
                }
                // Char indices have offset subtracted instead of added, and charIndices must be
                // non-null here.
                if (useCharIndices) {
                    CipherState3.length = charIndices!!.size
                    val decoded = CharArray(CipherState3.length)
                    CipherState3.index = 0
                    while (CipherState3.index < CipherState3.length) {
                        decoded[CipherState3.index] =
                            (table[charIndices[CipherState3.length - 1 - CipherState3.index].code - offset].code - shift).toChar()
                        CipherState3.index++
                    }
                    return String(decoded)
                }
                // Int indices are the last mode, with offset subtracted as in the char branch.
                CipherState3.length = intIndices!!.size
                val decoded = CharArray(CipherState3.length)
                CipherState3.index = 0
                while (CipherState3.index < CipherState3.length) {
                    decoded[CipherState3.index] =
                        (table[intIndices[CipherState3.length - 1 - CipherState3.index] - offset].code - shift).toChar()
                    CipherState3.index++
                }
                return String(decoded)
            }
        }
    }
}
