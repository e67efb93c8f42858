/*
 * Declares the data operations of the digital withdrawal feature, each returning an RxJava Single
 * that emits one result or an error. Code retrieval and withdrawal both take the same
 * MakeWithdrawDTO, while receipt and confirmation are looked up by a document number.
 */
package com.daldadex.iti.features.digitalwithdrawal.domain

import com.daldadex.iti.features.digitalwithdrawal.data.models.MakeWithdrawDTO
import com.daldadex.iti.features.digitalwithdrawal.data.models.PossibilitiesRequest
import com.daldadex.iti.features.digitalwithdrawal.domain.business.PossibilitiesBO
import com.daldadex.iti.features.digitalwithdrawal.domain.business.WithdrawalConfirmationBO
import com.daldadex.iti.features.digitalwithdrawal.domain.business.WithdrawalFlowDataBO
import com.daldadex.iti.features.digitalwithdrawal.domain.business.WithdrawalReceiptBO
import io.reactivex.Single

interface DigitalWithdrawalRepository {
    fun getPossibilities(possibilitiesRequest: PossibilitiesRequest): Single<PossibilitiesBO>
    /**
     * The result is typed Any, so callers can learn only success or failure from the Single.
     */
    fun makeWithdrawal(makeWithdrawDTO: MakeWithdrawDTO): Single<Any>
    fun getWithdrawalCode(makeWithdrawDTO: MakeWithdrawDTO): Single<String>
    fun getWithdrawalFlowData(): Single<WithdrawalFlowDataBO>
    fun getWithdrawalReceipt(documentNumber: String): Single<WithdrawalReceiptBO>
    fun getWithdrawalConfirmation(documentNumber: String): Single<WithdrawalConfirmationBO>
}
