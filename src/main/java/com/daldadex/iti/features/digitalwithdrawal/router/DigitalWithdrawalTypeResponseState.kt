/*
 * Lists the outcomes a withdrawal call can report as one sealed type, so screens branch on it with
 * when; states that carry an answer hold it in data, and the rest are objects.
 */
package com.daldadex.iti.features.digitalwithdrawal.router

import com.daldadex.iti.features.digitalwithdrawal.data.models.AllowedVO
import com.daldadex.iti.features.digitalwithdrawal.data.models.PossibilitiesVO
import com.daldadex.iti.features.digitalwithdrawal.data.models.WithdrawalReceiptVO

/** What a withdrawal call gives the screens: loading, its answer, or the error kind it failed with. */
sealed class DigitalWithdrawalTypeResponseState {
    object StateLoading : DigitalWithdrawalTypeResponseState()
    class PossibilitiesSuccess(val data: PossibilitiesVO) : DigitalWithdrawalTypeResponseState()
    /**
     * Confirmed and Pending carry the same receipt type and differ only in which state they are.
     */
    class Confirmed(val data: WithdrawalReceiptVO) : DigitalWithdrawalTypeResponseState()
    class Pending(val data: WithdrawalReceiptVO) : DigitalWithdrawalTypeResponseState()
    object Generic : DigitalWithdrawalTypeResponseState()
    object Network : DigitalWithdrawalTypeResponseState()
    object DailyWithdrawalLimitExceeded : DigitalWithdrawalTypeResponseState()
    object MinimumAmountLimitExceeded : DigitalWithdrawalTypeResponseState()
    /**
     * Its AllowedVO supplies the title or message that the business error screen shows.
     */
    class BusinessError(val data: AllowedVO) : DigitalWithdrawalTypeResponseState()
    object NoMoney : DigitalWithdrawalTypeResponseState()
    object FraudError : DigitalWithdrawalTypeResponseState()
}
