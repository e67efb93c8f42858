/*
 * Registers fifteen pix key use cases in one Koin module so that screens and view models can
 * inject them. Each use case is a factory whose constructor arguments Koin resolves with get()
 * from definitions in other modules. Those definitions must be loaded together with this module,
 * or resolution fails when a use case is first requested.
 */
package br.com.daldadex.iti.pix.keys.di.modules

import br.com.daldadex.iti.pix.keys.domain.usecase.acquire.AcquireAcceptUseCase
import br.com.daldadex.iti.pix.keys.domain.usecase.acquire.AcquireCancelUseCase
import br.com.daldadex.iti.pix.keys.domain.usecase.acquire.ConfirmAcquireKeyUseCase
import br.com.daldadex.iti.pix.keys.domain.usecase.create.ConfirmCreateKeyUseCase
import br.com.daldadex.iti.pix.keys.domain.usecase.create.TrackCreateKeyFlowUseCase
import br.com.daldadex.iti.pix.keys.domain.usecase.delete.DeleteKeyUseCase
import br.com.daldadex.iti.pix.keys.domain.usecase.firstaccess.SetNotFirstAccessUseCase
import br.com.daldadex.iti.pix.keys.domain.usecase.firstaccess.VerifyFirstAccessUseCase
import br.com.daldadex.iti.pix.keys.domain.usecase.keytransfer.GetPortabilityRequestKeyToShowWarning
import br.com.daldadex.iti.pix.keys.domain.usecase.notification.ReadNotificationUseCase
import br.com.daldadex.iti.pix.keys.domain.usecase.releasekey.ReleaseKeyAcceptUseCase
import br.com.daldadex.iti.pix.keys.domain.usecase.releasekey.ReleaseKeyRejectUseCase
import br.com.daldadex.iti.pix.keys.domain.usecase.rootentry.FetchDictRootEntryUseCase
import br.com.daldadex.iti.pix.keys.domain.usecase.select.FindKeyByNameUseCase
import br.com.daldadex.iti.pix.keys.domain.usecase.select.GetUserInfoUseCase
import br.com.daldadex.iti.pix.keys.service.createkey.CreateKeyServiceChannel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Wraps the Koin module so callers load it through the modules list instead of referring to the
 * module value directly.
 */
class UseCaseModule {

    // Built once per instance; every use case is a factory on the pix key repository.
    private val useCasesModuleKoin = module {

        // A factory, unlike single, builds a new use case on every injection, so two screens never
        // share state held inside a use case.
        factory {
            DeleteKeyUseCase(get())
        }

        factory {
            ConfirmCreateKeyUseCase(get())
        }

        factory {
            ConfirmAcquireKeyUseCase(get())
        }

        factory {
            GetUserInfoUseCase(get())
        }

        factory {
            ReleaseKeyAcceptUseCase(get())
        }

        factory {
            ReleaseKeyRejectUseCase(get())
        }

        factory {
            AcquireAcceptUseCase(get())
        }

        factory {
            AcquireCancelUseCase(get())
        }

        factory {
            GetPortabilityRequestKeyToShowWarning(get())
        }

        factory {
            FetchDictRootEntryUseCase(get())
        }

        factory {
            ReadNotificationUseCase(get())
        }

        factory {
            TrackCreateKeyFlowUseCase(get())
        }

        // The first argument's type is inferred from the constructor, while the second is named
        // explicitly; both types need a Koin definition.
        factory {
            VerifyFirstAccessUseCase(
                get(),
                get<CreateKeyServiceChannel>()
            )
        }

        factory {
            SetNotFirstAccessUseCase(get())
        }

        factory {
            FindKeyByNameUseCase(get())
        }
    }

    /**
     * Returns the same Module object on every call, wrapped in a new list, for passing to
     * startKoin or loadKoinModules.
     */
    val modules: List<Module>
        get() = listOf(useCasesModuleKoin)
}
