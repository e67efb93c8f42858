/*
 * Lets the user pick a reason for cancelling a transaction and then asks the view model to reverse
 * it. onCreate wires the reason view's callbacks, subscribes to two view-model streams and then
 * reads the transaction id and requests the reasons. Loaded reasons are mapped into view models
 * for the reason view, whose selection callbacks store the chosen reason and enable the confirm
 * button. Confirming tracks the reason's description and calls performReversal; the outcome opens
 * a success screen or one of several GenericErrorActivity variants. Intent extra keys are built at
 * run time by two companion decoders that share static state behind locks.
 */
package br.com.daldadex.it.features.timeline.cancellation

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseActivity
import br.com.daldadex.it.features.timeline.TimelineAdobeTracker
import br.com.daldadex.it.model.presentation.transaction.PerformTransactionState
import br.com.daldadex.it.model.status.observe
import br.com.daldadex.it.router.ModularizationRouterImpl
import br.com.daldadex.iti.deleteaccount.domain.models.CancellationReason
import br.com.daldadex.iti.deleteaccount.domain.models.CancellationReasonsResponse
import br.com.daldadex.iti.sdk.customviews.cancellationreason.CancellationModel
import br.com.daldadex.iti.sdk.customviews.cancellationreason.CancellationReasonView
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import crypto.CipherState2
import crypto.StringDecryptor
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_cancellation_receipt_reasons.*
import org.jetbrains.anko.intentFor

class CancellationReceiptReasonsActivity :
    BaseActivity(R.layout.activity_cancellation_receipt_reasons, true),
    CancellationReasonView.UseComboSelect,
    TimelineAdobeTracker {

    /**
     * Injected before onCreate runs; every flow in this screen goes through it.
     */
    @Inject
    lateinit var viewModel: CancellationReceiptViewModel

    /**
     * Set from the launching intent; performReversal reads it on confirmation.
     */
    private lateinit var transactionId: String
    /**
     * Holds the last reasons list delivered by the view model; replaced on each success emission.
     */
    private lateinit var reasons: List<CancellationReason>
    /**
     * Written only by onReasonSelected, so confirming before any selection throws on this lateinit
     * read.
     */
    private lateinit var selectedReason: CancellationReason

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this activity as the reason view's listener, so onReasonSelected and
        // onSelectionChanged arrive here.
        rlCancellationReceiptReasonsContainers.setCancellationViewEvents(this)
        observeViewModel()
        // Runs after observeViewModel so the reasons request it fires already has a subscriber for
        // its result.
        initTransactionFromIntent()
    }

    private fun observeViewModel() {
        // Any perform state other than the four named outcomes, including unexpected ones, falls
        // through to the generic error screen.
        observe(viewModel.getPerformState(), this) { state ->
            when (state) {
                is PerformTransactionState.Success -> startActivity(intentFor<CancellationReceiptSuccessActivity>())
                is PerformTransactionState.CancellationReceiptAccountProblem -> showAccountErrorScreen()
                is PerformTransactionState.CancellationReceiptBalanceProblem -> showBalanceErrorScreen()
                is PerformTransactionState.CannotCancelPaymentAfterNinetyDays -> showCancelAfterNinetyDaysError()
                else -> showGenericErrorScreen()
            }
        }
        // Only success and error states act here; other states (for example loading) are ignored.
        observe(viewModel.getCancellationReasons(), this) { state ->
            when (state) {
                is StateSuccess<CancellationReasonsResponse> -> {
                    // The list is stored before rendering so the field and the view stay in step.
                    reasons = state.data.reasons
                    renderReasons()
                }
                is StateError -> showGenericErrorScreen()
                else -> Unit
            }
        }
    }

    private fun renderReasons() {
        // Copies id, code and description one-to-one, so onReasonSelected can rebuild an equal
        // CancellationReason from the view's model.
        val models = reasons.map { CancellationModel(it.id, it.code, it.description) }
        rlCancellationReceiptReasonsContainers.setSelectedReason(models)
    }

    private fun initTransactionFromIntent() {
        // The cast to String throws if the extra is absent or of another type, so the caller must
        // always supply it. The reasons load and the click wiring follow, so neither happens
        // without a transaction id.
        transactionId = intent.extras?.get(decodeChars(1 - TextUtils.indexOf("", "", 0), charArrayOf()).intern()) as String
        viewModel.loadCancellationReasons()
        // The click goes through the instrumentation helper, which forwards the view to
        // onConfirmCancellation.
        InstrumentationCallbacks.setOnClickListenerCalled(btCancellationReceiptOption) { view -> onConfirmCancellation(view) }
    }

    override fun onReasonSelected(model: CancellationModel) {
        // Replaces any earlier choice; only the last selected reason is used on confirmation.
        selectedReason = CancellationReason(id = model.id, code = model.code, description = model.description)
    }

    override fun onSelectionChanged() {
        // Enabling is one-way: nothing in this class disables the button again after a first
        // selection.
        if (!btCancellationReceiptOption.isEnabled) btCancellationReceiptOption.isEnabled = true
    }

    private fun showAccountErrorScreen() {
        // Unlike the other error screens, the account case records a page view before navigating.
        trackPageView()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        startActivity(
            intentFor<GenericErrorActivity>(
                decodeChars(packageName.length - 11, charArrayOf()).intern() to getString(R.string.timeline_cancel_receipt_account_error_title),
                decodeChars(if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1, charArrayOf()).intern() to getString(R.string.timeline_cancel_receipt_account_error_description),
                decodeChars(resources.getString(R.string.FaceTec_feedback_face_not_looking_straight_ahead).substring(7, 9).codePointAt(1) - 96, charArrayOf()).intern() to false,
                decodeBlocks(12 - Process.getGidForName(""), intArrayOf()).intern() to true,
                decodeChars(1 - Color.red(0), charArrayOf()).intern() to true
            )
        )
    }

    private fun showBalanceErrorScreen() {
        // The balance case records a screen leave instead, and it is the only screen here that
        // also passes a button label and a router destination name.
        trackScreenLeave()
        val maxVolume = AudioTrack.getMaxVolume()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // Each pair maps a run-time built key to a title, description, flags or, last, the
        // destination name taken from a fresh ModularizationRouterImpl.
        startActivity(
            intentFor<GenericErrorActivity>(
                decodeChars(resources.getString(R.string.KMC_LO_SUBMIT_PNG).substring(0, 88).length - 87, charArrayOf()).intern() to getString(R.string.timeline_cancel_receipt_balance_error_title),
                decodeChars(applicationInfo.targetSdkVersion - 33, charArrayOf()).intern() to getString(R.string.timeline_cancel_receipt_balance_error_description),
                decodeChars(if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1, charArrayOf()).intern() to false,
                decodeBlocks(packageName.length + 1, intArrayOf()).intern() to true,
                decodeChars(if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1, charArrayOf()).intern() to true,
                decodeBlocks(resources.getString(R.string.KMC_LO_SERVER_URL_NOT_SET_DESC).substring(0, 59).codePointAt(5) - 74, intArrayOf()).intern() to getString(R.string.timeline_cancel_receipt_ballance_error_button),
                decodeChars(resources.getString(R.string.FaceTec_instructions_message_ready_1).substring(18, 19).length + 0, charArrayOf()).intern() to ModularizationRouterImpl().destinyName
            )
        )
    }

    private fun showCancelAfterNinetyDaysError() {
        // Read just before the intent is built because one extra key's length derives from its
        // sign.
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        startActivity(
            intentFor<GenericErrorActivity>(
                decodeChars(1 - ExpandableListView.getPackedPositionType(0L), charArrayOf()).intern() to getString(R.string.timeline_title_error_cancel_payment_after_ninety_days),
                decodeChars(if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1, charArrayOf()).intern() to getString(R.string.timeline_message_error_cancel_payment_after_ninety_days),
                decodeChars(resources.getString(R.string.KMC_LO_SUBMIT_DOCUMENT_MIMETYPE_ERROR_DESC).substring(0, 85).length - 84, charArrayOf()).intern() to false,
                decodeBlocks(resources.getString(R.string.error).substring(0, 4).length + 9, intArrayOf()).intern() to true,
                decodeChars(applicationInfo.targetSdkVersion - 33, charArrayOf()).intern() to true
            )
        )
    }

    /**
     * Fallback for unmatched perform states and failed reason loads; it adds a retry label as its
     * last extra.
     */
    private fun showGenericErrorScreen() {
        startActivity(
            intentFor<GenericErrorActivity>(
                decodeChars(1 - TextUtils.getOffsetAfter("", 0), charArrayOf()).intern() to getString(R.string.msg_generic_error_title),
                decodeChars((ViewConfiguration.getTapTimeout() shr 16) + 1, charArrayOf()).intern() to getString(R.string.msg_generic_error_description),
                decodeChars(resources.getString(R.string.ICV_InvalidTorchDelayParameter).substring(0, 76).codePointAt(65) - 108, charArrayOf()).intern() to true,
                decodeBlocks(12 - ExpandableListView.getPackedPositionChild(0L), intArrayOf()).intern() to true,
                decodeChars(packageName.length - 11, charArrayOf()).intern() to true,
                decodeBlocks(applicationInfo.targetSdkVersion - 11, intArrayOf()).intern() to getString(R.string.try_again)
            )
        )
    }

    private fun onConfirmCancellation(@Suppress("UNUSED_PARAMETER") view: View) {
        // Tracks the description before starting the reversal; the result comes back through the
        // perform-state observer, not from this call.
        trackAction(selectedReason.description)
        viewModel.performReversal(transactionId)
    }

    companion object {
        /**
         * Round keys for decodeBlocks; cloned on each call so reverseKeys never mutates this
         * array.
         */
        private val blockKeys = intArrayOf()
        /**
         * Mask seed for decodeChars; both prepare and the per-character XOR use it.
         */
        private const val CHAR_KEY = -5847994831807578325L

        // Decodes a string stored as 32-bit blocks with a 16-round Feistel cipher.
        private fun decodeBlocks(length: Int, data: IntArray): String {
            // CipherState2 fields are static and shared, so the lock keeps concurrent decodes from
            // corrupting each other's index and halves.
            synchronized(CipherState2.lock) {
                val block = CharArray(4)
                // Each int carries two chars, so data of 4 ints yields 8 output chars over two
                // loop passes (index 0 and 2). data.size must be even, because each pass reads
                // index and index + 1.
                val out = CharArray(data.size shl 1)
                val keys = blockKeys.clone()
                // Resetting the shared index is required because a previous call leaves it at its
                // final value.
                CipherState2.index = 0
                while (CipherState2.index < data.size) {
                    // Splits two ints into four 16-bit chars, high half first, then rebuilds left
                    // and right from them.
                    block[0] = (data[CipherState2.index] shr 16).toChar()
                    block[1] = data[CipherState2.index].toChar()
                    block[2] = (data[CipherState2.index + 1] shr 16).toChar()
                    block[3] = data[CipherState2.index + 1].toChar()
                    CipherState2.left = (block[0].code shl 16) + block[1].code
                    CipherState2.right = (block[2].code shl 16) + block[3].code
                    // Keys are reversed before the rounds and restored afterwards, so each block
                    // starts from the same key order.
                    CipherState2.reverseKeys(keys)
                    // Each round XORs left with a key, mixes it into right through roundFunction,
                    // then swaps the halves.
                    for (round in 0 until 16) {
                        CipherState2.left = CipherState2.left xor keys[round]
                        CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val swap = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = swap
                    }
                    // Undoes the last round's swap, then whitens with keys[16] and keys[17], which
                    // is why keys needs at least 18 entries.
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap
                    CipherState2.right = swap xor keys[16]
                    CipherState2.left = CipherState2.left xor keys[17]
                    block[0] = (CipherState2.left ushr 16).toChar()
                    block[1] = CipherState2.left.toChar()
                    block[2] = (CipherState2.right ushr 16).toChar()
                    block[3] = CipherState2.right.toChar()
                    // Restores the original order for the next block.
                    CipherState2.reverseKeys(keys)
                    out[CipherState2.index shl 1] = block[0]
                    out[(CipherState2.index shl 1) + 1] = block[1]
                    out[(CipherState2.index shl 1) + 2] = block[2]
                    out[(CipherState2.index shl 1) + 3] = block[3]
                    CipherState2.index += 2
                }
                // Trims the padded output to the requested length; length must not exceed
                // data.size * 2.
                return String(out, 0, length)
            }
        }

        // Decodes a string whose characters are XOR-masked with a rolling key.
        private fun decodeChars(length: Int, data: CharArray): String {
            // StringDecryptor keeps its loop counters in shared static fields, which the lock
            // guards.
            synchronized(StringDecryptor.lock) {
                // The prepared array starts with four key chars; decoding begins at position 4.
                val chars = StringDecryptor.prepare(CHAR_KEY, data, length)
                StringDecryptor.index = 4
                while (StringDecryptor.index < chars.size) {
                    StringDecryptor.offset = StringDecryptor.index - 4
                    // Each char is XORed with one of the four leading key chars and with offset
                    // times CHAR_KEY truncated to an int; for example position 5 uses chars[1] and
                    // offset 1.
                    chars[StringDecryptor.index] = ((chars[StringDecryptor.index].code xor chars[StringDecryptor.index % 4].code).toLong() xor (StringDecryptor.offset * CHAR_KEY)).toInt().toChar()
                    StringDecryptor.index++
                }
                // Drops the four leading key chars, so the result has chars.size - 4 characters.
                return String(chars, 4, chars.size - 4)
            }
        }
    }
}
