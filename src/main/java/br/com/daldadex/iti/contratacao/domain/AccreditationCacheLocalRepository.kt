/*
 * Contract for the journey's on-device cache. AccreditationKoinContext binds it to an
 * implementation built from SharedPreferences and the account id. Local use cases such as
 * FetchAddressUseCase read it through this interface.
 */
package br.com.daldadex.iti.contratacao.domain

import br.com.daldadex.iti.contratacao.navigation.data.AccreditationNavigationMainParams
import br.com.daldadex.iti.contratacao.presentation.model.InstallmentViewData
import br.com.daldadex.iti.contratacao.presentation.model.MethodViewData
import br.com.daldadex.iti.contratacao.presentation.model.ShippingAddressViewData

/** What the accreditation journey keeps on the device between openings, per client. */
interface AccreditationCacheLocalRepository {
    fun saveNewAddress(newAddress: ShippingAddressViewData)
    /**
     * Nullable, so callers must handle an absent address.
     */
    fun getNewAddress(): ShippingAddressViewData?
    fun getPaymentMethod(): MethodViewData?
    fun savePaymentMethod(paymentMethod: MethodViewData)
    fun saveInstallment(installment: InstallmentViewData)
    fun getInstallment(): InstallmentViewData?
    fun saveLastScreen(lastScreen: String)
    /**
     * Non-null, unlike the other getters.
     */
    fun getLastScreen(): String
    fun saveFlow(flow: AccreditationNavigationMainParams.Flow)
    /**
     * Nullable, and FetchAccreditationFlowCacheUseCase returns it unchanged.
     */
    fun getFlow(): AccreditationNavigationMainParams.Flow?
    fun clearAll()
}
