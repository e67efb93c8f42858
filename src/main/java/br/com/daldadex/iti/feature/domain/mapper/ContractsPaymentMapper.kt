/*
 * Copies the payment method answer's data field by field into nested view objects, reusing
 * BankSlipMapper for the contract's bank slip. Only response.data is read, so nothing else in the
 * answer reaches the view.
 */
package br.com.daldadex.iti.feature.domain.mapper

import br.com.daldadex.iti.feature.data.model.response.ContractsPaymentMethodResponse
import br.com.daldadex.iti.feature.ui.automaticDebit.AutomaticDebitOfficialVO
import br.com.daldadex.iti.feature.ui.automaticDebit.BankAccountVO
import br.com.daldadex.iti.feature.ui.automaticDebit.BankAccountsVO
import br.com.daldadex.iti.feature.ui.automaticDebit.ContractAutomaticDebitOfficialVO
import br.com.daldadex.iti.feature.ui.automaticDebit.ContractsPaymentMethodVO
import br.com.daldadex.iti.feature.ui.automaticDebit.ContractsPaymentVO

/** The automatic debit answer of a contract as the automatic debit screens show it. */
object ContractsPaymentMapper {
    /**
     * A null contract bank slip stays null instead of reaching BankSlipMapper.
     */
    fun toContractsPaymentMethodVO(response: ContractsPaymentMethodResponse): ContractsPaymentMethodVO =
        with(response.data) {
            // The data ends up wrapped twice: ContractsPaymentVO inside ContractsPaymentMethodVO.
            ContractsPaymentMethodVO(
                ContractsPaymentVO(
                    automaticDebitOfficial = AutomaticDebitOfficialVO(
                        automaticDebitOfficial.checked,
                        automaticDebitOfficial.enabled,
                        automaticDebitOfficial.onDisableModal
                    ),
                    contract = ContractAutomaticDebitOfficialVO(
                        contract.productCode,
                        contract.status,
                        contract.overduePaymentType,
                        contract.bankSlip?.let { BankSlipMapper.toBankSlipVO(it) }
                    ),
                    message = message,
                    changeSelectedAccount = changeSelectedAccount,
                    selectedAccount = selectedAccount,
                    bankAccounts = BankAccountsVO(
                        bankAccounts.hasMultiples,
                        bankAccounts.options.map {
                            // Options are copied in answer order, and the predicates that look up
                            // selectedAccount keep the first match. The seven arguments are
                            // positional, so they must follow BankAccountVO's constructor order.
                            BankAccountVO(it.optionId, it.selected, it.type, it.title, it.subtitle, it.informations, it.onSelectModal)
                        }
                    ),
                    onSuccessModal = onSuccessModal
                )
            )
        }
}
