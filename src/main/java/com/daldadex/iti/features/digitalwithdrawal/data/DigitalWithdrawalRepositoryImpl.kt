/*
 * Adapts DigitalWithdrawalApi to the domain repository. Each method runs one blocking api call
 * inside TetrisInterceptor.intercept, which yields a Single, and then maps the response to a
 * business object inside map. Because mapping happens in map, an exception in a mapper, such as a
 * failed !! check, reaches subscribers as an error rather than a value. Receipt and confirmation
 * objects take the customer's name and document from SessionUtil.user when the response is mapped,
 * not from the response. Only the receipt call passes readTimeout = true.
 */
package com.daldadex.iti.features.digitalwithdrawal.data

import com.daldadex.iti.core.base.TetrisInterceptor
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.digitalwithdrawal.data.models.MakeWithdrawDTO
import com.daldadex.iti.features.digitalwithdrawal.data.models.PossibilitiesDTO
import com.daldadex.iti.features.digitalwithdrawal.data.models.PossibilitiesRequest
import com.daldadex.iti.features.digitalwithdrawal.data.models.WithdrawalConfirmationResponse
import com.daldadex.iti.features.digitalwithdrawal.data.models.WithdrawalFlowDataResponse
import com.daldadex.iti.features.digitalwithdrawal.data.models.WithdrawalIdResponse
import com.daldadex.iti.features.digitalwithdrawal.data.models.WithdrawalReceiptResponse
import com.daldadex.iti.features.digitalwithdrawal.domain.DigitalWithdrawalRepository
import com.daldadex.iti.features.digitalwithdrawal.domain.business.PossibilitiesBO
import com.daldadex.iti.features.digitalwithdrawal.domain.business.WithdrawalConfirmationBO
import com.daldadex.iti.features.digitalwithdrawal.domain.business.WithdrawalFlowDataBO
import com.daldadex.iti.features.digitalwithdrawal.domain.business.WithdrawalReceiptBO
import com.daldadex.iti.features.digitalwithdrawal.domain.business.WithdrawalTaxesBO
import io.reactivex.Single

/**
 * api is internal, so code in the same module can reach it directly; GetAllowedLambda uses it to
 * call allowed, which this class does not wrap.
 */
class DigitalWithdrawalRepositoryImpl(internal val api: DigitalWithdrawalApi,
                                      private val possibilitiesMapper: PossibilitiesMapper) : DigitalWithdrawalRepository {

    override fun getWithdrawalFlowData(): Single<WithdrawalFlowDataBO> = TetrisInterceptor.intercept(readTimeout = false) {
        api.flowData()
    }.map { toFlowDataBO(it) }

    private fun toFlowDataBO(flowDataResponse: WithdrawalFlowDataResponse): WithdrawalFlowDataBO {
        // taxes must be non-null, or the Single fails with a NullPointerException. The response's
        // taxAmount feeds the tax field, and balance passes through unchanged.
        val taxes = WithdrawalTaxesBO(taxFreeWithdrawalsRemaining = flowDataResponse.taxes!!.taxFreeWithdrawalsRemaining,
                taxFreeWithdrawals = flowDataResponse.taxes!!.taxFreeWithdrawals,
                tax = flowDataResponse.taxes!!.taxAmount)
        return WithdrawalFlowDataBO(flowDataResponse.balance, taxes)
    }

    /**
     * Conversion is delegated to the injected PossibilitiesMapper, so the mapping rules live there
     * rather than in this class.
     */
    override fun getPossibilities(possibilitiesRequest: PossibilitiesRequest): Single<PossibilitiesBO> =
        TetrisInterceptor.intercept(readTimeout = false) { api.possibilities(possibilitiesRequest)
        }.map { toPossibilitiesBO(it) }

    private fun toPossibilitiesBO(possibilitiesDto: PossibilitiesDTO): PossibilitiesBO =
            possibilitiesMapper.map(possibilitiesDto)

    /**
     * Emits only the id of the created withdrawal, which is the value getWithdrawalConfirmation
     * takes. A null id fails the Single.
     */
    override fun getWithdrawalCode(makeWithdrawDTO: MakeWithdrawDTO): Single<String> =
            TetrisInterceptor.intercept(readTimeout = false) {
              api.makeWithdraw(makeWithdrawDTO)
            }.map { toWithdrawalCodeBO(it) }


    private fun toWithdrawalCodeBO(withdrawalIdDTO: WithdrawalIdResponse) : String {
        return withdrawalIdDTO.id!!
    }

    override fun getWithdrawalConfirmation(withdrawalId: String): Single<WithdrawalConfirmationBO> =
            TetrisInterceptor.intercept(readTimeout = false) {
                api.consult(withdrawalId)
            }.map { toWithdrawalConfirmationBO(it) }

    /**
     * Calls the simulate endpoint and emits its untyped result as is, with no mapping step.
     */
    override fun makeWithdrawal(makeWithdrawDTO: MakeWithdrawDTO): Single<Any> = TetrisInterceptor.intercept(readTimeout = false) { api.simulateMakeWithdraw(makeWithdrawDTO) }

    /**
     * Looks up by transaction id, unlike getWithdrawalConfirmation, which takes the withdrawal id.
     */
    override fun getWithdrawalReceipt(transactionId: String): Single<WithdrawalReceiptBO> =
            TetrisInterceptor.intercept(readTimeout = true) {
                api.receipt(transactionId)
            }.map { toWithdrawalReceiptBO(it) }


    /**
     * Inside with, the bare names resolve to the response's properties, except the two customer
     * fields, which are read from SessionUtil.user.
     */
    private fun toWithdrawalReceiptBO(receiptResponseDTO: WithdrawalReceiptResponse) : WithdrawalReceiptBO {
        return with (receiptResponseDTO) {
            WithdrawalReceiptBO(
                    transactionDate = transactionDate,
                    customerName = SessionUtil.user.name,
                    documentNumber = SessionUtil.user.document,
                    amount = amount,
                    branch = branch,
                    accountNumber = accountNumber,
                    checkDigit = checkDigit,
                    atmDescription = atmDescription,
                    atmId = atmId
            )
        }
    }

    /**
     * Same shape as the receipt mapping, plus transactionStatus and confirmedSuccess, which are
     * passed through from the response.
     */
    private fun toWithdrawalConfirmationBO(withdrawalConfirmationDTO: WithdrawalConfirmationResponse) : WithdrawalConfirmationBO {
        return with (withdrawalConfirmationDTO) {
            WithdrawalConfirmationBO(
                    transactionDate = transactionDate,
                    customerName = SessionUtil.user.name,
                    documentNumber = SessionUtil.user.document,
                    amount = amount,
                    branch = branch,
                    accountNumber = accountNumber,
                    checkDigit = checkDigit,
                    atmDescription = atmDescription,
                    atmId = atmId,
                    transactionStatus = transactionStatus,
                    confirmedSuccess = confirmedSuccess
            )
        }
    }

}
