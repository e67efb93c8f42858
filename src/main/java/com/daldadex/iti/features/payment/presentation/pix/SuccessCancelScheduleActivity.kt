/*
 * Shows the result screen once a Pix schedule has been cancelled, filled from a parcelable VO read
 * from the intent. onCreate must call readArguments before bindData and setClickListeners, because
 * both later steps read viewModel. If the extra is absent, nothing is bound and the receipt button
 * does nothing. The close button and back press both route to the payment receipt, while the
 * receipt button logs a cancellation and opens the transaction result.
 */
package com.daldadex.iti.features.payment.presentation.pix

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.extensions.boldSubstring
import br.com.daldadex.iti.sdk.customviews.extensions.colorSubstring
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import br.com.daldadex.iti.sdk.customviews.utils.toDate
import cipher.StringCipher
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.color
import com.daldadex.iti.core.extensions.formatToDateBrasil
import com.daldadex.iti.core.extensions.increaseAccessibility
import com.daldadex.iti.features.payment.PaymentRouter
import com.daldadex.iti.features.payment.R
import com.daldadex.iti.features.payment.analytics.scheduled.PixScheduledAdobeTracker
import javax.inject.Inject
import org.jetbrains.anko.dimen

class SuccessCancelScheduleActivity : BaseCoreActivity(R.layout.activity_success_cancel_schedule, true) {

    @Inject lateinit var paymentRouter: PaymentRouter
    @Inject lateinit var pixScheduledAdobeTracker: PixScheduledAdobeTracker

    /**
     * Stays null when the intent lacks the extra, which silently disables binding and the receipt
     * action.
     */
    private var viewModel: SuccessCancelScheduleVO? = null

    /**
     * Lazy, so each findViewById runs on first access, which happens in onCreate after
     * super.onCreate.
     */
    private val btnClose by lazy { findViewById<ButtonIcon>(R.id.btn_close) }

    private val title by lazy { findViewById<TextView>(R.id.title) }
    private val customerName by lazy { findViewById<TextView>(R.id.customer_name) }
    private val pixKey by lazy { findViewById<TextView>(R.id.pix_key) }
    private val notScheduled by lazy { findViewById<TextView>(R.id.not_scheduled) }
    private val value by lazy { findViewById<TextView>(R.id.value) }

    private val goToReceipt by lazy { findViewById<Button>(R.id.go_to_receipt) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, so an activity recreation logs the event again.
        pixScheduledAdobeTracker.trackScheduleConfirmationShown()
        title.increaseAccessibility()

        readArguments()
        bindData()
        setClickListeners()
    }

    private fun setClickListeners() {
        // Listeners are registered through the AppDynamics wrapper instead of
        // View.setOnClickListener directly.
        InstrumentationCallbacks.setOnClickListenerCalled(btnClose, ::goToHome)
        InstrumentationCallbacks.setOnClickListenerCalled(goToReceipt, ::onGoToReceiptClicked)
    }

    private fun readArguments() {
        viewModel = intent.extras?.getParcelable("success_cancel_schedule_vo")
    }

    private fun bindData() {
        val paymentVO = viewModel ?: return

        val forName = getString(R.string.for_name, paymentVO.name)
        customerName.text = forName.color(
            4,
            R.dimen.fontSize_16,
            R.color.black_dark_2A2A2A,
            this,
            forName.length
        )

        pixKey.text = paymentVO.keyPixTransaction

        // The 16sp size covers indexes 0 to 2, so a totalValue shorter than two characters makes
        // setSpan throw IndexOutOfBoundsException.
        value.text = SpannableString(paymentVO.totalValue).apply {
            setSpan(AbsoluteSizeSpan(dimen(R.dimen.fontSize_16)), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }

        // The date pattern comes from decryptString. Its seed is a 6-character substring length
        // minus 5, which is 1, and substring throws if action_expand has fewer than 26 characters.
        paymentVO.scheduleDate.toDate(false).formatToDateBrasil(
            decryptString(
                resources.getString(R.string.action_expand).substring(20, 26).length - 5,
                charArrayOf()
            ).intern()
        ).apply {
            // The formatted date is inserted into the sentence, then that same substring is made
            // bold and coloured.
            getString(R.string.not_schedule_date_format, this)
                .boldSubstring(this)
                .also { notScheduled.setText(it, TextView.BufferType.SPANNABLE) }
            notScheduled.colorSubstring(this, R.color.black_dark_2A2A2A)
        }
    }

    /**
     * Goes to the payment receipt, the same target as onBackPressed.
     */
    private fun goToHome(view: View) {
        paymentRouter.goToPaymentReceipt(this@SuccessCancelScheduleActivity)
    }

    /**
     * When the VO is missing it returns before tracking, so no cancellation event is sent.
     */
    private fun onGoToReceiptClicked(view: View) {
        val paymentVO = viewModel ?: return
        pixScheduledAdobeTracker.trackScheduleCancelled()
        paymentRouter.goToTransactionResult(this, paymentVO.cancelPixScheduleResponse)
    }

    override fun onBackPressed() {
        paymentRouter.goToPaymentReceipt(this@SuccessCancelScheduleActivity)
    }

    companion object {

        /**
         * Mixed into every output character and also passed to StringCipher.expand.
         */
        private const val STRING_KEY: Long = 7387045079646334839L

        // Decodes strings that are stored in obfuscated form.
        private fun decryptString(seed: Int, encrypted: CharArray): String {
            // StringCipher's index and offset are shared static fields, so concurrent calls
            // without this lock would overwrite each other's loop position.
            synchronized(StringCipher.lock) {
                val chars = StringCipher.expand(STRING_KEY, encrypted, seed)
                StringCipher.index = 4
                while (StringCipher.index < chars.size) {
                    StringCipher.offset = StringCipher.index - 4
                    // For each character from position 4 on, it XORs with one of the first four
                    // characters, picked by index % 4, and with offset times STRING_KEY. For
                    // example, index 5 uses chars[1] and 1 * STRING_KEY.
                    chars[StringCipher.index] = (chars[StringCipher.index].code.toLong() xor
                        chars[StringCipher.index % 4].code.toLong() xor
                        (StringCipher.offset * STRING_KEY)).toInt().toChar()
                    StringCipher.index++
                }
                // The first four characters only feed the XOR and are left out of the returned
                // string.
                return String(chars, 4, chars.size - 4)
            }
        }
    }
}
