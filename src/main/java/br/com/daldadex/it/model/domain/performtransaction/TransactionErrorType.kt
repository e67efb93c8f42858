package br.com.daldadex.it.model.domain.performtransaction

import br.com.daldadex.sdk.android.core.exception.TokenException
import br.com.daldadex.it.model.presentation.payment.CameraScreenState
import br.com.daldadex.it.model.presentation.transaction.PerformTransactionState
import com.daldadex.iti.flows.paymentconfirmation.TransactionInfoState

/**
 * Maps error code strings from a transaction response to entries, and each entry to a UI state
 * through the two methods below. Codes are compared as exact, case-sensitive strings, so each
 * value must match the incoming text character for character.
 */
enum class TransactionErrorType(private val errorCode: String) {
    CARD_TRANSACTION_ERROR_ISSUING_BANK_CARD_NUMBER_ERROR("ETRG50101"),
    CARD_TRANSACTION_ERROR_CONFIRM_TRANSACTION("ETRG50103"),
    CARD_TRANSACTION_ERROR_PARTIAL_VALUE_APPROVED("ETRG50104"),
    CARD_TRANSACTION_ERROR_REQUESTED_CARD_RETENTION("ETRG50105"),
    CARD_TRANSACTION_ERROR_CONTACT_ISSUING_BANK("ETRG50116"),
    CARD_TRANSACTION_ERROR_END_RECURRENCES("ETRG50123"),
    CARD_TRANSACTION_ERROR_CONTACT_REDE("ETRG50124"),
    CARD_TRANSACTION_ERROR_PROCESSING_FAILURE("ETRG50106"),
    CARD_TRANSACTION_ERROR_PROCESSING("ETRG50121"),
    CARD_TRANSACTION_ERROR_ISSUER_BANK_NOT_APPROVE_TRANSACTION("ETRG50107"),
    CARD_TRANSACTION_ERROR_DATE_EXPIRED("ETRG50112"),
    CARD_TRANSACTION_ERROR_LIMIT_CARD("ETRG50108"),
    CARD_TRANSACTION_ERROR_CARD_NONEXISTENT("ETRG50109"),
    CARD_TRANSACTION_ERROR_TRANSACTION_TYPE_NOT_ALLOWED("ETRG50110"),
    CARD_TRANSACTION_ERROR_IDENTIFIED_RISK("ETRG50113"),
    CARD_TRANSACTION_ERROR_UNAUTHORIZED_TRANSACTION("ETRG50114"),
    INSUFFICIENT_BALANCE("ETRG50111"),
    TRANSACTIONS_LIMITS("ETRG50115"),
    INCORRECT_CVV("ETRG50119"),
    TED_OFF_TIME("WRUL0400"),
    TEF_OFF_TIME("WRUL0300"),
    UNDER_AGE_MONTHLY_LIMIT_EXCEEDED("WRUL01812"),
    INTERNAL_ERROR("POS500"),
    /**
     * This code is the name of the token SDK's cancel type, so renaming that constant changes
     * which string matches this entry.
     */
    CANCELLED_AUTHENTICATION(TokenException.Type.CANCELED.name),
    AUTOMATION_QR_CODE_INVALID("WSGA2019"),
    OVER_DAILY_LIMIT("PYTE001"),
    ADD_MONEY_ON_IT_STATE("PYTE002"),
    HAVE_NO_PAYMENT_CARD("PYTE003"),
    OVER_DAILY_LIMIT_AND_NO_TRANSFER_AVAILABLE("PYTE005"),
    CARDS_UNAVAILABLE_AND_NO_ITAU_CARD("PYTE004"),
    ADD_MONEY_OR_VERIFY_CARD("PYTE006"),
    TOGGLE_ONLY_ITI_AND_NOT_ENOUGH_BALANCE("PYTE009"),
    CANT_BE_PAID_WITH_CARD_AND_NOT_ENOUGH_BALANCE("PYTE033"),
    BLOCK_PAYMENT_WITH_CARD_AND_NOT_ENOUGH_BALANCE("PYTE034"),
    CARD_NOT_REGISTERED("PYTE050"),
    CARD_ITAU_NOT_REGISTERED("PYTE051"),
    OVER_DAILY_LIMIT_AND_NO_BALANCE("PYTE052"),
    CARD_PAYMENT_NOT_VERIFIED("PYTE053"),
    CARD_TRANSACTION_BELOW_THE_MINIMUM("PYTE054"),
    CANCELLATION_RECEIPT_NOT_POSSIBLE_DUE_TO_CANCELLED_ACCOUNT("WSGA2031"),
    CANCELLATION_RECEIPT_NOT_POSSIBLE_DUE_TO_ACCOUNT_BALANCE("APP04"),
    CANNOT_CANCEL_PAYMENT_AFTER_NINETY_DAYS("WSGA2030"),
    CARD_NOT_VERIFIED("WSGA2039"),
    QR_CODE_POS_ASYNCHRONOUS("POS423"),
    BIOMETRIC_PAYMENT("WSGA2037"),
    INSTALLMENTS_GENERIC_ERROR("PYTE500"),
    INSTALLMENTS_AMOUNT_ERROR("PYTE501"),
    INSTALLMENTS_CARDS_ERROR("PYTE503"),
    INSTALLMENTS_RULE_ID_NOT_FOUND_ERROR("PYTE504"),
    INSTALLMENTS_LIMIT_RULE_ID_NOT_FOUND_ERROR("PYTE505"),
    CHECK_LIMITS_ERROR("PYTE502"),
    FAVORED_LIMIT_REACHED("PYTE528"),
    /**
     * Matched by exact text, accent included; any difference in spelling, case or encoding makes
     * findByErrorCode return null.
     */
    SESSION_EXPIRED("Sessão expirada"),
    PIX_PAYMENT_EPIXAB09("EPIXAB09"),
    PIX_PAYMENT_EPIXBE17("EPIXBE17"),
    PIX_PAYMENT_APIX0001("APIX0001"),
    PIX_PAYMENT_APIX0002("APIX0002"),
    PIX_PAYMENT_APIX0003("APIX0003"),
    PIX_PAYMENT_APIX0009("APIX0009"),
    PIX_PAYMENT_APIX0013("APIX0013"),
    PIX_PAYMENT_EPIXAGNT("EPIXAGNT"),
    PIX_PAYMENT_EPIXAM01("EPIXAM01"),
    PIX_PAYMENT_EPIXAM04("EPIXAM04"),
    PIX_PAYMENT_EPIXAM18("EPIXAM18"),
    PIX_PAYMENT_EPIXCH16("EPIXCH16"),
    PIX_PAYMENT_EPIXDS0G("EPIXDS0G"),
    PIX_PAYMENT_EPIXDT02("EPIXDT02"),
    PIX_PAYMENT_EPIXED05("EPIXED05"),
    PIX_PAYMENT_EPIXFF08("EPIXFF08"),
    PIX_PAYMENT_EPIXRC09("EPIXRC09"),
    PIX_PAYMENT_EPIXRC10("EPIXRC10"),
    PIX_PAYMENT_EPIXAC06("EPIXAC06"),
    PIX_PAYMENT_EPIXDS04("EPIXDS04"),
    PIX_PAYMENT_EPIXAC03("EPIXAC03"),
    PIX_PAYMENT_EPIXAC07("EPIXAC07"),
    PIX_PAYMENT_EPIXAC14("EPIXAC14"),
    PIX_PAYMENT_EPIXAG03("EPIXAG03"),
    PIX_PAYMENT_EPIXAM09("EPIXAM09"),
    PIX_PAYMENT_EPIXBE01("EPIXBE01"),
    PIX_PAYMENT_EPIXCH11("EPIXCH11"),
    PIX_PAYMENT_EPIXAB03("EPIXAB03"),
    PIX_PAYMENT_SCHEDULE_SYSTEMATIC_FAILED("SCHE001"),
    PIX_PAYMENT_SCHEDULE_DATE_FAILED("SCHE002"),
    CARD_TRANSACTION_ERROR_CARD_IS_EXPIRED("ETRG5086"),
    CARD_TRANSACTION_ERROR_UNAUTHORIZED_PAYMENT_ETRG5058("ETRG5058"),
    CARD_TRANSACTION_ERROR_TRY_AGAIN_ETRG5064("ETRG5064"),
    CARD_TRANSACTION_ERROR_TRY_AGAIN_ETRG5074("ETRG5074"),
    /**
     * Matched literally; only the string ETRG50YY itself maps to this entry.
     */
    CARD_TRANSACTION_ERROR_TRY_AGAIN_ETRG50YY("ETRG50YY"),
    CARD_TRANSACTION_ERROR_IN_PROGRESS("IN_PROGRESS"),
    CARD_TRANSACTION_ERROR_PAYMENT_METHOD_VALIDATION_ERROR("PAYMENT_METHOD_VALIDATION_ERROR"),
    ERROR_FRAUD_VERIFICATION_ERROR("FRAUD_VERIFICATION_ERROR"),
    CARD_TRANSACTION_ERROR_UNAUTHORIZED_PAYMENT_ETRG50102("ETRG50102"),
    CARD_TRANSACTION_ERROR_UNAUTHORIZED_PAYMENT_ETRG50118("ETRG50118"),
    CARD_TRANSACTION_ERROR_UNAUTHORIZED_PAYMENT_ETRG503025("ETRG503025"),
    CARD_TRANSACTION_ERROR_PAYMENT_FAILURE_ETRG5056("ETRG5056"),
    CARD_TRANSACTION_ERROR_PAYMENT_FAILURE_ETRG50370("ETRG50370"),
    CARD_TRANSACTION_ERROR_PAYMENT_FAILURE_ETRG50898("ETRG50898");

    companion object {
        /**
         * Returns null for a null code and for any code with no entry, because errorCode is never
         * null. If two entries ever shared a code, the one declared first would win, since the
         * scan follows declaration order.
         */
        fun findByErrorCode(code: String?): TransactionErrorType? {
            // values() builds a new array on each call, and the search is linear over every entry.
            return values().firstOrNull { it.errorCode == code }
        }
    }

    /**
     * Covers the pre-payment checks. Every other entry, including all card and PIX codes, falls to
     * a new GenericError instance. Because the when has an else branch, a new entry compiles
     * without being mapped here.
     */
    fun getTransactionInfoErrorState(): TransactionInfoState {
        return when (this) {
            OVER_DAILY_LIMIT -> TransactionInfoState.OverDailyLimit
            OVER_DAILY_LIMIT_AND_NO_BALANCE -> TransactionInfoState.OverDailyLimitAndNoBalance
            ADD_MONEY_ON_IT_STATE -> TransactionInfoState.AddMoneyOnItiState
            HAVE_NO_PAYMENT_CARD -> TransactionInfoState.HaveNoPaymentCard
            OVER_DAILY_LIMIT_AND_NO_TRANSFER_AVAILABLE -> TransactionInfoState.OverDailyLimitAndNoCardAvailable
            CARDS_UNAVAILABLE_AND_NO_ITAU_CARD -> TransactionInfoState.CardsUnavailableAndNoItauCard
            ADD_MONEY_OR_VERIFY_CARD -> TransactionInfoState.AddMoneyOrVerifyCard
            CARD_NOT_REGISTERED -> TransactionInfoState.CardNotRegistered
            CARD_ITAU_NOT_REGISTERED -> TransactionInfoState.CardItauNotRegistered
            CARD_PAYMENT_NOT_VERIFIED -> TransactionInfoState.CardPaymentNotVerified
            CARD_TRANSACTION_BELOW_THE_MINIMUM -> TransactionInfoState.CardTransactionBelowTheMinimum
            TOGGLE_ONLY_ITI_AND_NOT_ENOUGH_BALANCE -> TransactionInfoState.ToggleOnlyItiAndNotEnoughBalance
            CANT_BE_PAID_WITH_CARD_AND_NOT_ENOUGH_BALANCE -> TransactionInfoState.CantBePaidWithCreditCardAndNotEnoughBalance
            BLOCK_PAYMENT_WITH_CARD_AND_NOT_ENOUGH_BALANCE -> TransactionInfoState.BlockPaymentWithCardAndNotEnoughBalance
            // Five installment codes collapse into one state, so the result does not tell them
            // apart.
            INSTALLMENTS_GENERIC_ERROR,
            INSTALLMENTS_AMOUNT_ERROR,
            INSTALLMENTS_CARDS_ERROR,
            INSTALLMENTS_RULE_ID_NOT_FOUND_ERROR,
            INSTALLMENTS_LIMIT_RULE_ID_NOT_FOUND_ERROR
            -> TransactionInfoState.InstallmentsError
            CHECK_LIMITS_ERROR -> TransactionInfoState.CheckDailyLimit
            FAVORED_LIMIT_REACHED -> TransactionInfoState.FavoredLimitReached
            else -> TransactionInfoState.GenericError()
        }
    }

    /** What the camera screen shows for this error on read [code]: the code reading's generic error. */
    fun getCameraScreen(code: Int): CameraScreenState = CameraScreenState.GenericErrorState(code)

    /** The state a failed POS payment shows: the asynchronous QR code one, or the POS generic error. */
    fun getPosTransactionErrorState(): PerformTransactionState = when (this) {
        QR_CODE_POS_ASYNCHRONOUS -> PerformTransactionState.QrCodePosAsynchronous
        else -> PerformTransactionState.GenericErrorPOS
    }

    /**
     * Covers failures when the payment is performed. SESSION_EXPIRED, entries handled only by
     * getTransactionInfoErrorState (the PYTE checks) and any entry added later without a branch
     * all fall to GenericError here.
     */
    fun getTransactionErrorState(): PerformTransactionState {
        return when (this) {
            INSUFFICIENT_BALANCE -> PerformTransactionState.CardTransactionErrorInsufficientBalance
            TRANSACTIONS_LIMITS -> PerformTransactionState.CardTransactionLimitReached
            // A transaction type that is not allowed is shown with the same state as a wrong CVV.
            CARD_TRANSACTION_ERROR_TRANSACTION_TYPE_NOT_ALLOWED,
            INCORRECT_CVV -> PerformTransactionState.CardTransactionErrorIncorrectCVV
            TED_OFF_TIME -> PerformTransactionState.TedOffTime
            TEF_OFF_TIME -> PerformTransactionState.TefOffTime
            UNDER_AGE_MONTHLY_LIMIT_EXCEEDED -> PerformTransactionState.UnderAgeMonthlyLimitExceeded
            // TryAgain is a different state from CardTransactionErrorTryAgain, which the card
            // retry group uses.
            INTERNAL_ERROR -> PerformTransactionState.TryAgain
            CANCELLED_AUTHENTICATION -> PerformTransactionState.CancelledAuthentication
            AUTOMATION_QR_CODE_INVALID -> PerformTransactionState.AutomationQrCodeInvalid
            CANCELLATION_RECEIPT_NOT_POSSIBLE_DUE_TO_CANCELLED_ACCOUNT -> PerformTransactionState.CancellationReceiptAccountProblem
            CANCELLATION_RECEIPT_NOT_POSSIBLE_DUE_TO_ACCOUNT_BALANCE -> PerformTransactionState.CancellationReceiptBalanceProblem
            CANNOT_CANCEL_PAYMENT_AFTER_NINETY_DAYS -> PerformTransactionState.CannotCancelPaymentAfterNinetyDays
            CARD_NOT_VERIFIED -> PerformTransactionState.CardNotVerified
            BIOMETRIC_PAYMENT -> PerformTransactionState.BiometricPayment
            QR_CODE_POS_ASYNCHRONOUS -> PerformTransactionState.QrCodePosAsynchronous
            // EPIXAM04 yields PixPaymentFailed, like the other codes in this group.
            PIX_PAYMENT_EPIXAGNT,
            PIX_PAYMENT_EPIXAM01,
            PIX_PAYMENT_EPIXAM04,
            PIX_PAYMENT_EPIXAM18,
            PIX_PAYMENT_EPIXCH16,
            PIX_PAYMENT_EPIXDS0G,
            PIX_PAYMENT_EPIXDT02,
            PIX_PAYMENT_EPIXFF08,
            PIX_PAYMENT_EPIXRC09,
            PIX_PAYMENT_APIX0001,
            PIX_PAYMENT_APIX0002,
            PIX_PAYMENT_APIX0003 -> PerformTransactionState.PixPaymentFailed
            PIX_PAYMENT_APIX0009 -> PerformTransactionState.PixPaymentDuplicatedError
            PIX_PAYMENT_EPIXRC10 -> PerformTransactionState.PixPaymentInvalidDestination
            PIX_PAYMENT_EPIXAC03, PIX_PAYMENT_EPIXAC06, PIX_PAYMENT_EPIXAC07 -> PerformTransactionState.PixPaymentAccountNotExist
            PIX_PAYMENT_EPIXAM09 -> PerformTransactionState.PixPaymentDataIncorrect
            PIX_PAYMENT_EPIXAC14, PIX_PAYMENT_EPIXAG03 -> PerformTransactionState.PixPaymentTypeAccountIncorrect
            PIX_PAYMENT_EPIXBE01, PIX_PAYMENT_EPIXCH11 -> PerformTransactionState.PixPaymentDocumentDataIncorrect
            PIX_PAYMENT_EPIXAB03, PIX_PAYMENT_EPIXED05, PIX_PAYMENT_EPIXDS04, PIX_PAYMENT_EPIXAB09, PIX_PAYMENT_EPIXBE17 -> PerformTransactionState.PixPaymentBankTransferProblem
            PIX_PAYMENT_SCHEDULE_SYSTEMATIC_FAILED -> PerformTransactionState.PixPaymentScheduleSystematicFailed
            PIX_PAYMENT_SCHEDULE_DATE_FAILED -> PerformTransactionState.PixPaymentScheduleDateFailed
            CARD_TRANSACTION_ERROR_CARD_IS_EXPIRED,
            CARD_TRANSACTION_ERROR_DATE_EXPIRED -> PerformTransactionState.CardTransactionErrorExpired
            CARD_TRANSACTION_ERROR_PROCESSING,
            CARD_TRANSACTION_ERROR_ISSUER_BANK_NOT_APPROVE_TRANSACTION,
            CARD_TRANSACTION_ERROR_PARTIAL_VALUE_APPROVED,
            CARD_TRANSACTION_ERROR_TRY_AGAIN_ETRG5064,
            CARD_TRANSACTION_ERROR_PROCESSING_FAILURE,
            CARD_TRANSACTION_ERROR_TRY_AGAIN_ETRG5074,
            CARD_TRANSACTION_ERROR_TRY_AGAIN_ETRG50YY,
            CARD_TRANSACTION_ERROR_IN_PROGRESS,
            CARD_TRANSACTION_ERROR_PAYMENT_METHOD_VALIDATION_ERROR,
            ERROR_FRAUD_VERIFICATION_ERROR -> PerformTransactionState.CardTransactionErrorTryAgain
            CARD_TRANSACTION_ERROR_CONFIRM_TRANSACTION,
            CARD_TRANSACTION_ERROR_REQUESTED_CARD_RETENTION,
            CARD_TRANSACTION_ERROR_IDENTIFIED_RISK,
            CARD_TRANSACTION_ERROR_CONTACT_ISSUING_BANK,
            CARD_TRANSACTION_ERROR_ISSUING_BANK_CARD_NUMBER_ERROR,
            CARD_TRANSACTION_ERROR_END_RECURRENCES,
            CARD_TRANSACTION_ERROR_UNAUTHORIZED_PAYMENT_ETRG50102,
            CARD_TRANSACTION_ERROR_UNAUTHORIZED_PAYMENT_ETRG5058,
            CARD_TRANSACTION_ERROR_UNAUTHORIZED_PAYMENT_ETRG50118,
            CARD_TRANSACTION_ERROR_UNAUTHORIZED_PAYMENT_ETRG503025 -> PerformTransactionState.CardTransactionErrorUnauthorizedPayment
            CARD_TRANSACTION_ERROR_PAYMENT_FAILURE_ETRG5056,
            CARD_TRANSACTION_ERROR_PAYMENT_FAILURE_ETRG50370,
            CARD_TRANSACTION_ERROR_PAYMENT_FAILURE_ETRG50898,
            CARD_TRANSACTION_ERROR_CARD_NONEXISTENT,
            CARD_TRANSACTION_ERROR_LIMIT_CARD,
            CARD_TRANSACTION_ERROR_UNAUTHORIZED_TRANSACTION,
            CARD_TRANSACTION_ERROR_CONTACT_REDE -> PerformTransactionState.CardTransactionErrorPaymentFailure
            // APIX0013 is the only PIX code mapped to a Card-prefixed state.
            PIX_PAYMENT_APIX0013 -> PerformTransactionState.CardScheduleBlockedPaymentFailure
            else -> PerformTransactionState.GenericError
        }
    }
}
