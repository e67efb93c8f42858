/*
 * Converts the Gson-parsed withdrawal possibilities response into its domain object. map copies
 * balance and the two integer lists straight across, and builds the nested limits and taxes
 * through private helpers; mapLimits in turn calls mapRangeTime. Each helper receives the whole
 * DTO rather than its own sub-object, so every one of them reads through dto.limits or dto.taxes.
 */
package com.daldadex.iti.features.digitalwithdrawal.data

import com.daldadex.iti.features.digitalwithdrawal.data.models.PossibilitiesDTO
import com.daldadex.iti.features.digitalwithdrawal.domain.business.LimitsBO
import com.daldadex.iti.features.digitalwithdrawal.domain.business.PossibilitiesBO
import com.daldadex.iti.features.digitalwithdrawal.domain.business.RangeTimeBO
import com.daldadex.iti.features.digitalwithdrawal.domain.business.WithdrawalTaxesBO

import javax.inject.Inject

class PossibilitiesMapper @Inject constructor() {

    fun map(possibilitiesDTO: PossibilitiesDTO): PossibilitiesBO {
        return with(possibilitiesDTO) {
            PossibilitiesBO(
                balance = balance,
                banknotesAvailable = banknotesAvailable,
                limits = mapLimits(possibilitiesDTO),
                possibleMultipleValues = possibleMultipleValues,
                taxes = mapTaxes(possibilitiesDTO)
            )
        }
    }

    private fun mapLimits(dto: PossibilitiesDTO): LimitsBO =
        with(dto) {
            LimitsBO(
                maxAmount = limits.maxAmount,
                amountInUse = limits.amountInUse,
                amountAvailable = limits.amountAvailable,
                isDayTimePeriod = limits.isDayTimePeriod,
                rangeTime = mapRangeTime(dto)
            )
        }

    /**
     * Only the tax amount changes name on the way across: the DTO's taxAmount becomes the business
     * object's tax.
     */
    private fun mapTaxes(dto: PossibilitiesDTO): WithdrawalTaxesBO =
        with(dto) {
            WithdrawalTaxesBO(
                tax = taxes.taxAmount,
                taxFreeWithdrawals = taxes.taxFreeWithdrawals,
                taxFreeWithdrawalsRemaining = taxes.taxFreeWithdrawalsRemaining
            )
        }

    /**
     * Reads limits.rangeTime, so the parsed response must contain both limits and its rangeTime
     * for map to succeed.
     */
    private fun mapRangeTime(dto: PossibilitiesDTO) =
        with(dto) {
            RangeTimeBO(
                startPeriod = limits.rangeTime.startPeriod,
                endPeriod = limits.rangeTime.endPeriod
            )
        }
}
