/*
 * Shows the success receipt after a payment request is sent. onCreate inflates the layout, then
 * showStateFromIntent reads a RequestPaymentSentTypeState extra and sends its receipt to one of
 * three renderers by subtype. Each renderer first calls showSentDetails for the icon, amount and
 * date, then fills its own fields and fires one tracking event. The companion object holds a
 * string decoder, which rebuilds the extra key, and two counters shared by every instance that
 * nearly every method advances. Back navigation opens the home screen.
 */
package br.com.daldadex.it.features.receive.requestpayment.requestsent

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.MotionEvent
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseActivity
import br.com.daldadex.it.features.receive.ReceiveAdobeTracker
import br.com.daldadex.iti.sdk.customviews.receipt.ReceiptSuccessVO
import br.com.daldadex.iti.sdk.customviews.receipt.TransactionReceiptView
import com.daldadex.iti.common.navigate.home.NavigateHome
import com.daldadex.iti.core.extensions.setVisible
import crypto.DecodeState2

class RequestPaymentSentActivity : BaseActivity(), ReceiveAdobeTracker {
    /**
     * Fires the screen-view event; within this class only the single-request path calls it.
     */
    override fun trackScreenView() {
        stateCounter = (stateIndex + 45) % 128
        if (stateCounter % 2 == 0) {
            // super<ReceiveAdobeTracker> selects the interface's implementation rather than any
            // from BaseActivity.
            super<ReceiveAdobeTracker>.trackScreenView()
            throw NullPointerException()
        } else {
            super<ReceiveAdobeTracker>.trackScreenView()
        }
        stateCounter = (stateIndex + 37) % 128
        if (stateCounter % 2 != 0) {
            return
        }
        throw NullPointerException()
    }

    /**
     * Fires the page-switch event; the batch and split renderers call it.
     */
    override fun trackPageSwitch() {
        stateCounter = (stateIndex + 95) % 128
        stateCounter % 2
        super<ReceiveAdobeTracker>.trackPageSwitch()
        stateCounter = (stateIndex + 73) % 128
        if (stateCounter % 2 != 0) {
            return
        }
        throw NullPointerException()
    }


    companion object {
        /**
         * Character table read by decryptString; each call decodes the slice given by start and
         * length.
         */
        private lateinit var encodedChars: CharArray
        /**
         * Per-position multiplier in decoding: position i is mixed with i times this value.
         */
        private var xorKey: Long = 0
        // Counters that drive the parity checks in the methods of this class.
        private var stateCounter: Int = 1
        /**
         * Paired with stateCounter; each update sets one counter from the other plus a constant,
         * reduced mod 128, so both stay within 0..127.
         */
        private var stateIndex: Int = 0

        // XOR-decodes `length` chars of encodedChars beginning at `start`.
        private fun decryptString(length: Int, start: Int, initialValue: Char): String {
            val result = CharArray(length)

            // DecodeState2.index is a loop variable held outside this class, so the whole loop
            // runs under its lock and concurrent decodes cannot interleave.
            synchronized(DecodeState2.lock) {
                DecodeState2.index = 0
                while (DecodeState2.index < length) {
                    // For position i, the result is the char at start+i XOR i*xorKey XOR
                    // initialValue, narrowed to 16 bits by toInt().toChar(). At i = 0 the key term
                    // is 0, so only initialValue applies.
                    val decodedChar = (encodedChars[DecodeState2.index + start].code.toLong() xor
                            (DecodeState2.index * xorKey) xor initialValue.code.toLong()).toInt().toChar()
                    result[DecodeState2.index] = decodedChar
                    DecodeState2.index++
                }
                return String(result)
            }
        }
        /**
         * Loads the table and key; this must run before any decryptString call, and the init block
         * ensures this by calling it first.
         */
        private fun initKeys() {
            encodedChars = charArrayOf()
            xorKey = -7033460118801188836L
        }
        init {
            initKeys()
            stateIndex = (stateCounter + 91) % 128
            if (stateIndex % 2 != 0) {
                60 / 0
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        stateCounter = (stateIndex + 125) % 128
        stateCounter % 2
        super.onCreate(savedInstanceState)
        // The layout must be set before showStateFromIntent, because every renderer looks up
        // R.id.tReceiptView in it.
        setContentView(R.layout.activity_request_payment_sent)
        showStateFromIntent()
        stateIndex = (stateCounter + 89) % 128
        if (stateIndex % 2 != 0) {
            throw NullPointerException()
        }
    }


    private fun showStateFromIntent() {
        stateCounter = (stateIndex + 9) % 128
        stateCounter % 2
        // The extra key is decoded at runtime, with its length and offset computed from characters
        // of the package name; intern() returns the canonical instance of the key.
        val result = intent.getParcelableExtra<RequestPaymentSentTypeState>(decryptString(packageName.codePointAt(10) - 98, 68 - MotionEvent.axisFromString(""), (packageName.codePointAt(6) + 57243).toChar()).intern())
        // A missing extra skips all rendering, so the layout stays as inflated.
        if (result != null) {
            stateIndex = (stateCounter + 13) % 128
            if (stateIndex % 2 != 0) {
                throw NullPointerException()
            } else if (result is BatchRequestPaymentSuccess) {
                showBatchSuccess(result.receipt)
                return
            }
            if (result is RequestPaymentSuccess) {
                showRequestSuccess(result.receipt)
                stateIndex = (stateCounter + 21) % 128
                stateIndex % 2
            } else if (result is SplitRequestPaymentSuccess) {
                showSplitSuccess(result.receipt)
            }
        }
    }

    /**
     * Single-recipient receipt: the header names the recipient, and the full name and phone appear
     * below it.
     */
    private fun showRequestSuccess(receiptVO: ReceiptSuccessVO) {
        trackScreenView()
        showSentDetails(receiptVO)

        val transactionReceiptView = findViewById<TransactionReceiptView>(R.id.tReceiptView)
        val string = transactionReceiptView.context.getString(R.string.sended_charge_for_name, receiptVO.nickName)
        transactionReceiptView.addressNameText.text = SpannableString(string).apply {
            // Bolds from index 25 to the end, so the formatted text needs at least 25 chars; for
            // example, a 40-char result bolds chars 25 to 39.
            setSpan(StyleSpan(Typeface.BOLD), 25, this.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        transactionReceiptView.addressNameText.setLineSpacing(0f, 1.2f)
        transactionReceiptView.addressNickNameText.setVisible(true)
        transactionReceiptView.addressNickNameText.text = receiptVO.fullName
        transactionReceiptView.addresseePhoneText.text = transactionReceiptView.addresseePhoneText.context.getString(R.string.phone_prefix, receiptVO.phoneFormatted)
        // Screen readers get a separate spoken phrase for the phone instead of the visible
        // prefixed text.
        transactionReceiptView.addresseePhoneText.contentDescription = transactionReceiptView.addresseePhoneText.context.getString(R.string.phone_accessibility, receiptVO.phoneFormatted)
        transactionReceiptView.addresseePhoneText.setVisible(true)
        stateCounter = (stateIndex + 95) % 128
    }

    /**
     * Multi-charge receipt: hides the recipient name and shows how many charges were sent.
     */
    private fun showBatchSuccess(receiptVO: ReceiptSuccessVO) {
        trackPageSwitch()
        showSentDetails(receiptVO)

        val transactionReceiptView = findViewById<TransactionReceiptView>(R.id.tReceiptView)
            transactionReceiptView.receiptTitleText.text = getString(R.string.request_payment_batch_title)
            transactionReceiptView.addressNameText.setVisible(false)
            transactionReceiptView.disclaimerText.text = transactionReceiptView.disclaimerText.context.getString(R.string.message_sucess_batch_request_payment)
            transactionReceiptView.divisorRecharge.setVisible(true)
            // String.format inserts quantityCharges into the resource text; bold starts at index
            // 26, so the result needs at least 26 chars.
            transactionReceiptView.divisorRecharge.text = String.format(transactionReceiptView.divisorRecharge.context.getString(R.string.description_batch_request_payment), receiptVO.quantityCharges).let {
                SpannableString(it).apply {
                    setSpan(StyleSpan(Typeface.BOLD), 26, it.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }

        stateCounter = (stateIndex + 125) % 128
        stateCounter % 2
    }

    /**
     * Sets the same fields and texts as showBatchSuccess, and also sets the success image again
     * after showSentDetails has set it.
     */
    private fun showSplitSuccess(receiptVO: ReceiptSuccessVO) {
        trackPageSwitch()
        showSentDetails(receiptVO)

        val transactionReceiptView = findViewById<TransactionReceiptView>(R.id.tReceiptView)
        transactionReceiptView.let {
            it.receiptTitleText.text = getString(R.string.request_payment_batch_title)
            it.setImageStateSuccess(R.drawable.ic_exito)
            it.addressNameText.setVisible(false)
            it.disclaimerText.text = it.disclaimerText.context.getString(R.string.message_sucess_batch_request_payment)
            it.divisorRecharge.setVisible(true)
            it.divisorRecharge.text = String.format(it.divisorRecharge.context.getString(R.string.description_batch_request_payment), receiptVO.quantityCharges).let {
                SpannableString(it).apply {
                    setSpan(StyleSpan(Typeface.BOLD), 26, it.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
        }

        stateIndex = (stateCounter + 93) % 128
        stateIndex % 2
    }

    /**
     * Fills the fields shared by all three outcomes; each renderer calls it before its own fields,
     * so those can override what it sets.
     */
    private fun showSentDetails(receiptVO: ReceiptSuccessVO) {
        stateCounter = (stateIndex + 125) % 128
        stateCounter % 2
        val transactionReceiptView = findViewById<TransactionReceiptView>(R.id.tReceiptView)
            transactionReceiptView.setImageStateSuccess(R.drawable.ic_exito)
            transactionReceiptView.setSentValueText(receiptVO.amount)
            transactionReceiptView.date.text = receiptVO.dateFormatted
            // Gives screen readers the date with a spoken prefix, while the visible text shows the
            // bare date.
            transactionReceiptView.date.contentDescription = transactionReceiptView.date.context.getString(R.string.acs_request_sent_date_prefix, receiptVO.dateFormatted)
        stateIndex = (stateCounter + 25) % 128
        stateIndex % 2

    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        stateIndex = (stateCounter + 57) % 128
        if (stateIndex % 2 != 0) {
            NavigateHome.openHome(this)
        } else {
            NavigateHome.openHome(this)
        }

    }
}
