/*
 * Maps backend error codes for payment barcode transactions to enum values, and each value to a UI
 * state. The companion's fromException unwraps a BackendException into a BackendExceptionVO, reads
 * its errorCode, and looks that code up among the entries. Callers then read
 * transactionInfoErrorState on the result. Any failure along the way yields null, never a thrown
 * error.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model.type

import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeTransactionInfoState
import br.com.daldadex.iti.sdk.itiktxcore.model.BackendExceptionVO
import br.com.daldadex.sdk.android.core.exception.BackendException
import br.com.daldadex.sdk.android.core.exception.TokenException
import com.google.gson.Gson

/**
 * errorCode is the string that findByErrorCode compares against the backend's code. Each entry has
 * a distinct code, so a lookup matches at most one entry.
 */
enum class PaymentBarcodeTransactionErrorType(
    private val errorCode: String
) {
    OVER_DAILY_LIMIT("PYTE001"),
    ADD_MONEY_ON_IT_STATE("PYTE002"),
    HAVE_NO_PAYMENT_CARD("PYTE003"),
    OVER_DAILY_LIMIT_AND_NO_TRANSFER_AVAILABLE("PYTE005"),
    /**
     * Entries are not in code order: PYTE004 is declared after PYTE005. Lookup is by code, so this
     * order has no effect.
     */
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
    INSTALLMENTS_GENERIC_ERROR("PYTE500"),
    INSTALLMENTS_AMOUNT_ERROR("PYTE501"),
    INSTALLMENTS_CARDS_ERROR("PYTE503"),
    INSTALLMENTS_RULE_ID_NOT_FOUND_ERROR("PYTE504"),
    INSTALLMENTS_LIMIT_RULE_ID_NOT_FOUND_ERROR("PYTE505"),
    CHECK_LIMITS_ERROR("PYTE502");

    /**
     * Several codes can share one state. For example, PYTE500, PYTE501, PYTE503, PYTE504 and
     * PYTE505 all give InstallmentsError.
     */
    val transactionInfoErrorState: PaymentBarcodeTransactionInfoState
        get() = when (this) {
            OVER_DAILY_LIMIT -> PaymentBarcodeTransactionInfoState.OverDailyLimit
            OVER_DAILY_LIMIT_AND_NO_BALANCE -> PaymentBarcodeTransactionInfoState.OverDailyLimitAndNoBalance
            ADD_MONEY_ON_IT_STATE -> PaymentBarcodeTransactionInfoState.AddMoneyOnItiState
            HAVE_NO_PAYMENT_CARD -> PaymentBarcodeTransactionInfoState.HaveNoPaymentCard
            OVER_DAILY_LIMIT_AND_NO_TRANSFER_AVAILABLE -> PaymentBarcodeTransactionInfoState.OverDailyLimitAndNoCardAvailable
            CARDS_UNAVAILABLE_AND_NO_ITAU_CARD -> PaymentBarcodeTransactionInfoState.CardsUnavailableAndNoItauCard
            ADD_MONEY_OR_VERIFY_CARD -> PaymentBarcodeTransactionInfoState.AddMoneyOrVerifyCard
            CARD_NOT_REGISTERED -> PaymentBarcodeTransactionInfoState.CardNotRegistered
            CARD_ITAU_NOT_REGISTERED -> PaymentBarcodeTransactionInfoState.CardItauNotRegistered
            CARD_PAYMENT_NOT_VERIFIED -> PaymentBarcodeTransactionInfoState.CardPaymentNotVerified
            CARD_TRANSACTION_BELOW_THE_MINIMUM -> PaymentBarcodeTransactionInfoState.CardTransactionBelowTheMinimum
            TOGGLE_ONLY_ITI_AND_NOT_ENOUGH_BALANCE -> PaymentBarcodeTransactionInfoState.ToggleOnlyItiAndNotEnoughBalance
            CANT_BE_PAID_WITH_CARD_AND_NOT_ENOUGH_BALANCE -> PaymentBarcodeTransactionInfoState.CantBePaidWithCreditCardAndNotEnoughBalance
            BLOCK_PAYMENT_WITH_CARD_AND_NOT_ENOUGH_BALANCE -> PaymentBarcodeTransactionInfoState.BlockPaymentWithCardAndNotEnoughBalance
            INSTALLMENTS_GENERIC_ERROR,
            INSTALLMENTS_AMOUNT_ERROR,
            INSTALLMENTS_CARDS_ERROR,
            INSTALLMENTS_RULE_ID_NOT_FOUND_ERROR,
            INSTALLMENTS_LIMIT_RULE_ID_NOT_FOUND_ERROR -> PaymentBarcodeTransactionInfoState.InstallmentsError
            CHECK_LIMITS_ERROR -> PaymentBarcodeTransactionInfoState.CheckDailyLimit
            else -> PaymentBarcodeTransactionInfoState.GenericError()
        }

    companion object {
        /**
         * Linear scan over values(). A null or unknown code matches nothing and returns null.
         */
        private fun findByErrorCode(errorCode: String?): PaymentBarcodeTransactionErrorType? =
            values().firstOrNull { it.errorCode == errorCode }

        /**
         * Returns null for a null exception and for any Throwable that is not a BackendException.
         */
        fun fromException(exception: Throwable?, gson: Gson): PaymentBarcodeTransactionErrorType? =
            (exception as? BackendException)?.let {
                try {
                    var exception = it
                    // A TokenException cause takes priority over the JSON body of the
                    // BackendException.
                    val unwrappedException = exception.cause as? TokenException

                    (if (unwrappedException != null) {
                        // The token exception's type name becomes the errorCode. It maps to an
                        // entry only if that name equals one of the PYTE codes; otherwise the
                        // result is null. A null message falls back to a fixed text naming this
                        // enum's class.
                        BackendExceptionVO(
                            errorCode = unwrappedException.type.name,
                            errorMessage = unwrappedException.message
                                ?: "Erro disparado pelo Auth não mapeado em ${PaymentBarcodeTransactionErrorType::class.java.simpleName}"
                        )
                    } else {
                        // If error is null, the !! throws here. That exception, and any JSON
                        // parsing error, is caught below.
                        gson.fromJson(exception.error!!.json, BackendExceptionVO::class.java)
                    })
                        .run { findByErrorCode(this.errorCode) }
                } catch (ex: Exception) {
                    // Every exception during unwrapping or parsing is swallowed and reported as
                    // null, the same result as an unmapped code.
                    null
                }
            }
    }
}
