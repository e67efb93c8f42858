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

class DigitalWithdrawalRepositoryImpl(internal val api: DigitalWithdrawalApi,
                                      private val possibilitiesMapper: PossibilitiesMapper) : DigitalWithdrawalRepository {

    override fun getFlowData(): Single<WithdrawalFlowDataBO> = TetrisInterceptor.intercept {
        api.flowData()
    }.map { toFlowDataBO(it) }

    private fun toFlowDataBO(flowDataResponse: WithdrawalFlowDataResponse): WithdrawalFlowDataBO {
        val taxes = WithdrawalTaxesBO(flowDataResponse.taxes.taxFreeWithdrawalsRemaining,
                flowDataResponse.taxes.taxFreeWithdrawals,
                flowDataResponse.taxes.tax)
        return WithdrawalFlowDataBO(flowDataResponse.balance, taxes)
    }

    override fun getPossibilities(possibilitiesRequest: PossibilitiesRequest): Single<PossibilitiesBO> =
        TetrisInterceptor.intercept { api.possibilities(possibilitiesRequest)
        }.map { toPossibilitiesBO(it) }

    private fun toPossibilitiesBO(possibilitiesDto: PossibilitiesDTO): PossibilitiesBO =
            possibilitiesMapper.map(possibilitiesDto)

    override fun makeWithdraw(makeWithdrawDTO: MakeWithdrawDTO): Single<String> =
            TetrisInterceptor.intercept {
              api.makeWithdraw(makeWithdrawDTO)
            }.map { toWithdrawalCodeBO(it) }


    private fun toWithdrawalCodeBO(withdrawalIdDTO: WithdrawalIdResponse) : String {
        return withdrawalIdDTO.id
    }

    override fun consultWithdraw(withdrawalId: String): Single<WithdrawalConfirmationBO> =
            TetrisInterceptor.intercept {
                api.consult(withdrawalId)
            }.map { toWithdrawalConfirmationBO(it) }

    override fun simulateMakeWithdraw(makeWithdrawDTO: MakeWithdrawDTO): Single<Any?> = TetrisInterceptor.intercept { api.simulateMakeWithdraw(makeWithdrawDTO) }

    override fun getReceipt(transactionId: String): Single<WithdrawalReceiptBO> =
            TetrisInterceptor.intercept(readTimeout = true) {
                api.receipt(transactionId)
            }.map { toWithdrawalReceiptBO(it) }


    private fun toWithdrawalReceiptBO(receiptResponseDTO: WithdrawalReceiptResponse) : WithdrawalReceiptBO {
        return with (receiptResponseDTO) {
            WithdrawalReceiptBO(
                    transactionDate = transactionDate,
                    holderName = SessionUtil.session.name,
                    holderDocument = SessionUtil.session.document,
                    amount = amount,
                    branch = branch,
                    accountNumber = accountNumber,
                    checkDigit = checkDigit,
                    atmDescription = atmDescription,
                    atmId = atmId
            )
        }
    }

    private fun toWithdrawalConfirmationBO(withdrawalConfirmationDTO: WithdrawalConfirmationResponse) : WithdrawalConfirmationBO {
        return with (withdrawalConfirmationDTO) {
            WithdrawalConfirmationBO(
                    transactionDate = transactionDate,
                    holderName = SessionUtil.session.name,
                    holderDocument = SessionUtil.session.document,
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
