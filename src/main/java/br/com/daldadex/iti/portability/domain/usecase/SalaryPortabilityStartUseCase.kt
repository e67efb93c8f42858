/*
 * Declares the start-screen use case: a UI-state stream chosen by a success-or-error flag, and two
 * methods that turn company and bank value objects into flows of selector list items.
 */
package br.com.daldadex.iti.portability.domain.usecase

import br.com.daldadex.iti.portability.domain.vo.start.SalaryPortabilityBankListItemV0
import br.com.daldadex.iti.portability.domain.vo.start.SalaryPortabilityCompanyV0
import br.com.daldadex.iti.portability.presentation.feature.start.state.StartUiState

import com.daldadex.ids.components.selectorList.IdsSelectorList

import kotlinx.coroutines.flow.Flow

interface SalaryPortabilityStartUseCase {

    fun observeUiState(
        isSuccessOrError: Boolean
    ): Flow<StartUiState>

    fun loadCompanies(
        companies: List<SalaryPortabilityCompanyV0>
    ): Flow<List<IdsSelectorList.SelectorItemData>>

    /**
     * bankOrgCode may be null, so implementations must handle its absence alongside the required
     * bankName.
     */
    fun loadBanks(
        banks: List<SalaryPortabilityBankListItemV0>,
        bankName: String,
        bankOrgCode: String?
    ): Flow<List<IdsSelectorList.SelectorItemData>>

}
