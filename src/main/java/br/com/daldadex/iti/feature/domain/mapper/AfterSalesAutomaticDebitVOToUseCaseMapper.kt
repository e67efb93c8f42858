/*
 * Classifies a contracts payment view object into automatic debit screen cases by combining
 * private readings of it: switch checked, notice present, account change underway, selected
 * account and its type. Each public predicate is evaluated on its own, so more than one can hold
 * for the same object. Callers picking a single case must check them in their own order.
 */
package br.com.daldadex.iti.feature.domain.mapper

import br.com.daldadex.iti.feature.data.model.response.AccountType
import br.com.daldadex.iti.feature.data.model.response.ChangeSelectedAccount
import br.com.daldadex.iti.feature.data.model.response.MessageType
import br.com.daldadex.iti.feature.ui.automaticDebit.BankAccountVO
import br.com.daldadex.iti.feature.ui.automaticDebit.ContractsPaymentVO

/**
 * Tells which automatic debit view state a contracts payment answer is in: the switch state
 * (checked), whether a notice is shown (a message), whether the selected account is changing, and
 * the type of the selected account.
 */
object AfterSalesAutomaticDebitVOToUseCaseMapper {

    /**
     * Unchecked with no notice; the account fields are not read at all.
     */
    fun isSwitchUncheckedFlow(vo: ContractsPaymentVO): Boolean = !vo.checked() && !vo.hasNotice()

    /**
     * Checked, no notice, no change underway, and no option whose id matches selectedAccount,
     * which includes an empty option list.
     */
    fun isSwitchCheckedFlow(vo: ContractsPaymentVO): Boolean =
        vo.checked() && !vo.hasNotice() && !vo.isChangingAccount() && vo.selectedAccountVO() == null

    fun isSwitchCheckedWithNotice(vo: ContractsPaymentVO): Boolean =
        vo.checked() && vo.hasNotice() && vo.selectedAccountVO() == null

    fun isSwitchUncheckedWithNotice(vo: ContractsPaymentVO): Boolean = !vo.checked() && vo.hasNotice()

    /**
     * Needs a matched account of type AUTOMATIC_DEBIT_ITI_ITAU; a match of another type, or no
     * match, gives false.
     */
    fun isSwitchCheckedWithAccount(vo: ContractsPaymentVO): Boolean =
        vo.checked() && !vo.hasNotice() && !vo.isChangingAccount() && vo.selectedAccountType() == AccountType.AUTOMATIC_DEBIT_ITI_ITAU

    /**
     * Same as the check above, but for AUTOMATIC_DEBIT_ITAU_UNIBANCO.
     */
    fun isSwitchCheckedWithAccountAlt(vo: ContractsPaymentVO): Boolean =
        vo.checked() && !vo.hasNotice() && !vo.isChangingAccount() && vo.selectedAccountType() == AccountType.AUTOMATIC_DEBIT_ITAU_UNIBANCO

    /**
     * Any matched account qualifies here, whatever its type, unlike the checks with a notice
     * absent.
     */
    fun isSwitchCheckedWithNoticeAndAccount(vo: ContractsPaymentVO): Boolean =
        vo.checked() && vo.hasNotice() && vo.selectedAccountVO() != null

    /** The bank's own account is being taken off: the switch stays on but can't be used meanwhile. */
    fun isDeactivationOfAccountItau(vo: ContractsPaymentVO): Boolean =
        vo.checked() && vo.isChangingAccount() && !vo.automaticDebitOfficial.isEnabled() &&
            vo.selectedAccountType() == AccountType.AUTOMATIC_DEBIT_ITAU_UNIBANCO

    /**
     * Ignores the notice and the official debit's enabled flag, so it also holds alongside the
     * notice-based cases.
     */
    fun isProcessingChangesToAccountIti(vo: ContractsPaymentVO): Boolean =
        vo.checked() && vo.isChangingAccount() && vo.selectedAccountType() == AccountType.AUTOMATIC_DEBIT_ITI_ITAU

    /**
     * Overlaps isDeactivationOfAccountItau: checked, changing, type ITAU_UNIBANCO and official
     * debit disabled make both true.
     */
    fun isProcessingChangesToAccountItau(vo: ContractsPaymentVO): Boolean =
        vo.checked() && vo.isChangingAccount() && vo.selectedAccountType() == AccountType.AUTOMATIC_DEBIT_ITAU_UNIBANCO

    private fun ContractsPaymentVO.checked(): Boolean = automaticDebitOfficial.isChecked()

    /**
     * Any message other than NONE counts as a notice.
     */
    private fun ContractsPaymentVO.hasNotice(): Boolean = message != MessageType.NONE

    private fun ContractsPaymentVO.isChangingAccount(): Boolean = changeSelectedAccount != ChangeSelectedAccount.NONE

    /**
     * Takes the first option whose optionId equals selectedAccount, so with duplicate ids the
     * earliest wins; null when none matches.
     */
    private fun ContractsPaymentVO.selectedAccountVO(): BankAccountVO? =
        bankAccounts.options.firstOrNull { it.optionId == selectedAccount }

    /**
     * Null whenever no option matches.
     */
    private fun ContractsPaymentVO.selectedAccountType(): AccountType? = selectedAccountVO()?.type
}
