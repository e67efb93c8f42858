/*
 * Lists the error states of the common bank slip flow, each bound to one PaymentBarcodeErrorType.
 * fromError in PaymentBarcodeBaseErrorState walks all() to find the state whose type matches the
 * backend's error code, and uses DetailNetworkError for network failures. When nothing matches, it
 * falls back to the state it was given, and fallback() supplies GenericBankslipError for that.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model.state

import br.com.daldadex.iti.paymentbarcode.domain.model.type.PaymentBarcodeErrorType

/**
 * Passing any of these states as the fallback to fromError makes this list the family it searches.
 */
sealed class PaymentBarcodeCommonErrorState(errorType: PaymentBarcodeErrorType) :
    PaymentBarcodeBaseErrorState(errorType) {

    /**
     * This is the only entry with the NETWORK type, so fromError returns it for a network failure
     * when the fallback belongs to this family.
     */
    class DetailNetworkError : PaymentBarcodeCommonErrorState(PaymentBarcodeErrorType.NETWORK)
    class GenericChargeDataError : PaymentBarcodeCommonErrorState(PaymentBarcodeErrorType.GENERIC_CHARGE_DATA_ERROR)
    class StillNotPayingError : PaymentBarcodeCommonErrorState(PaymentBarcodeErrorType.STILL_NOT_PAYING_ERROR)
    class InvalidBarcodeError : PaymentBarcodeCommonErrorState(PaymentBarcodeErrorType.INVALID_BARCODE_ERROR)
    class IncorrectBarcodeError : PaymentBarcodeCommonErrorState(PaymentBarcodeErrorType.INCORRECT_BARCODE_ERROR)
    class InvalidDueDateError : PaymentBarcodeCommonErrorState(PaymentBarcodeErrorType.INVALID_DUE_DATE_ERROR)
    class GenericBankslipDataError : PaymentBarcodeCommonErrorState(PaymentBarcodeErrorType.GENERIC_BANKSLIP_DATA_ERROR)
    class GenericBankslipError : PaymentBarcodeCommonErrorState(PaymentBarcodeErrorType.GENERIC_BANKSLIP_ERROR)
    class BankslipAlreadyProcessedError : PaymentBarcodeCommonErrorState(PaymentBarcodeErrorType.BANKSLIP_ALREADY_PROCESSED_ERROR)
    class ItauBankslipFeatureDisabled : PaymentBarcodeCommonErrorState(PaymentBarcodeErrorType.ITAU_BANKSLIP_FEATURE_DISABLED)
    class OtherBanksBankslipFeatureDisabled : PaymentBarcodeCommonErrorState(PaymentBarcodeErrorType.OTHER_BANKS_BANKSLIP_FEATURE_DISABLED)
    class PaymentBankslipFeatureDisabled : PaymentBarcodeCommonErrorState(PaymentBarcodeErrorType.PAYMENT_BANKSLIP_FEATURE_DISABLED)
    class GenericSimulatedError : PaymentBarcodeCommonErrorState(PaymentBarcodeErrorType.GENERIC_SIMULATED_ERROR)
    class AlreadyPaidError : PaymentBarcodeCommonErrorState(PaymentBarcodeErrorType.ALREADY_PAID_ERROR)
    class ServiceUnavailableError : PaymentBarcodeCommonErrorState(PaymentBarcodeErrorType.SERVICE_UNAVAILABLE_ERROR)
    class DisabledBankError : PaymentBarcodeCommonErrorState(PaymentBarcodeErrorType.DISABLED_BANK_ERROR)
    class ExpiredBankslipCannotPayError : PaymentBarcodeCommonErrorState(PaymentBarcodeErrorType.EXPIRED_BANKSLIP_CANNOT_PAY_ERROR)
    class NotEnoughBalanceError : PaymentBarcodeCommonErrorState(PaymentBarcodeErrorType.NOT_ENOUGH_BALANCE_ERROR)
    class FraudError : PaymentBarcodeCommonErrorState(PaymentBarcodeErrorType.FRAUD_ERROR)
    class OutOfPaymentRangeTimeError : PaymentBarcodeCommonErrorState(PaymentBarcodeErrorType.OUT_OF_PAYMENT_RANGE_TIME_ERROR)
    class PaymentBarcodeReceiptGenerationError : PaymentBarcodeCommonErrorState(PaymentBarcodeErrorType.RECEIPT_GENERATION_ERROR)
    class UnexpectedError : PaymentBarcodeCommonErrorState(PaymentBarcodeErrorType.UNEXPECTED_ERROR)
    class OverdueBarcode : PaymentBarcodeCommonErrorState(PaymentBarcodeErrorType.OVERDUE_BARCODE)

    companion object {
        // Returns a new GenericBankslipError on each call, with its errorModel built fresh from
        // its error type.
        fun fallback(): PaymentBarcodeBaseErrorState = GenericBankslipError()

        // Builds new instances on every call, so when fromError applies backend texts to the
        // match, no state held elsewhere changes. Matching takes the first entry whose type code
        // equals the backend's, so if two types shared a code the earlier entry would win. A new
        // subclass must be added here to be found.
        internal fun all() = listOf(
            DetailNetworkError(),
            GenericChargeDataError(),
            StillNotPayingError(),
            InvalidBarcodeError(),
            IncorrectBarcodeError(),
            InvalidDueDateError(),
            GenericBankslipDataError(),
            GenericBankslipError(),
            BankslipAlreadyProcessedError(),
            ItauBankslipFeatureDisabled(),
            OtherBanksBankslipFeatureDisabled(),
            PaymentBankslipFeatureDisabled(),
            GenericSimulatedError(),
            AlreadyPaidError(),
            ServiceUnavailableError(),
            DisabledBankError(),
            ExpiredBankslipCannotPayError(),
            NotEnoughBalanceError(),
            FraudError(),
            OutOfPaymentRangeTimeError(),
            PaymentBarcodeReceiptGenerationError(),
            UnexpectedError(),
            OverdueBarcode()
        )
    }
}
