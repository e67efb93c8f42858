/*
 * Keeps the chosen withdrawal amount as observable state, starting at 0.0. It uses that amount,
 * together with the fetched possibilities, to build the confirmation payload. classifyWithdrawal
 * works only from its arguments, but buildConfirmation reads the stored amount, so setBalance must
 * run before it.
 */
package com.daldadex.iti.features.digitalwithdrawal.presentation.selectvalue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.features.digitalwithdrawal.data.models.ConfirmationVO
import com.daldadex.iti.features.digitalwithdrawal.data.models.PossibilitiesVO
import javax.inject.Singleton

@Singleton
class DigitalWithdrawalSelectValueViewModel(
    private val cashMachineEnabled: Boolean
) : BaseViewModel() {

    private val balance = MutableLiveData<Double?>()

    init {
        balance.value = 0.0
    }

    fun getBalance(): LiveData<Double?> = balance

    fun setBalance(value: Double) {
        this.balance.value = value
    }

    fun classifyWithdrawal(withdrawValue: Double, possibilities: PossibilitiesVO): SelectValueTypeCode {
        // The tax only applies once the tax-free withdrawals are used up
        val tax = if (possibilities.taxes.taxFreeWithdrawalsRemaining == 0) {
            possibilities.taxes.tax
        } else {
            0.0
        }
        return when {
            // The balance is checked before the limit, so an amount that fails both yields
            // NO_BALANCE. For example, with balance 100, tax 5 and no free withdrawals left, 96 +
            // 5 = 101 > 100 gives NO_BALANCE. The limit check leaves the tax out.
            withdrawValue + tax > possibilities.balance -> {
                SelectValueTypeCode.NO_BALANCE
            }
            withdrawValue > possibilities.limits.amountAvailable -> {
                SelectValueTypeCode.NO_LIMIT
            }
            else -> {
                SelectValueTypeCode.CAN_WITHDRAW
            }
        }
    }

    /**
     * The amount comes from the stored value, which stays 0.0 until setBalance is called. A null
     * possibilitiesVO leaves qrCode and taxes null.
     */
    fun buildConfirmation(possibilitiesVO: PossibilitiesVO?): ConfirmationVO = ConfirmationVO(
        amount = balance.value,
        qrCode = possibilitiesVO?.qrCode,
        taxes = possibilitiesVO?.taxes
    )

    companion object
}
