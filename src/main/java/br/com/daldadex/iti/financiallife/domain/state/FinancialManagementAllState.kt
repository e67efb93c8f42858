/*
 * Sealed set of screen states for the financial management view, so a `when` over it can be
 * exhaustive. Only the empty-screen and success states carry the loaded FinancialManagementAllBO,
 * and the fake-door state carries a notification flag; every other state is a singleton object
 * with no data.
 */
package br.com.daldadex.iti.financiallife.domain.state

import br.com.daldadex.iti.financiallife.domain.model.FinancialManagementAllBO

sealed class FinancialManagementAllState {
    data class FinancialManagementEmptyScreen(val financialManagementAllBO: FinancialManagementAllBO) : FinancialManagementAllState()
    object FinancialManagementEmptyScreenCoinAnimation : FinancialManagementAllState()
    object FinancialManagementUnavailableFeature : FinancialManagementAllState()
    data class FinancialManagementSuccessFeature(
        val financialManagementAllBO: FinancialManagementAllBO
    ) : FinancialManagementAllState()

    object FinancialManagementAllNetWorkError : FinancialManagementAllState()
    object FinancialManagementAllGenericError : FinancialManagementAllState()
    object FinancialManagementAllPFM00003Error : FinancialManagementAllState()
    /**
     * Each reload error object pairs with a first-load error object above, so a failure on reload
     * stays distinct from the same failure on first load.
     */
    object FinancialManagementAllReloadNetWorkError : FinancialManagementAllState()
    object FinancialManagementAllReloadGenericError : FinancialManagementAllState()
    object FinancialManagementAllPFM00003ErrorReload : FinancialManagementAllState()
    object FinancialManagementUnexpectedError : FinancialManagementAllState()
    data class FinancialManagementFakeDoor(
        val notificationEnabled: Boolean
    ) : FinancialManagementAllState()
}
