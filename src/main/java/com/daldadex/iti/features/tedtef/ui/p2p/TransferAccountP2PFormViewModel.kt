/*
 * Drives a form that checks who owns an account before a Pix transfer. On continue, it formats the
 * document and asks ItiAccountOwnerUseCase for the owner. Each outcome becomes a
 * TransferAccountP2PFormViewState, published through a StateFlow. Subscribing sets ShowLoading. A
 * reply with missing fields gives GenericError, and a request error becomes GenericError or
 * AccountDoesNotMatchDocument depending on its error code. A complete reply is built into a
 * BankAccountVO and then a PaymentDTO wrapped in PixTransferType, and is emitted as DocumentValid.
 */
package com.daldadex.iti.features.tedtef.ui.p2p

import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.pix.core.domain.entity.PixTransferType
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import com.daldadex.iti.common.domain.tedtef.models.ItiAccountOwnerRequestDTO
import com.daldadex.iti.common.domain.tedtef.usecase.ItiAccountOwnerUseCase
import com.daldadex.iti.core.extensions.formatDocument
import com.daldadex.iti.core.extensions.isGenericError
import com.daldadex.iti.core.extensions.toErrorDetails
import com.daldadex.iti.data.session.EntityType
import com.daldadex.iti.domain.models.data.BankAccountVO
import com.daldadex.iti.features.tedtef.model.TypePixAccount
import com.daldadex.iti.flows.paymentconfirmation.domain.mapper.PaymentMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class TransferAccountP2PFormViewModel(
    private val itiAccountOwnerUseCase: ItiAccountOwnerUseCase,
    private val isP2PixFlowEnabled: Boolean
) : TransferAccountP2PFormViewModelInterface() {

    /**
     * Starts at InitialState. After that, only the request callbacks and emitDocumentValid write
     * it, and since it keeps just the latest value, each new request replaces the last outcome.
     */
    private val _state: MutableStateFlow<TransferAccountP2PFormViewState> =
        MutableStateFlow(TransferAccountP2PFormViewState.InitialState)

    /**
     * Collectors get a read-only view, so only this class can change the state.
     */
    override val state: StateFlow<TransferAccountP2PFormViewState>
        get() = _state.asStateFlow()

    override fun onContinueButtonClicked(
        bankName: String,
        bankCode: String,
        agencyCode: String,
        accountNumber: String,
        accountDigit: String,
        documentNumber: String
    ) {
        // Only the document is reformatted before the request; the account number and digit are
        // sent as typed.
        val formattedDocumentNumber = documentNumber.formatDocument()
        // bankName and agencyCode are not sent to the service. The success lambda captures them
        // and joins them with the owner data from the reply.
        fetchAccountOwner(
            ItiAccountOwnerRequestDTO(
                cpfCnpj = formattedDocumentNumber,
                accountNumber = accountNumber,
                checkDigit = accountDigit
            )
        ) { name, accNumber, accDigit, docNumber ->
            emitDocumentValid(name, bankName, agencyCode, accNumber, accDigit, docNumber)
        }
    }

    /**
     * Runs the owner lookup and reports the result either through _state or through onSuccess. The
     * subscription is added to compositeDisposable from the base class.
     */
    private fun fetchAccountOwner(dto: ItiAccountOwnerRequestDTO, onSuccess: (name: String, accountNumber: String, checkDigit: String, documentNumber: String) -> Unit){
        compositeDisposable.add(this.itiAccountOwnerUseCase.getAccountOwner(
                ItiAccountOwnerRequestDTO(
                    cpfCnpj = dto.cpfCnpj,
                    accountNumber = dto.accountNumber,
                    checkDigit = dto.checkDigit
                )
            )
            .doOnSubscribe {
                // Set on subscribe, before any reply, so a request that fails at once still passes
                // through ShowLoading.
                _state.value = TransferAccountP2PFormViewState.ShowLoading
            }
            .subscribe(
                { dto ->
                    if (dto.accountNumber.isNullOrEmpty() || dto.checkDigit.isNullOrEmpty() || dto.cpfCnpj.isNullOrEmpty()) {
                        // A reply without account number, check digit or document counts as a
                        // failure, so DocumentValid never carries these blank. The name alone may
                        // still be empty.
                        _state.value = TransferAccountP2PFormViewState.GenericError
                        return@subscribe
                    }
                    // The values passed on come from the reply, not from the typed input, so the
                    // transfer uses the service's account number, digit and document.
                    onSuccess(dto.name.orEmpty(), dto.accountNumber.orEmpty(), dto.checkDigit.orEmpty(), dto.cpfCnpj.orEmpty())
                },
                { stateError ->
                    if (stateError.isGenericError()) {
                        // The generic-error check runs first; only other errors reach
                        // handleRequestError to be sorted by error code.
                        _state.value = TransferAccountP2PFormViewState.GenericError
                    } else {
                        handleRequestError(stateError)
                    }
                }
            )
        )
    }

    /**
     * Internal function to emit the success transaction analysis.
     */
    private fun emitDocumentValid(
        name: String,
        bankAccountName: String,
        bankAccountAgencyCode: String,
        bankAccountNumber: String,
        bankAccountDigit: String,
        documentNumber: String
    ) {
        // The account is built first because the transfer state embeds it after mapping it through
        // PaymentMapper.
        val bankAccount = buildBankAccount(
            bankAccountName,
            bankAccountAgencyCode,
            bankAccountNumber,
            bankAccountDigit
        )
        val transferTypeState = buildTransferState(bankAccount, name, documentNumber)

        _state.value = TransferAccountP2PFormViewState.DocumentValid(transferTypeState)
    }

    /**
     * Uses a fixed bankNumber and always the CURRENT account type, whatever the form held.
     */
    private fun buildBankAccount(
        bankAccountName: String,
        bankAccountAgencyCode: String,
        bankAccountNumber: String,
        bankAccountDigit: String,
    ): BankAccountVO =
        BankAccountVO(
            bankName = bankAccountName,
            bankNumber = "17192451",
            agency = bankAccountAgencyCode,
            accountNumber = bankAccountNumber,
            accountDigit = bankAccountDigit,
            accountType = TypePixAccount.CURRENT.type
        )

    /**
     * entityType is derived from the document by EntityType.fromValue and stays null when that
     * call returns null.
     */
    private fun buildTransferState(
        bankAccount: BankAccountVO,
        name: String,
        documentNumber: String
    ): TransferTypeState =
        PixTransferType(
            PaymentDTO(
                bankAccount = PaymentMapper.mapToBankAccount(bankAccount),
                recipientName = name,
                recipientDocument = documentNumber,
                entityType = EntityType.fromValue(documentNumber)?.name,
            ).apply {
                // Set inside apply because these two fields are not passed to the constructor
                // here.
                transactionType = PaymentTransactionType.PIX
                entryMode = PaymentEntryMode.DIGI_PIX_PARTICIPANT
            }
        )

    private fun handleRequestError(error: Throwable) {
        // The match must be exact, so an error with code "NO_MATCH_DOCUMENT_FOR_ACCOUNT" gives
        // AccountDoesNotMatchDocument, while any other code, or none, gives GenericError.
        if(error.toErrorDetails().errorCode == ACCOUNT_DOES_NOT_MATCH_DOCUMENT_ERROR_CODE){
            _state.value = TransferAccountP2PFormViewState.AccountDoesNotMatchDocument
        } else {
            _state.value = TransferAccountP2PFormViewState.GenericError
        }
    }

    private companion object{
        const val ACCOUNT_DOES_NOT_MATCH_DOCUMENT_ERROR_CODE = "NO_MATCH_DOCUMENT_FOR_ACCOUNT"
    }
}
