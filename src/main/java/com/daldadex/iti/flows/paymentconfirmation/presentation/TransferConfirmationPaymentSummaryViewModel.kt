/*
 * Publishes one summary for the confirmation screen, built either from the payment's QR charge or
 * from fee details. publishSummary tries its cases in order: withdrawal, Pix E, due-date charge,
 * immediate charge with a changed amount, and finally generic QR details. Each result goes to the
 * same LiveData that publishFeeSummary also writes, so whichever of the two calls runs last
 * decides what observers see.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.pix.core.data.dto.Fee
import br.com.daldadex.iti.pix.core.data.dto.QrCodeType
import br.com.daldadex.iti.pix.core.domain.entity.PixTransferType
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.isNullOrZero
import com.daldadex.iti.flows.paymentconfirmation.core.PixQrCodeDynamicType
import com.daldadex.iti.flows.paymentconfirmation.core.isPixE
import com.daldadex.iti.flows.paymentconfirmation.core.isPixWithdrawal
import com.daldadex.iti.flows.paymentconfirmation.data.mapper.TransferSummaryMapper
import com.daldadex.iti.flows.paymentconfirmation.domain.transferconfirmation.TransferConfirmationSummaryVO

/**
 * ViewModel que traduz DTOs de cobrança ou tarifas em VOs de resumo
 * que a UI só precisa renderizar.
 */
class TransferConfirmationPaymentSummaryViewModel : BaseViewModel() {

    private val summaryLiveData = MutableLiveData<TransferConfirmationSummaryVO>()

    val summary: LiveData<TransferConfirmationSummaryVO>
        get() = summaryLiveData

    fun publishSummary(
        qrCodeType: QrCodeType?,
        transferTypeState: TransferTypeState?,
        context: Context
    ) {
        val paymentDTO = transferTypeState?.paymentDTO
        val charge = paymentDTO?.paymentDetails?.qrCode?.charge
        val summaryVO = when {
            // A missing payment or a missing charge publishes null and replaces any earlier
            // summary, so the withdrawal and Pix E summaries below also need a charge to be
            // present.
            paymentDTO == null || charge == null -> null
            paymentDTO.isPixWithdrawal() -> {
                TransferSummaryMapper.summarizePixWithdrawal(paymentDTO)
            }

            paymentDTO.isPixE() -> {
                TransferSummaryMapper.summarizePixE(paymentDTO)
            }

            charge.type == PixQrCodeDynamicType.COBV.type -> {
                // The payment id is passed only when the transfer is a scheduled Pix; for every
                // other case it is null.
                TransferSummaryMapper.summarizeDynamicCharge(
                    charge,
                    if ((transferTypeState as? PixTransferType)?.isScheduleDate == true) paymentDTO.id else null,
                    context
                )
            }

            // Cobrança imediata com valor alterado em relação ao original.
            charge.type == PixQrCodeDynamicType.COB.type &&
                !charge.amount?.value.isNullOrZero() &&
                charge.amount?.value != charge.amount?.originalValue -> {
                // For example, a value of 50.0 with an originalValue of 40.0 lands here, while
                // 40.0 against 40.0 falls through to the generic details.
                TransferSummaryMapper.summarizeCharge(charge)
            }

            else -> {
                TransferSummaryMapper.summarizeDetails(
                    qrCodeType,
                    paymentDTO.paymentDetails?.qrCode,
                    context
                )
            }
        }
        summaryLiveData.value = summaryVO
    }

    /**
     * Fee summaries bypass the charge checks entirely and overwrite whatever summary is currently
     * published.
     */
    fun publishFeeSummary(feeDetails: Fee?, optionalFee: Double?, context: Context) {
        summaryLiveData.value = TransferSummaryMapper.summarizeFee(feeDetails, optionalFee, context)
    }
}
