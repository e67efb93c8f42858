/*
 * Registers the onboarding API and captured-picture use cases as Koin factories, so every
 * injection builds a new instance. Nine of them are bound to an interface and resolved by that
 * interface type. The last five are registered under their own class and must be injected by
 * class. Most take one dependency resolved by type, the image-sending and register use cases take
 * two, and the image encoder takes none.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.api.usecases.encryption.EncryptionUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.enrichment.GetEnrichmentAccountableUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.enrichment.GetEnrichmentAccountableUseCaseImpl
import br.com.daldadex.iti.feature.domain.api.usecases.enrichment.GetEnrichmentUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.flow.FetchFlowUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.login.PreLoginUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.login.PreMenuUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.registration.GetRegistrationStatusUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.registration.GetRegistrationStatusUseCaseImpl
import br.com.daldadex.iti.feature.domain.api.usecases.registration.RegisterUserUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.registration.RegisterUserUseCaseImpl
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.ClearSecureStorageKeyUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.ClearSecureStorageKeyUseCaseImpl
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.EncodeImageUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.EncodeImageUseCaseImpl
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.FetchRemoteWayoutTipsUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.FetchRemoteWayoutTipsUseCaseImpl
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.FetchWayoutDocumentUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.FetchWayoutDocumentUseCaseImpl
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.SaveWayoutDocumentUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.SaveWayoutDocumentUseCaseImpl
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.SendWayoutImagesUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.SendWayoutImagesUseCaseImpl
import org.koin.core.module.Module
import org.koin.dsl.module

/** The use cases over the onboarding API and the captured pictures. */
internal class OnboardUseCasesModule {

    private val module = module {
        // Encoding images needs no dependency, so the factory builds it bare.
        factory<EncodeImageUseCase> { EncodeImageUseCaseImpl() }
        factory<ClearSecureStorageKeyUseCase> { ClearSecureStorageKeyUseCaseImpl(get()) }
        factory<FetchWayoutDocumentUseCase> { FetchWayoutDocumentUseCaseImpl(get()) }
        factory<SaveWayoutDocumentUseCase> { SaveWayoutDocumentUseCaseImpl(get()) }
        factory<FetchRemoteWayoutTipsUseCase> { FetchRemoteWayoutTipsUseCaseImpl(get()) }
        // Each injection gets a new poller; the polling state lives only inside the flow each
        // invoke returns.
        factory<GetRegistrationStatusUseCase> { GetRegistrationStatusUseCaseImpl(get()) }
        factory<SendWayoutImagesUseCase> { SendWayoutImagesUseCaseImpl(get(), get()) }
        // The second get() is filled by the GetRegistrationStatusUseCase definition, such as the
        // factory above, so registration polls through a fresh poller.
        factory<RegisterUserUseCase> { RegisterUserUseCaseImpl(get(), get()) }
        factory<GetEnrichmentAccountableUseCase> { GetEnrichmentAccountableUseCaseImpl(get()) }
        // Registered under its concrete class, as are the four below, so consumers must ask for
        // that class and not an interface.
        factory { GetEnrichmentUseCase(get()) }
        factory { PreLoginUseCase(get()) }
        factory { PreMenuUseCase(get()) }
        factory { EncryptionUseCase(get()) }
        factory { FetchFlowUseCase(get()) }
    }

    /**
     * Each call wraps the same module in a new list.
     */
    fun getModules(): List<Module> = listOf(module)
}
