/*
 * Supplies the contacts screens' graph: deletion use cases over the API and local contacts
 * repositories, an error handler, the institution ISPB provider, both contact view models and
 * feature flags read from the session. No provider here is scoped. Each request therefore builds a
 * fresh object, and each flag is read through SessionUtil.isFeatureEnabled, using a key from the
 * companion object, at the moment its provider runs.
 */
package com.daldadex.iti.features.payment.di

import android.content.Context
import com.daldadex.iti.common.domain.pixkey.repository.PixKeyRepository
import com.daldadex.iti.common.domain.pixkey.usecase.FetchAndCachePixFlowToggleUseCase
import com.daldadex.iti.common.domain.pixkey.usecase.PixContactValidateUseCase
import com.daldadex.iti.common.navigate.pix.DictKeysRouter
import com.daldadex.iti.common.navigate.pix.errors.ErrorHandler
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.payment.data.model.FeatureTogglesDTO
import com.daldadex.iti.features.payment.presentation.contactpayment.InstitutionISPBProvider
import com.daldadex.iti.features.payment.presentation.contactpayment.PaymentContactsViewModel
import com.daldadex.iti.features.payment.presentation.contactpayment.PixContactValidateViewModel
import com.daldadex.iti.features.payment.presentation.contactpayment.dialogs.ContactKeyPixHasChanged
import com.daldadex.iti.flows.contacts.domain.repository.ContactsApiRepository
import com.daldadex.iti.flows.contacts.domain.repository.LocalContactsRepository
import com.daldadex.iti.flows.contacts.domain.usecase.DeleteBeneficiaryUseCase
import com.daldadex.iti.flows.contacts.domain.usecase.DeletePixContactUseCase
import com.daldadex.iti.flows.contacts.domain.usecase.GetCachedContactsUseCase
import com.daldadex.iti.flows.contacts.domain.usecase.SynchronizeContactsUseCase
import com.google.gson.Gson
import dagger.Module
import dagger.Provides

/**
 * The contacts screens (PaymentContactsActivity, SearchContactsActivity): their view models, the
 * deletion use cases and the session's feature toggles.
 */
@Module
class PaymentContactsModule {

    /**
     * Both deletion use cases receive the API repository first and the local repository second.
     */
    @Provides
    fun provideDeleteBeneficiaryUseCase(api: ContactsApiRepository, local: LocalContactsRepository) =
        DeleteBeneficiaryUseCase(api, local)

    @Provides
    fun provideDeletePixContactUseCase(api: ContactsApiRepository, local: LocalContactsRepository) =
        DeletePixContactUseCase(api, local)

    @Provides
    fun providesContactKeyPixHasChanged() = ContactKeyPixHasChanged()

    @Provides
    fun providesErrorHandler(dictKeysRouter: DictKeysRouter) = ErrorHandler(dictKeysRouter)

    /**
     * Reads four toggles into one FeatureTogglesDTO when it is built, and a toggle that changes in
     * the session later is not seen by a DTO already built. Example: with only feat_transfer_ted
     * enabled, the DTO holds isTransferTEDEnabled = true and the other three flags false.
     */
    @Provides
    fun providesFeatureTogglesDTO() = FeatureTogglesDTO(
        enableDeleteBeneficiaryFeature = SessionUtil.isFeatureEnabled(TOGGLE_DELETE_BENEFICIARY),
        isTransferTEDEnabled = SessionUtil.isFeatureEnabled(TOGGLE_TRANSFER_TED),
        isTransferTEFEnabled = SessionUtil.isFeatureEnabled(TOGGLE_TRANSFER_TEF),
        isP2PixFlowEnabled = SessionUtil.isFeatureEnabled(TOGGLE_P2PIX_FLOW)
    )

    @Provides
    fun providesInstitutionISPBProvider(gson: Gson, context: Context) = InstitutionISPBProvider(gson, context)

    /**
     * A bare Boolean taken from feat_payment_barcode when it is provided; it is not re-read when
     * the value is used later.
     */
    @Provides
    fun providesIsPaymentBarcodeEnabled() = SessionUtil.isFeatureEnabled(TOGGLE_PAYMENT_BARCODE)

    @Provides
    fun providesIsTransactionAvailabilityEnabled() = SessionUtil.isFeatureEnabled(TOGGLE_TRANSACTION_AVAILABILITY)

    /**
     * Arguments go to PaymentContactsViewModel in the order listed here; the synchronize,
     * cached-contacts and Pix flow toggle use cases are not provided in this module.
     */
    @Provides
    fun providesPaymentContactViewModel(
        synchronizeContactsUseCase: SynchronizeContactsUseCase,
        getCachedContactsUseCase: GetCachedContactsUseCase,
        deleteBeneficiaryUseCase: DeleteBeneficiaryUseCase,
        deletePixContactUseCase: DeletePixContactUseCase,
        fetchAndCachePixFlowToggleUseCase: FetchAndCachePixFlowToggleUseCase,
        featureTogglesDTO: FeatureTogglesDTO,
        institutionISPBProvider: InstitutionISPBProvider
    ) = PaymentContactsViewModel(
        synchronizeContactsUseCase,
        getCachedContactsUseCase,
        deleteBeneficiaryUseCase,
        deletePixContactUseCase,
        fetchAndCachePixFlowToggleUseCase,
        featureTogglesDTO,
        institutionISPBProvider
    )

    @Provides
    fun providePixContactValidateUseCase(repository: PixKeyRepository) = PixContactValidateUseCase(repository)

    /**
     * The validate view model and its use case form a short chain over PixKeyRepository.
     */
    @Provides
    fun providePixContactValidateViewModel(useCase: PixContactValidateUseCase) = PixContactValidateViewModel(useCase)

    /**
     * Keys looked up in the session; renaming one changes which feature the matching provider
     * reads.
     */
    companion object {
        const val TOGGLE_DELETE_BENEFICIARY = "feat_delete_beneficiary"
        const val TOGGLE_TRANSFER_TED = "feat_transfer_ted"
        const val TOGGLE_TRANSFER_TEF = "feat_transfer_tef"
        const val TOGGLE_P2PIX_FLOW = "feat_enable_p2pix_flow"
        const val TOGGLE_PAYMENT_BARCODE = "feat_payment_barcode"
        const val TOGGLE_TRANSACTION_AVAILABILITY = "feat_transaction_availability"
    }
}
