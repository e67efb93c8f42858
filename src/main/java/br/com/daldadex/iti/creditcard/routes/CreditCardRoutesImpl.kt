/*
 * Maps each navigation request in the CreditCardRoutes contract to an Intent for one credit-card
 * screen, bound to the Context passed to the constructor. Most routes call the target activity's
 * createIntent factory or build an explicit Intent. The alias routes at the end delegate to other
 * routes. One route opens the system settings page for this app, and another builds its extra key
 * at call time through the companion's decoder. That decoder reads tables set once in the
 * companion's init block and keeps its working state in DecodeState3 while holding that object's
 * lock.
 */
package br.com.daldadex.iti.creditcard.routes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import br.com.daldadex.iti.creditcard.common.data.limitmanagement.CardLimitData
import br.com.daldadex.iti.creditcard.features.analysiscredit.ui.AnalysisConfirmationCreditActivity
import br.com.daldadex.iti.creditcard.features.analysiscredit.ui.AnalysisCreditActivity
import br.com.daldadex.iti.creditcard.features.analysisdetailement.ui.AnalysisDetailementActivity
import br.com.daldadex.iti.creditcard.features.automaticdebit.ui.AutomaticDebitManagementActivity
import br.com.daldadex.iti.creditcard.features.automaticdebit.ui.AutomaticDebitSetupCardActivity
import br.com.daldadex.iti.creditcard.features.cards.ui.DynamicCVVOnboardingActivity
import br.com.daldadex.iti.creditcard.features.contractconditions.ui.ContractConditionsActivity
import br.com.daldadex.iti.creditcard.features.denied.ui.DeniedCreditActivity
import br.com.daldadex.iti.creditcard.features.framing.ui.FramingActivity
import br.com.daldadex.iti.creditcard.features.framing.ui.FramingIdsActivity
import br.com.daldadex.iti.creditcard.features.hub.ui.HubActivity
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.ui.ChangeDueDayAutoServiceActivity
import br.com.daldadex.iti.creditcard.features.invoice.dueday.chat.ui.ChangeDueDayChatInformationActivity
import br.com.daldadex.iti.creditcard.features.invoice.dueday.impossibility.presentation.model.TempDueDayViewData
import br.com.daldadex.iti.creditcard.features.invoice.dueday.impossibility.ui.ChangeDueDayImpossibilityActivity
import br.com.daldadex.iti.creditcard.features.invoice.overdue.ui.InvoiceOverdueWarningActivity
import br.com.daldadex.iti.creditcard.features.invoicetimeline.ui.InvoiceMovementsTimelineActivity
import br.com.daldadex.iti.creditcard.features.landingPageAdvantages.ui.LandingPageAdvantagesActivity
import br.com.daldadex.iti.creditcard.features.limitmanagement.ui.LimitAdjustActivity
import br.com.daldadex.iti.creditcard.features.limitmanagement.ui.LimitDesiredActivity
import br.com.daldadex.iti.creditcard.features.limitmanagement.ui.LimitIncreaseFeedbackActivity
import br.com.daldadex.iti.creditcard.features.minimumdebit.ui.MinimumDebitLockActivity
import br.com.daldadex.iti.creditcard.features.minimumdebit.ui.MinimumDebitManagementActivity
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.ui.PaymentInputActivity
import br.com.daldadex.iti.creditcard.features.physicalcard.ui.PhysicalCardActivity
import br.com.daldadex.iti.creditcard.features.physicalcard.ui.PhysicalCardIncentiveActivity
import br.com.daldadex.iti.creditcard.features.physicalcard.ui.PhysicalCardSolicitationSuccessActivity
import br.com.daldadex.iti.creditcard.features.reissue.presentation.model.ReissueViewData
import br.com.daldadex.iti.creditcard.features.reissue.ui.ReissueCreatePasswordActivity
import br.com.daldadex.iti.creditcard.features.reissue.ui.ReissueOptionPasswordActivity
import br.com.daldadex.iti.creditcard.features.taxesandfees.ui.TaxesAndFeesActivity
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.ui.TermsConditionsCreditActivity
import br.com.daldadex.iti.creditcard.features.textsinformation.ui.TextsInformationActivity
import br.com.daldadex.iti.creditcard.features.textsinformation.ui.TextsInformationIdsActivity

import crypto.DecodeState3

/**
 * Holds only the Context, so building intents has no side effects: none of the methods starts an
 * activity, and callers must launch the returned Intent themselves.
 */
class CreditCardRoutesImpl(private val context: Context) : CreditCardRoutes {
    override fun getStartIntent() = AutomaticDebitSetupCardActivity.createIntent(context)
    override fun getAccountIntent() = Intent(context, PhysicalCardActivity::class.java)
    override fun getLoanIntent() = Intent(context, FramingActivity::class.java)
    override fun getPaymentIntent(contractId: String) = FramingIdsActivity.createIntent(context, contractId)
    override fun getRewardsIntent() = Intent(context, AnalysisCreditActivity::class.java)
    override fun getOffersIntent() = AnalysisDetailementActivity.createIntent(context)
    override fun getHomeScreenIntent(): Intent  = AnalysisConfirmationCreditActivity.createIntent(context)
    override fun getTermsIntent() = Intent(context, TaxesAndFeesActivity::class.java)

    override fun getInstallmentIntent(index: Int): Intent {
        return PhysicalCardIncentiveActivity.createIntent(context, index)
    }
    override fun getOptionsIntent(isReissue: Boolean, isTemporaryMode: Boolean): Intent {
        return TermsConditionsCreditActivity.createIntent(context, isReissue, isTemporaryMode)
    }

    override fun getPaymentWithDateIntent(category: String, pageName: String): Intent {
        return TextsInformationIdsActivity.createIntent(context, category, pageName)
    }

    /**
     * Wraps the caller's Bundle as a single extra rather than merging its entries. The receiving
     * screen must read it back under the same decoded key.
     */
    override fun getDashboardWithArgsIntent(bundle: Bundle): Intent {
        val context = this.context
        return Intent(context, TextsInformationActivity::class.java).apply {
            // The key is rebuilt by decodeString on every call from arguments computed from
            // platform calls. intern() then returns the canonical instance of that string.
            putExtra(
                decodeString(
                    (33 - (ViewConfiguration.getPressedStateDuration() shr 16)).toShort(),
                    -104 - TextUtils.lastIndexOf("", '0'),
                    View.resolveSizeAndState(0, 0, 0) - 830887778,
                    -490488884 - View.resolveSize(0, 0),
                    (48 - AndroidCharacter.getMirror('0').code).toByte()
                ).intern(),
                bundle
            )
        }
    }

    override fun getStatementIntent(fileName: String) = ContractConditionsActivity.createIntent(context, fileName)
    /**
     * Carries no component, only the settings action and a "package:" URI naming this app, so it
     * opens the system's app-details page rather than one of this module's activities.
     */
    override fun getDashboardIntent() = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.parse("package:${context.packageName}")
    }

    override fun getReissueScreenIntent(reissueReason: ReissueViewData): Intent =
        ReissueOptionPasswordActivity.createIntent(context, reissueReason)

    override fun getReissueConfirmIntent(reissueReason: ReissueViewData): Intent = ReissueCreatePasswordActivity.createIntent(context, reissueReason)
    override fun getDetailsIntent(invoiceViewData: Parcelable) = InvoiceOverdueWarningActivity.createIntent(context, invoiceViewData)
    override fun getFaqIntent() = ChangeDueDayChatInformationActivity.createIntent(context)
    override fun getDeniedIntent() = DeniedCreditActivity.createIntent(context)
    /**
     * The factory takes isDeeplink before flowParameter, the reverse of this method's own order.
     * Keep that swap when either signature changes.
     */
    override fun getFlaggedDetailIntent(flowParameter: String?, isDeeplink: Boolean) = PaymentInputActivity.createIntent(context, isDeeplink, flowParameter)
    /**
     * The explicit cast throws ClassCastException at runtime if the TempDueDayViewData instance
     * passed in does not implement Parcelable.
     */
    override fun getTempDueDayIntent(viewDataTemp: TempDueDayViewData) = ChangeDueDayImpossibilityActivity.createIntent(context, viewDataTemp as Parcelable)
    override fun getDueDayIntent(viewDataATemp: TempDueDayViewData) = ChangeDueDayAutoServiceActivity.createIntent(context, viewDataATemp)

    override fun getLimitDetailIntent(limitViewData: CardLimitData) = LimitDesiredActivity.createIntent(context, limitViewData)
    override fun getLimitEditIntent(cardLimitData: CardLimitData) = LimitAdjustActivity.createIntent(context, cardLimitData)
    override fun getHistoryIntent() = LimitIncreaseFeedbackActivity.createIntent(context)
    override fun getRegisterIntent() = MinimumDebitLockActivity.createIntent(context)
    override fun getPrivacyIntent() = PhysicalCardSolicitationSuccessActivity.createIntent(context)
    override fun getLimitsIntent() = AutomaticDebitManagementActivity.createIntent(context)
    override fun getReportIntent() = InvoiceMovementsTimelineActivity.createIntent(context)
    override fun getResultIntent() = MinimumDebitManagementActivity.createIntent(context)
    override fun getChatIntent() = DynamicCVVOnboardingActivity.createIntent(context)
    override fun getSupportIntent() = HubActivity.createIntent(context)

    /**
     * The factory's order differs from this method's: justMinimum goes before approvedCreditLimit.
     * Both are passed through unchanged.
     */
    override fun getInvoiceDetailIntent(skipOnboarding: Boolean, approvedCreditLimit: Number, justMinimum: Boolean, name: String) =
        LandingPageAdvantagesActivity.createIntent(context, skipOnboarding, justMinimum, approvedCreditLimit, name)

    // The interface names these five routes twice; each older name opens the screen its
    // counterpart (same place in the list, same parameters) opens.
    override fun getWithdrawalsIntent() = getHistoryIntent()
    /**
     * Because this delegates positionally, its four parameters map onto skipOnboarding,
     * approvedCreditLimit, justMinimum and name in that order.
     */
    override fun getExtractIntent(enabled: Boolean, redirect: Number, physical: Boolean, except: String) =
        getInvoiceDetailIntent(enabled, redirect, physical, except)
    override fun getCardOptionsIntent() = getReportIntent()
    override fun getContactIntent() = getDeniedIntent()
    override fun getHelpIntent() = getSupportIntent()

    companion object {
        // Decoder table. Whenever it is non-null, decodeString reads from it instead of
        // encodedShorts.
        private var encodedBytes: ByteArray? = null

        // Alternative table, read only while encodedBytes is null.
        private var encodedShorts: ShortArray? = null

        // Added to lengthKey to get the string length. It is also added to a length read from a
        // table.
        private var lengthOffset = 0

        // Added to every table index, so callers pass small relative indexKey values.
        private var indexOffset = 0

        // Added to firstChar to produce the first character before any table reads.
        private var charOffset = 0

        // Runs once, when the companion is initialized, so the tables are set before the first
        // decodeString call.
        init {
            initStringTables()
        }

        // Rebuilds an encoded string from the tables, each char derived from the previous one.
        private fun decodeString(seed: Short, lengthKey: Int, firstChar: Int, indexKey: Int, xorKey: Byte): String {
            val result: String
            // The loop keeps its index, key, counter and previous char in shared DecodeState3
            // fields, not locals. Holding the lock stops concurrent calls from corrupting each
            // other's position.
            synchronized(DecodeState3.lock) {
                val builder = StringBuilder()
                // A computed length of exactly -1 means the length is stored in the table, at
                // indexOffset + indexKey. Any other value is used directly.
                var length = lengthKey + lengthOffset
                val usesStoredLength = length == -1
                if (usesStoredLength) {
                    // The stored length is truncated to the table's element type after
                    // lengthOffset is added. The sum therefore wraps into the byte or short range.
                    length = if (encodedBytes != null) {
                        (encodedBytes!![indexOffset + indexKey] + lengthOffset).toByte().toInt()
                    } else {
                        (encodedShorts!![indexOffset + indexKey] + lengthOffset).toShort().toInt()
                    }
                }
                // A length of zero or less skips decoding, so the method returns an empty string.
                if (length > 0) {
                    // Points at the table entry for the last character, and the loop walks
                    // backwards. When the length came from the table, the extra 1 skips past that
                    // stored-length slot.
                    DecodeState3.index = indexKey + length - 2 + indexOffset + (if (usesStoredLength) 1 else 0)
                    DecodeState3.key = xorKey.toInt()
                    // The first character comes from the arguments alone. Each following character
                    // depends on the one before it.
                    DecodeState3.current = (firstChar + charOffset).toChar()
                    builder.append(DecodeState3.current)
                    DecodeState3.previous = DecodeState3.current
                    DecodeState3.counter = 1
                    // Produces length - 1 more characters, so the result has exactly length chars.
                    while (DecodeState3.counter < length) {
                        if (encodedBytes != null) {
                            val encoded = encodedBytes!![DecodeState3.index--]
                            // Each char equals the previous char's code plus a delta, where the
                            // delta is (entry + seed), wrapped to the element type, XORed with
                            // key. For example, a previous code of 65 and a delta of 2 give 67. A
                            // wrong entry therefore shifts every later character too.
                            DecodeState3.current = (DecodeState3.previous.code +
                                    ((encoded + seed).toByte().toInt() xor DecodeState3.key.toInt())).toChar()
                        } else {
                            val encoded = encodedShorts!![DecodeState3.index--]
                            DecodeState3.current = (DecodeState3.previous.code +
                                    ((encoded + seed).toShort().toInt() xor DecodeState3.key.toInt())).toChar()
                        }
                        builder.append(DecodeState3.current)
                        DecodeState3.previous = DecodeState3.current
                        DecodeState3.counter++
                    }
                }
                // Built inside the lock so the result reflects only this call's reads of the
                // shared state.
                result = builder.toString()
            }
            return result
        }

        @JvmStatic
        private fun initStringTables() {
            // Offsets and table are assigned together. The decoding above works only as a set with
            // the matching arguments passed at the call site.
            charOffset = 830887844
            encodedBytes = byteArrayOf(-40, -25, -43, -40, -14, 0)
            indexOffset = 490488884
            lengthOffset = 109
        }
    }
}
