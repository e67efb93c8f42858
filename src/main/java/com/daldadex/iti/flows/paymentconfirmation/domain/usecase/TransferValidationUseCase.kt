/*
 * Builds a payment-info request from a PaymentDTO and the current session user, fetches it through
 * TransactionRepository, and posts the outcome into a LiveData supplied by the caller. A
 * successful response becomes a TransactionPaymentVO with defaults for every nullable flag, limit
 * and message. A failure is mapped to a TransactionErrorType where possible, and to GenericError
 * otherwise. The caller owns the returned Disposable. publishValidationState then takes a
 * TransactionPaymentVO and, depending on the transfer type, publishes either a balance state or a
 * payment-methods state.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain.usecase

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeBeneficiaryTED
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeBeneficiaryTEF
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import br.com.daldadex.sdk.android.core.exception.BackendException
import br.com.daldadex.sdk.android.core.exception.TokenException
import com.google.gson.Gson
import com.daldadex.iti.core.model.BackendExceptionVO
import com.daldadex.iti.data.bankaccount.BankAccountMapper
import com.daldadex.iti.data.models.BankAccountDTO
import com.daldadex.iti.data.models.DestinationHolderDTO
import com.daldadex.iti.data.models.DocumentKey
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.flows.paymentconfirmation.HasItiBalanceState
import com.daldadex.iti.flows.paymentconfirmation.HasPaymentsMethodsState
import com.daldadex.iti.flows.paymentconfirmation.TransactionInfoState
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationState
import com.daldadex.iti.flows.paymentconfirmation.data.TransactionRepository
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionPaymentRequest
import com.daldadex.iti.flows.paymentconfirmation.domain.CardPaymentMethodDetailsVO
import com.daldadex.iti.flows.paymentconfirmation.domain.LimitsVO
import com.daldadex.iti.flows.paymentconfirmation.domain.TransactionErrorType
import com.daldadex.iti.flows.paymentconfirmation.domain.TransactionInfoDTO
import com.daldadex.iti.flows.paymentconfirmation.domain.TransactionInfoVO
import com.daldadex.iti.flows.paymentconfirmation.domain.TransactionPaymentVO
import io.reactivex.disposables.Disposable

class TransferValidationUseCase(
    private val transactionRepository: TransactionRepository,
    private val gson: Gson
) {

    fun requestTransactionPayment(
        transactionPaymentLiveData: MutableLiveData<TransactionInfoState>,
        paymentDTO: PaymentDTO
    ): Disposable {
        // The value prefers the QR charge amount, then paymentDTO.amount, then 0.0. For example, a
        // QR charge of 50.0 with an amount of 30.0 sends 50.0, and no QR data with a null amount
        // sends 0.0.
        val transactionInfo = TransactionInfoDTO(
            value = paymentDTO.paymentDetails?.qrCode?.charge?.amount?.value ?: paymentDTO.amount ?: 0.0,
            type = paymentDTO.transactionType.name,
            barcodeQueryId = paymentDTO.paymentDetails?.qrCode?.modalityType,
            changeValue = paymentDTO.paymentDetails?.qrCode?.charge?.amount?.withdrawal?.change?.amount
        )

        // The origin holder comes from the session user, while the destination holder is built
        // only when paymentDTO.id is non-null; otherwise null is passed in that position.
        val paymentRequest =
            TransactionPaymentRequest(
                transactionInfo,
                BankAccountMapper.toDestinationHolder(
                    SessionUtil.currentUser(),
                    bankAccount = SessionUtil.currentUser().bankAccount
                ),
                paymentDTO.id?.let {
                    // Each bank field falls back to an empty string when bankAccount or the field
                    // itself is null, so BankAccountDTO always receives non-null strings.
                    DestinationHolderDTO(
                        bankAccount = BankAccountDTO(
                            bankNumber = paymentDTO.bankAccount?.bankNumber.orEmpty(),
                            bankName = paymentDTO.bankAccount?.name.orEmpty(),
                            agency = paymentDTO.bankAccount?.agency.orEmpty(),
                            accountNumber = paymentDTO.bankAccount?.accountNumber.orEmpty(),
                            accountDigit = paymentDTO.bankAccount?.accountDigit.orEmpty(),
                            accountType = paymentDTO.bankAccount?.type.orEmpty(),
                            accountTypeDescription = paymentDTO.bankAccount?.accountType.orEmpty()
                        ),
                        name = paymentDTO.recipientName,
                        id = paymentDTO.id,
                        nameInitial = paymentDTO.initials?.let {
                            // This keeps only the first character: "AB" gives "A", and "A" or ""
                            // stays as it is. When initials is null, the elvis falls back to the
                            // same null.
                            if (it.length > 1) it.substring(0, 1)
                            else it
                        } ?: paymentDTO.initials,
                        documentKey = DocumentKey(
                            type = paymentDTO.documentKey?.type?.name,
                            value = paymentDTO.documentKey?.value
                        )
                    )
                },
                payment = paymentDTO.paymentOrder
            )

        // No schedulers are applied here. Both callbacks use LiveData's value setter, which must
        // run on the main thread, so they rely on the stream delivering there.
        return transactionRepository.fetchTransactionPaymentInfo(
            request = paymentRequest,
            transactionType = paymentDTO.transactionType
        ).subscribe({
            // Nullable response fields are normalised: the toggles default to false, the card
            // limits to 0.0, and the strings to empty.
            val transactionPaymentVO =
                TransactionPaymentVO(
                    transactionInfo = TransactionInfoVO(
                        value = it.transactionInfo.value,
                        type = it.transactionInfo.type.orEmpty()
                    ),
                    paymentMethods = it.paymentMethods,
                    paymentOrderId = it.paymentOrderId,
                    toggleBlockPaymentWithCard = it.toggleBlockPaymentCard ?: false,
                    blockPaymentBankAccount = it.blockPaymentBankAccount ?: false,
                    warningMessage = it.warningMessage,
                    toggleOnlyItiCard = it.toggleOnlyItiCard ?: false,
                    addCreditCardButtonState = it.addCreditCardButtonState.orEmpty(),
                    transactionLimitCards = LimitsVO(
                        amountLimit = it.transactionLimitCards?.amountLimit ?: 0.0,
                        amountInUse = it.transactionLimitCards?.amountInUse ?: 0.0
                    ),
                    statusCard = it.statusCard,
                    paymentMethodWarningDescription = it.paymentMethodWarningDescription
                        .orEmpty(),
                    warningMessagePaymentConfirmation = it.warningMessagePaymentConfirmation
                        .orEmpty()
                )

            transactionPaymentLiveData.value =
                TransactionInfoState.Success(transactionPaymentVO)

        }, { error ->
            val transactionErrorType = mapErrorType(error, gson)
            // A null mapping result means the error could not be classified, so the raw throwable
            // is wrapped in GenericError.
            val transactionInfoErrorState = transactionErrorType
                ?.getTransactionInfoErrorState() ?: TransactionInfoState.GenericError(error)
            transactionPaymentLiveData.value = transactionInfoErrorState
        })
    }

    fun publishValidationState(
        transferValidationData: MutableLiveData<TransferValidationState>,
        transactionPaymentVO: TransactionPaymentVO,
        transferTypeState: TransferTypeState
    ) {
        // TEF and TED beneficiaries both get the balance-only state. Every other TransferTypeState
        // gets payment methods plus card details.
        when (transferTypeState) {
            is TransferTypeBeneficiaryTEF -> {
                transferValidationData.value = toBalanceState(transactionPaymentVO)
            }
            is TransferTypeBeneficiaryTED -> {
                transferValidationData.value = toBalanceState(transactionPaymentVO)
            }
            else -> {
                transferValidationData.value = toPaymentMethodsState(transactionPaymentVO)
            }
        }
    }

    private fun toBalanceState(vo: TransactionPaymentVO) = HasItiBalanceState(
        paymentMethods = vo.paymentMethods
    )

    /**
     * The card limits are truncated by toInt, so an amountLimit of 1500.75 becomes 1500.
     */
    private fun toPaymentMethodsState(vo: TransactionPaymentVO) = HasPaymentsMethodsState(
        paymentMethods = vo.paymentMethods,
        cardDetails =
        CardPaymentMethodDetailsVO(
            paymentWithCardIsBlocked = vo.toggleBlockPaymentWithCard,
            paymentMethodSelectedMessage = vo.paymentMethodWarningDescription,
            amountTransfersWithCardLimit = vo.transactionLimitCards.amountLimit.toInt(),
            amountTransfersWithCardUse = vo.transactionLimitCards.amountInUse.toInt(),
            warningMessagePaymentConfirmation = vo.warningMessagePaymentConfirmation
        )
    )

    /**
     * Returns null for any throwable that is not a BackendException, and also when building or
     * parsing the error throws, because that exception is swallowed.
     */
    private fun mapErrorType(e: Throwable, gson: Gson): TransactionErrorType? {
        val backendException = e as? BackendException
        backendException?.let {
            try {
                // A TokenException cause produces a VO with a null errorCode and the token type
                // name. Any other cause has its error JSON parsed with Gson.
                val backendError: BackendExceptionVO = if (backendException.cause is TokenException) {
                    (backendException.cause as TokenException).let {
                        BackendExceptionVO(
                            errorCode = null,
                            errorType = it.getType().name,
                            errorMessage = it.message ?: "Erro disparado pelo Auth não mapeado em TransactionErrorType"
                        )
                    }
                } else {
                    gson.fromJson(backendException.error.json, BackendExceptionVO::class.java)
                }
                // In the token branch the lookup receives a null code, so the result depends on
                // how findByErrorCode treats null.
                return TransactionErrorType.findByErrorCode(backendError.errorCode)
            } catch (ignored: Exception) {
            }
        }
        // This is reached for non-backend errors and for any failure inside the try block.
        return null
    }

}
