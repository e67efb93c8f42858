/*
 * Shows a bank-slip entry in the timeline: title, date, value, due date, an optional barcode and
 * up to two action buttons, all inflated from one layout in init. Callers fill text through the
 * setters and turn features on with the setHas methods. Barcode drawing waits for layout and then
 * asks the listener for the code. Clicks go to TimelineDetailsBankslipListener, and copying shows
 * a hint that is announced for accessibility and dismissed five seconds later.
 */
package br.com.daldadex.iti.sdk.customviews.timeline

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityEvent

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.extensions.showHintAlert
import br.com.daldadex.iti.sdk.customviews.utils.BitmapCodeUtil
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatAsBankslipCode
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toAccessibilityDescription
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toBarcodeValue
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toScaledSize
import br.com.daldadex.widgets.hintview.Hint

import com.google.zxing.BarcodeFormat

import crypto.DecodeState2

import kotlinx.android.synthetic.main.view_timeline_details_bankslip.view.*

class TimelineDetailsBankslipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // While this is null, every callback and the barcode lookup are skipped silently.
    private var listener: TimelineDetailsBankslipListener? = null

    init {
        inflate(context, R.layout.view_timeline_details_bankslip, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Label and value text are combined here, so text set after attaching is not reflected
        // until the view is attached again.
        updateContentDescriptions()
    }

    private fun updateContentDescriptions() {
        layoutTimelineDetailsBankslipInfo.layoutValue.contentDescription =
            "${tvBankslipValueLabel.text} ${tvBankslipValue.text}"
        layoutTimelineDetailsBankslipInfo.layoutDueDate.contentDescription =
            "${tvBankslipDueDateLabel.text} ${tvBankslipDueDate.text}"
    }

    fun setListener(listener: TimelineDetailsBankslipListener) {
        this.listener = listener
    }

    fun setTitle(title: String) {
        tvTimelineDetailTransactionLabel.text = title
    }

    fun setDate(date: String) {
        tvTimelineDetailTransactionDate.text = date
    }

    fun setBankslipValue(value: String) {
        tvBankslipValue.text = value
    }

    fun setBankslipDueDate(dueDate: String) {
        tvBankslipDueDate.text = dueDate
    }

    // Each call replaces the click listener on the code text. The formatted text stored here is
    // what later copies hand to the listener.
    fun showBarcode(bitmap: Bitmap?, code: String) {
        ivBankslipBarcode.setImageBitmap(bitmap)
        tvBankslipCode.text = code
        tvBankslipCode.contentDescription = code.toAccessibilityDescription()
        tvBankslipCode.setOnClickListener { onBarcodeClicked() }
    }

    fun setHasBarcode(hasBarcode: Boolean) {
        if (hasBarcode) {
            // Posted so this view has its measured width and height before drawBarcode sizes the
            // bitmap from them. A false value hides the whole barcode section and draws nothing.
            ivBankslipBarcode.post { drawBarcode() }
        } else {
            layoutBankslipBarcode.visibility = View.GONE
        }
    }

    private fun drawBarcode() {
        // getCode returns a non-null String, so only a null listener skips drawing.
        listener?.getCode()?.let { code ->
            val codeData = "${decodeString(
                TextUtils.getTrimmedLength("") + 1,
                ViewConfiguration.getKeyRepeatDelay() shr 16,
                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
            ).intern()}${code.toBarcodeValue()}"
            // The ITF bitmap encodes the decoded prefix plus toBarcodeValue of the code, while the
            // visible text uses formatAsBankslipCode, so the two come from different conversions
            // of the same code.
            showBarcode(
                BitmapCodeUtil.createBarcodeBitmap(
                    codeData,
                    width.toScaledSize(),
                    height.toScaledSize(),
                    BarcodeFormat.ITF
                ),
                code.formatAsBankslipCode()
            )
        }
    }

    // False returns early and leaves the button as it was, so it never hides a button shown
    // earlier.
    fun setHasCopyCodeButton(hasCopyButton: Boolean) {
        if (!hasCopyButton) return

        btTimelineDetailsFirst.visibility = View.VISIBLE
        btTimelineDetailsFirst.text = btTimelineDetailsFirst.context.getString(R.string.copy_code)
        btTimelineDetailsFirst.setOnClickListener {
            onCopyCodeClicked()
        }
    }

    fun setHasShareButton(hasShareButton: Boolean) {
        if (!hasShareButton) return

        btTimelineDetailsSecond.visibility = View.VISIBLE
        btTimelineDetailsSecond.text = btTimelineDetailsSecond.context.getString(R.string.share)
        btTimelineDetailsSecond.setOnClickListener { onShareClicked() }
    }

    // Share and help both use btTimelineDetailsSecond, so whichever is enabled last sets its label
    // and click handler.
    fun setHasHelpButton(hasHelpButton: Boolean) {
        if (!hasHelpButton) return

        btTimelineDetailsSecond.visibility = View.VISIBLE
        btTimelineDetailsSecond.text = btTimelineDetailsSecond.context.getString(R.string.help)
        btTimelineDetailsSecond.setOnClickListener { onHelpClicked() }
    }

    private fun onBarcodeClicked() {
        // Passes the displayed formatted text, not the raw value from getCode.
        listener?.onCopyClick(tvBankslipCode.text.toString())
        showCopiedHint()
    }

    private fun onCopyCodeClicked() {
        listener?.onCopyClick(tvBankslipCode.text.toString())
        showCopiedHint()
    }

    private fun onShareClicked() {
        listener?.onShareClick()
    }

    private fun onHelpClicked() {
        listener?.onHelpClick()
    }

    private fun showCopiedHint() {
        val hint = tvBankslipCode.showHintAlert(
            R.string.clipboard_doc,
            R.style.DocCodeHint
        )

        // Posted so the announcement runs after the hint has been shown.
        Handler().post {
            announceCopied(hint)
        }
    }

    private fun announceCopied(hint: Hint) {
        tvBankslipCode.apply {
            // A temporary description replaces the code's description, and the focus event makes
            // screen readers read it.
            contentDescription = resources.getString(R.string.clipboard_doc)
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }

        // Each copy posts its own dismissal after 5000 ms, so repeated copies dismiss their hints
        // one by one.
        postDelayed({ dismissHint(hint) }, 5000L)
    }

    private fun dismissHint(hint: Hint) {
        // Rebuilt from the current text, the same way showBarcode sets it.
        tvBankslipCode.contentDescription = tvBankslipCode.text.toString().toAccessibilityDescription()
        hint.dismiss()
    }

    // getCode is called only from drawBarcode, and onCopyClick receives the formatted code text.
    interface TimelineDetailsBankslipListener {
        fun onCopyClick(code: String)
        fun onShareClick()
        fun onHelpClick()
        fun getCode(): String
    }

    companion object {
        private val encodedChars: CharArray = charArrayOf(
            '0', '\ua629', '\ub9c7', '\u99e3', '\uf9ef', '\ud990', '\u398e', '\u19a0', 'v', '\u1f8c',
            '\u3fb6', '\u5fb2', '\u7fd1', 't', '\u1f84', '\u3fae', '\u5fab', '\u7fd1'
        )
        /**
         * Multiplied by the character index, and the product wraps around in Long arithmetic.
         */
        private val encodingKey: Long = 4214055357630586861L

        // Decodes a string of the given length stored in encodedChars at the given offset
        private fun decodeString(length: Int, offset: Int, key: Char): String =
            synchronized(DecodeState2.lock) {
                // Offset plus length must not exceed the 18 entries of encodedChars, or the read
                // throws.
                val chars = CharArray(length)
                // The counter is shared state, reset under the lock so concurrent callers cannot
                // interleave it.
                DecodeState2.index = 0
                while (DecodeState2.index < length) {
                    // At index 0 the key product is zero, so the first character is
                    // encodedChars[offset] xor key. toInt then toChar keeps only the low 16 bits.
                    chars[DecodeState2.index] = (encodedChars[DecodeState2.index + offset].code.toLong() xor
                        (DecodeState2.index * encodingKey) xor key.code.toLong()).toInt().toChar()
                    DecodeState2.index++
                }
                String(chars)
            }
    }
}
