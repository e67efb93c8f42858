/*
 * Wires the onboarding user data stack into Koin. The data source and the repository are
 * singletons, so every injection of either yields the same object for the container's life. The
 * use cases are factories, rebuilt at each injection. Every get() is filled by type from the whole
 * Koin graph, so each definition needs its dependencies to be in some loaded module before it is
 * first requested. Otherwise resolution fails at that moment rather than when the module is
 * loaded.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.userdata.data.datasource.OnboardUserDataSource
import br.com.daldadex.iti.feature.domain.userdata.data.datasource.OnboardUserDataSourceImpl
import br.com.daldadex.iti.feature.domain.userdata.data.repository.OnboardUserDataRepository
import br.com.daldadex.iti.feature.domain.userdata.data.repository.OnboardUserDataRepositoryImpl
import br.com.daldadex.iti.feature.domain.userdata.usecases.AddPhoneUseCaseImpl
import br.com.daldadex.iti.feature.domain.userdata.usecases.ClearOnboardUserDataUseCaseImpl
import br.com.daldadex.iti.feature.domain.userdata.usecases.ClearPhoneUseCaseImpl
import br.com.daldadex.iti.feature.domain.userdata.usecases.GetOnboardUserDataUseCaseImpl
import br.com.daldadex.iti.feature.domain.userdata.usecases.GetRegistrationDataUseCaseImpl
import br.com.daldadex.iti.feature.domain.userdata.usecases.SetMinorAgeUserFlowUseCaseImpl
import br.com.daldadex.iti.feature.domain.userdata.usecases.UpdateAddressUseCaseImpl
import br.com.daldadex.iti.feature.domain.userdata.usecases.UpdateOnboardUserDataUseCaseImpl
import br.com.daldadex.iti.feature.domain.userdata.usecases.UpdateParentDocumentUseCaseImpl
import br.com.daldadex.iti.feature.domain.userdata.usecases.UpdateUserFlowDataUseCaseImpl
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.AddPhoneUseCase
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.ClearOnboardUserDataUseCase
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.ClearPhoneUseCase
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.GetOnboardUserDataUseCase
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.GetRegistrationDataUseCase
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.SetMinorAgeUserFlowUseCase
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.UpdateAddressUseCase
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.UpdateOnboardUserDataUseCase
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.UpdateParentDocumentUseCase
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.UpdateUserFlowDataUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

/** The onboarding's user data (kept in the secure storage) and the use cases that read and save it. */
internal class OnboardSaveUserDataModule {

    private val module = module {
        // Needs two definitions resolvable by type, built once on first request and kept
        // afterwards.
        single<OnboardUserDataSource> { OnboardUserDataSourceImpl(get(), get()) }
        // Singleton over the data source above, so every consumer of the repository works on one
        // shared instance.
        single<OnboardUserDataRepository> { OnboardUserDataRepositoryImpl(get()) }
        // AddPhone and ClearPhone take no dependencies, so each factory call builds a bare object.
        factory<AddPhoneUseCase> { AddPhoneUseCaseImpl() }
        factory<ClearPhoneUseCase> { ClearPhoneUseCaseImpl() }
        // Most use cases below take one or two dependencies resolved by type; none of them keeps
        // state between injections, since a new object is made each time.
        factory<GetOnboardUserDataUseCase> { GetOnboardUserDataUseCaseImpl(get()) }
        factory<UpdateOnboardUserDataUseCase> { UpdateOnboardUserDataUseCaseImpl(get(), get()) }
        factory<ClearOnboardUserDataUseCase> { ClearOnboardUserDataUseCaseImpl(get()) }
        factory<UpdateAddressUseCase> { UpdateAddressUseCaseImpl(get(), get()) }
        factory<UpdateParentDocumentUseCase> { UpdateParentDocumentUseCaseImpl(get(), get()) }
        // Three dependencies, more than any other definition here; all three must resolve when
        // this use case is injected.
        factory<UpdateUserFlowDataUseCase> { UpdateUserFlowDataUseCaseImpl(get(), get(), get()) }
        factory<SetMinorAgeUserFlowUseCase> { SetMinorAgeUserFlowUseCaseImpl(get()) }
        // Built with two resolved dependencies, like the address and parent document use cases
        // above.
        factory<GetRegistrationDataUseCase> { GetRegistrationDataUseCaseImpl(get(), get()) }
    }

    /**
     * Each call wraps the same module object in a new list.
     */
    fun getModules(): List<Module> = listOf(module)
}
