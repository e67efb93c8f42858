/*
 * Turns failures from withdrawal calls into one of the enum entries below, each pairing a backend
 * error code with the screen state to show. fromThrowable is the main path. Non-backend failures,
 * and any exception thrown while reading one, become GENERIC. Network failures become NETWORK.
 * Backend codes are matched explicitly or through findByErrorCode. The BUSINESS entry's state is
 * rewritten on each match so that it carries the latest backend message.
 */
package com.daldadex.iti.features.digitalwithdrawal.extensions

import br.com.daldadex.sdk.android.core.exception.BackendException
import com.daldadex.iti.core.extensions.isNetworkError
import com.daldadex.iti.core.extensions.toBackendExceptionVO
import com.daldadex.iti.features.digitalwithdrawal.data.models.AllowedVO
import com.daldadex.iti.features.digitalwithdrawal.domain.usecases.WithdrawalErrorTypeCode
import com.daldadex.iti.features.digitalwithdrawal.router.DigitalWithdrawalTypeResponseState

/**
 * errorState is a var on a shared enum constant, so a value set in fromThrowable is seen by every
 * later reader of that entry until the next overwrite.
 */
enum class DigitalWithdrawalErrorTypeCode(val withdrawalErrorTypeCode: WithdrawalErrorTypeCode, var errorState: DigitalWithdrawalTypeResponseState) {
    GENERIC(WithdrawalErrorTypeCode.GENERIC, DigitalWithdrawalTypeResponseState.Generic),
    NETWORK(WithdrawalErrorTypeCode.GENERIC, DigitalWithdrawalTypeResponseState.Network),
    DAILY_LIMIT_EXCEEDED(WithdrawalErrorTypeCode.DAILY_LIMIT_EXCEEDED, DigitalWithdrawalTypeResponseState.DailyWithdrawalLimitExceeded),
    MINIMUM_AMOUNT_LIMIT_EXCEEDED(WithdrawalErrorTypeCode.MINIMUM_AMOUNT_LIMIT_EXCEEDED, DigitalWithdrawalTypeResponseState.MinimumAmountLimitExceeded),
    BUSINESS(WithdrawalErrorTypeCode.BUSINESS_ERROR, DigitalWithdrawalTypeResponseState.BusinessError(AllowedVO())),
    BALANCE_TAXES_MISMATCH(WithdrawalErrorTypeCode.BALANCE_TAXES_MISMATCH, DigitalWithdrawalTypeResponseState.NoMoney),
    FRAUD_ERRORCode(WithdrawalErrorTypeCode.FRAUD_ERROR, DigitalWithdrawalTypeResponseState.FraudError);

    companion object {
        fun findByErrorCode(errorCode: String?): DigitalWithdrawalErrorTypeCode {
            // Returns the first entry in declaration order whose code equals errorCode, so GENERIC
            // wins over NETWORK, which shares its code; no match gives GENERIC.
            return values().firstOrNull { it.withdrawalErrorTypeCode.errorCode == errorCode }
                ?: GENERIC
        }

        fun fromThrowable(throwable: Throwable): DigitalWithdrawalErrorTypeCode {
            return try {
                // A cast failure here throws inside the try and ends in GENERIC.
                throwable as BackendException
                if (throwable.isNetworkError()) {
                    return NETWORK
                }

                val backendExceptionVO = throwable.toBackendExceptionVO()
                return when (backendExceptionVO.errorCode) {
                    WithdrawalErrorTypeCode.BALANCE_TAXES_MISMATCH.errorCode -> BALANCE_TAXES_MISMATCH
                    WithdrawalErrorTypeCode.FRAUD_ERROR.errorCode -> FRAUD_ERRORCode
                    // A daily-limit code also yields BUSINESS here, not DAILY_LIMIT_EXCEEDED, with
                    // the backend message wrapped in AllowedVO.
                    WithdrawalErrorTypeCode.BUSINESS_ERROR.errorCode, WithdrawalErrorTypeCode.DAILY_LIMIT_EXCEEDED.errorCode -> {
                        BUSINESS.errorState = DigitalWithdrawalTypeResponseState.BusinessError(
                            AllowedVO(
                                backendExceptionVO.errorMessage
                            )
                        )
                        BUSINESS
                    }
                    else -> findByErrorCode(backendExceptionVO.errorCode)
                }
            } catch (throwable: Throwable) {
                GENERIC
            }


        }
    }
}
