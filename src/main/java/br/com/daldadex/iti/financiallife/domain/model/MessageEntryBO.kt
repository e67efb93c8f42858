/*
 * Carries one message entry's nullable fields through the domain layer and turns them into a
 * MessageEntryVO through toVO. Strings become empty when null and numbers go through orZero.
 * Nested settings and institution objects are converted by their own mappers, and each falls back
 * to a fixed instance when absent.
 */
package br.com.daldadex.iti.financiallife.domain.model

import br.com.daldadex.iti.financiallife.domain.model.vo.FinancialInstitutionVO
import br.com.daldadex.iti.financiallife.domain.model.vo.MessageEntryVO
import br.com.daldadex.iti.financiallife.domain.model.vo.PixNegativeInsightVO
import br.com.daldadex.iti.financiallife.domain.model.vo.SettingsPaymentVO
import br.com.daldadex.iti.financiallife.domain.model.vo.SettingsVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.orZero
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import com.elrerix.core.extensions.orDefault

/**
 * Every property is private, so toVO is the only way out of this class. A null pix still yields a
 * PixNegativeInsightVO, with enabled set to false. A null settings falls back to a SettingsVO
 * whose payment flags are both false.
 */
data class MessageEntryBO(
    private val amount: Double?,
    private val accountId: String?,
    private val accountNumber: String?,
    private val accountBranch: String?,
    private val settings: SettingsBO?,
    private val financialInstitution: FinancialInstitutionBO?,
    private val type: String?,
    private val lastUpdate: String?,
    private val pix: PixNegativeInsightBO?

) {
    // Missing values are replaced by defaults in the view object
    fun toVO() = MessageEntryVO(
        amount = amount.orZero(),
        accountId = accountId.orEmpty(),
        accountNumber = accountNumber.orEmpty(),
        accountBranch = accountBranch.orEmpty(),
        settings = settings?.toVO().orDefault(
            SettingsVO(
                defaultString(),
                defaultString(),
                SettingsPaymentVO(false, false)
            )
        ),
        financialInstitution = financialInstitution?.toFinancialInstitutionVO().orDefault(
            FinancialInstitutionVO(defaultString(), defaultString(), defaultString(), defaultString())
        ),
        type = type.orEmpty(),
        lastUpdate = lastUpdate.orEmpty(),
        pix = PixNegativeInsightVO(
            enabled = pix?.enabled ?: false,
            proposedAmount = pix?.proposedAmount.orZero()
        )
    )
}
