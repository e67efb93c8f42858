/*
 * Builds the Intents the loan origination feature uses to leave its own screens, passing the work
 * to AfterSalesRoutes, the ModularizationRouter, the open-banking consent helper or a generic
 * error screen. The three error routes all go through getErrorIntent. getErrorIntent fills
 * GenericErrorActivity extras whose keys are built at run time by the companion's two character
 * decoders. Each decoder keeps its loop counter in a shared state object and holds that object's
 * lock while it runs, so calls from several threads take turns.
 */
package br.com.daldadex.it.features.loan.implementation

import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import br.com.daldadex.it.R
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationContractManagement
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationOverduePayment
import br.com.daldadex.iti.feature.navigation.router.LoanOriginationExternalRoutes
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import cipher.ShuffleCipherState
import cipher.TeaCipherState
import com.daldadex.iti.common.navigate.consent.NavigateUserConsentOpenBank
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.loan.modules.loanAftersales.AfterSalesRoutes
import com.daldadex.iti.features.loan.tracker.LoanTracker
import com.daldadex.iti.features.loan.ui.customviews.bankslip.BankSlipVO
import com.daldadex.iti.features.loan.ui.wayout.createLoanWayoutConfig
import com.daldadex.iti.features.wayout.initializer.WayoutApi
import com.daldadex.iti.features.wayout.initializer.WayoutSource

class LoanOriginationExternalRoutesImpl(
    val router: ModularizationRouter,
    private val afterSalesRoutes: AfterSalesRoutes
) : LoanOriginationExternalRoutes {

    /**
     * A payment without a bank slip falls back to the overdue simulation for the same contract.
     * Otherwise a BankSlipVO is built with no barcode, and a missing digitable line is passed on
     * as an empty string.
     */
    override fun openAfterSalesBankSlipOverdue(
        context: Context,
        overduePayment: LoanOriginationOverduePayment,
        contractId: Long,
    ): Intent {
        if (!overduePayment.hasBankSlip) {
            return afterSalesRoutes.openOverdueSimulation(context, contractId)
        }
        val bankSlipVO = BankSlipVO(
            barcode = null,
            digitalLine = overduePayment.digitableLine ?: "",
            dueDate = overduePayment.dueDate,
            totalValue = overduePayment.total
        )
        return afterSalesRoutes.openBankSlip(context, bankSlipVO)
    }

    /**
     * The String id is converted with toLong(), which throws NumberFormatException for text that
     * is not a whole number in Long range.
     */
    override fun openAfterSalesOverdueSimulation(context: Context, contractId: String): Intent {
        return afterSalesRoutes.openOverdueSimulation(context, contractId.toLong())
    }

    override fun openAfterSalesPaymentOptionsActivity(
        context: Context,
        contractManagementVO: LoanOriginationContractManagement,
    ): Intent {
        // The domain contract is converted by ContractMapper before being handed on, so
        // AfterSalesRoutes only ever receives the mapped value object.
        return afterSalesRoutes.openPaymentOptions(context, ContractMapper.toContractManagementVO(contractManagementVO))
    }

    /**
     * This is not an override of LoanOriginationExternalRoutes, so only code holding this concrete
     * class can reach it.
     */
    fun openAttendanceFaqGate(context: Context, faqTitle: String): Intent {
        return router.openAttendanceFaq(context, faqTitle)
    }

    override fun openChatGate(context: Context, messageGuidance: String?): Intent {
        return router.openChat(context, messageGuidance)
    }

    override fun openContractManagementActivity(context: Context, contractId: String): Intent {
        return afterSalesRoutes.openContractManagement(context, contractId)
    }

    /**
     * All three error routes pass buttonIsPrimary false, shouldBackToLastActivity true and no
     * close destination, and keep the default button background. They differ only in texts and
     * image.
     */
    override fun openFraudError(context: Context, onRetryResultCode: Int): Intent {
        return context.getErrorIntent(
            onRetryResultCode,
            context.getString(R.string.loan_origination_open_loan_fraud_error_title),
            context.getString(R.string.loan_origination_loan_fraud_error_description),
            context.getString(R.string.loan_origination_loan_fraud_error_help),
            false,
            true,
            null,
            R.drawable.loan_origination_ic_error_generic
        )
    }

    override fun openGenericError(context: Context, onRetryResultCode: Int): Intent {
        return context.getErrorIntent(
            onRetryResultCode,
            context.getString(R.string.loan_origination_generic_system_error_dialog_title),
            context.getString(R.string.loan_origination_msg_error_make_chargeback_description),
            context.getString(R.string.loan_origination_try_again),
            false,
            true,
            null,
            R.drawable.loan_origination_ic_error_generic
        )
    }

    override fun openHomeGate(context: Context): Intent {
        return router.openHome(context)
    }

    override fun openMainAttendanceFaqGate(context: Context): Intent {
        return router.openMainAttendanceFaq(context)
    }

    override fun openManageUserConsent(context: Context, opbContext: String): Intent {
        return NavigateUserConsentOpenBank.createIntent(context, R.string.loan_opb_context)
    }

    /**
     * The connection error uses the loading image instead of the generic error image used by the
     * fraud and generic routes.
     */
    override fun openNetworkError(context: Context, onRetryResultCode: Int): Intent {
        return context.getErrorIntent(
            onRetryResultCode,
            context.getString(R.string.loan_origination_error_connection_title),
            context.getString(R.string.loan_origination_error_connection_description),
            context.getString(R.string.loan_origination_error_connection_try_gain),
            false,
            true,
            null,
            R.drawable.loan_origination_ic_error_loading
        )
    }

    override fun openPortability(context: Context): Intent {
        return router.openPortability(context)
    }

    /**
     * Unlike the other routes, this one returns no Intent. It starts the flow itself and builds a
     * new LoanTracker on every call.
     */
    override fun openWayOutApi(context: Context) {
        WayoutApi.start(context, WayoutSource.Loan, createLoanWayoutConfig(context, LoanTracker()))
    }

    /**
     * This is an extension on Context, so the Context is both the Intent's source and the receiver
     * for the caller's strings. resultCode, imageResId and drawableResId have defaults, but every
     * caller in this class passes its own image.
     */
    private fun Context.getErrorIntent(
        resultCode: Int = 0,
        title: String,
        subtitle: String,
        buttonText: String,
        buttonIsPrimary: Boolean,
        shouldBackToLastActivity: Boolean,
        destinyCloseButtonActivity: String?,
        imageResId: Int = R.drawable.ic_erro_generico,
        drawableResId: Int = R.drawable.background_button_pink
    ): Intent {
        // The extra keys for the button text and result code depend on the button style
        val buttonTextKey = if (buttonIsPrimary) {
            // The button text key depends on buttonIsPrimary. Every caller here passes false, so
            // the shuffled branch is the one taken. intern() lets equal keys share a single String
            // instance.
            decodeTea(View.getDefaultSize(0, 0) + 23, charArrayOf()).intern()
        } else {
            decodeShuffled(false, intArrayOf(), byteArrayOf()).intern()
        }
        // The result code key is chosen by the same flag. The intern() call is applied once to
        // whichever branch produced the key.
        val resultCodeKey = (if (buttonIsPrimary) {
            decodeTea(28 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf())
        } else {
            decodeShuffled(true, intArrayOf(), null)
        }).intern()
        // The nine extras are, in order: a fixed true flag, the image, the title, the subtitle,
        // the back-navigation flag, the close destination, the button text, the result code and
        // the button background. Extras are read by key, so this order does not matter to the
        // receiving screen.
        return Intent(this, GenericErrorActivity::class.java)
            .putExtra(decodeTea(19 - MotionEvent.axisFromString(""), charArrayOf()).intern(), true)
            .putExtra(decodeTea((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 15, charArrayOf()).intern(), imageResId)
            .putExtra(decodeShuffled(false, intArrayOf(), byteArrayOf()).intern(), title)
            .putExtra(decodeTea(14 - View.resolveSizeAndState(0, 0, 0), charArrayOf()).intern(), subtitle)
            .putExtra(decodeShuffled(true, intArrayOf(), null).intern(), shouldBackToLastActivity)
            .putExtra(decodeShuffled(true, intArrayOf(), byteArrayOf()).intern(), destinyCloseButtonActivity)
            .putExtra(buttonTextKey, buttonText)
            .putExtra(resultCodeKey, resultCode)
            .putExtra(decodeShuffled(false, intArrayOf(), byteArrayOf()).intern(), drawableResId)
    }

    /**
     * The companion holds the character table that decodeShuffled slices from and the four key
     * characters that decodeTea mixes into every round.
     */
    private companion object {
        private val cipherTable = charArrayOf()
        private val teaKey0 = '\u25f3'
        private val teaKey1 = '\u7b1c'
        private val teaKey2 = '\u6ed4'
        private val teaKey3 = '\uf24f'

        // Decodes a string taken from the shared character table: optional delta decoding,
        // rotation, reversal and a subtracted shift
        private fun decodeShuffled(reverse: Boolean, params: IntArray, bits: ByteArray?): String {
            // The loop counter is ShuffleCipherState.index, which is shared static state. Holding
            // its lock stops two concurrent calls from advancing each other's counter.
            synchronized(ShuffleCipherState.lock) {
                // params must hold at least four entries: the start offset, the length, the shift
                // and the rotation. The slice of cipherTable from start to start plus length is
                // what gets decoded.
                val start = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                System.arraycopy(cipherTable, start, chars, 0, length)
                if (bits != null) {
                    val decoded = CharArray(length)
                    ShuffleCipherState.index = 0
                    var previous = '\u0000'
                    while (ShuffleCipherState.index < length) {
                        // Each output is twice the input code, plus one when its bit is 1, minus
                        // the previous output. For example, inputs 65 with bit 1 and 70 with bit 0
                        // give 131 and then 140 minus 131, which is 9.
                        if (bits[ShuffleCipherState.index].toInt() == 1) {
                            decoded[ShuffleCipherState.index] =
                                ((chars[ShuffleCipherState.index].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            decoded[ShuffleCipherState.index] =
                                ((chars[ShuffleCipherState.index].code shl 1) - previous.code).toChar()
                        }
                        previous = decoded[ShuffleCipherState.index]
                        ShuffleCipherState.index++
                    }
                    chars = decoded
                }
                // This step rotates the characters left by the rotation count. With length 5 and
                // rotation 2, the characters abcde become cdeab.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val tail = length - rotation
                    System.arraycopy(copy, 0, chars, tail, rotation)
                    System.arraycopy(copy, rotation, chars, 0, tail)
                }
                // Reversal runs after the rotation, so the two steps cannot be swapped without
                // changing the result.
                if (reverse) {
                    val reversed = CharArray(length)
                    ShuffleCipherState.index = 0
                    while (ShuffleCipherState.index < length) {
                        reversed[ShuffleCipherState.index] = chars[length - ShuffleCipherState.index - 1]
                        ShuffleCipherState.index++
                    }
                    chars = reversed
                }
                // The shift is subtracted last, after reversal. A shift of 3 turns d into a.
                if (shift > 0) {
                    ShuffleCipherState.index = 0
                    while (ShuffleCipherState.index < length) {
                        chars[ShuffleCipherState.index] = (chars[ShuffleCipherState.index].code - params[2]).toChar()
                        ShuffleCipherState.index++
                    }
                }
                return String(chars)
            }
        }

        // Decodes pairs of characters with 16 TEA rounds and keeps the first `length` characters
        private fun decodeTea(length: Int, encoded: CharArray): String {
            // Characters are decoded two at a time. encoded.size must therefore be even, or
            // reading index plus one runs past the end. length must not exceed encoded.size.
            synchronized(TeaCipherState.lock) {
                val decoded = CharArray(encoded.size)
                TeaCipherState.index = 0
                val block = CharArray(2)
                while (TeaCipherState.index < encoded.size) {
                    block[0] = encoded[TeaCipherState.index]
                    block[1] = encoded[TeaCipherState.index + 1]
                    // sum starts at a fixed value and goes down by a fixed step each round.
                    // Arithmetic is done in Int, and toChar keeps only the low 16 bits.
                    var sum = 58224
                    for (round in 0 until 16) {
                        // Within each round the second character is updated first, using the first
                        // character and the last two key characters. The first character is then
                        // updated using the new second character and the first two keys. Swapping
                        // these two steps would give a different result.
                        block[1] = (block[1].code - ((block[0].code + sum) xor
                                ((block[0].code shl 4) + teaKey2.code) xor
                                ((block[0].code ushr 5) + teaKey3.code))).toChar()
                        block[0] = (block[0].code - ((block[1].code + sum) xor
                                ((block[1].code shl 4) + teaKey0.code) xor
                                ((block[1].code ushr 5) + teaKey1.code))).toChar()
                        sum -= 40503
                    }
                    decoded[TeaCipherState.index] = block[0]
                    decoded[TeaCipherState.index + 1] = block[1]
                    TeaCipherState.index += 2
                }
                // Only the first length characters are kept, and anything decoded beyond that
                // count is dropped.
                return String(decoded, 0, length)
            }
        }
    }
}
