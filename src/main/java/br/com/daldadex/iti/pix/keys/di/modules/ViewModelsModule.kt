/*
 * Registers the Pix key screens' view models with Koin so each screen can get one by type, built
 * from collaborators that Koin resolves with get() from the other modules loaded alongside this
 * one. All definitions sit in one private module that getModules hands out. The caller must load
 * that list into Koin before any screen asks for a view model. Three definitions also need a
 * PixKey that the requesting screen supplies when it injects the view model; the rest take nothing
 * from the caller.
 */
package br.com.daldadex.iti.pix.keys.di.modules

import br.com.daldadex.iti.pix.keys.domain.entity.PixKey
import br.com.daldadex.iti.pix.keys.presentation.acquire.AcquireCancelViewModel
import br.com.daldadex.iti.pix.keys.presentation.create.confirm.ConfirmCreateKeyViewModel
import br.com.daldadex.iti.pix.keys.presentation.create.confirmation.ConfirmationCreateKeyViewModel
import br.com.daldadex.iti.pix.keys.presentation.create.email.PixRegisterEmailViewModel
import br.com.daldadex.iti.pix.keys.presentation.create.error.KeyAlreadyClaimedViewModel
import br.com.daldadex.iti.pix.keys.presentation.create.phone.PixRegisterPhoneViewModel
import br.com.daldadex.iti.pix.keys.presentation.create.solicitation.CreateKeySolicitationSentViewModel
import br.com.daldadex.iti.pix.keys.presentation.delete.ConfirmDeleteKeyViewModel
import br.com.daldadex.iti.pix.keys.presentation.delete.DeleteKeySolicitationSentViewModel
import br.com.daldadex.iti.pix.keys.presentation.error.PixGenericErrorViewModel
import br.com.daldadex.iti.pix.keys.presentation.keyInfo.PixKeyInfoViewModel
import br.com.daldadex.iti.pix.keys.presentation.keyInfo.ReleaseKeyViewModel
import br.com.daldadex.iti.pix.keys.presentation.keylist.KeyListViewModel
import br.com.daldadex.iti.pix.keys.presentation.keyregistered.PixKeyAlreadyRegisteredViewModel
import br.com.daldadex.iti.pix.keys.presentation.mykeys.hasnokeys.PixHasNoKeysViewModel
import br.com.daldadex.iti.pix.keys.presentation.mykeys.userkeys.PixUserKeysViewModel
import br.com.daldadex.iti.pix.keys.presentation.onboarding.FirstAccessViewModel
import br.com.daldadex.iti.pix.keys.presentation.onboarding.PixMyKeysOnboardingViewModel
import br.com.daldadex.iti.pix.keys.presentation.pixkeyfeedback.PixKeyFeedbackViewModel
import br.com.daldadex.iti.pix.keys.presentation.selectkeys.SelectPixKeyCategoryToAddViewModel
import br.com.daldadex.iti.pix.keys.presentation.transferkey.PixUserKeysTransferViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

class ViewModelsModule {
    /**
     * createdAtStart = false keeps every definition lazy, so nothing is built until a screen
     * requests it. override = false makes Koin reject another definition of the same type at
     * module load, rather than letting it replace this one.
     */
    private val viewModelModule = module(createdAtStart = false, override = false) {
        // Each viewModel block is a factory whose result lives with the requesting ViewModelStore
        // owner. Every get() is looked up by the parameter's type, so a dependency missing from
        // the loaded modules fails only when a screen first asks for this view model.
        viewModel {
            PixKeyInfoViewModel(tracker = get(), findKeyByNameUseCase = get(), observability = get(), sessionProvider = get())
        }
        viewModel { DeleteKeySolicitationSentViewModel(tracker = get()) }
        viewModel { PixGenericErrorViewModel(tracker = get(), createKeyServiceChannel = get()) }
        viewModel {
            ConfirmDeleteKeyViewModel(tracker = get(), deleteKeyUseCase = get(), observability = get())
        }
        viewModel { CreateKeySolicitationSentViewModel(tracker = get(), createKeyServiceChannel = get()) }
        // The destructured (key: PixKey) is the first value the caller passes through
        // parametersOf. If this view model is requested without that value, or with a value of
        // another type, the factory fails when it runs.
        viewModel { (key: PixKey) ->
            ConfirmCreateKeyViewModel(
                keyVO = key,
                confirmCreateKeyUseCase = get(),
                acquireAcceptUseCase = get(),
                tracker = get(),
                flowTracker = get(),
                createKeyServiceChannel = get(),
                observability = get(),
            )
        }
        // Takes the caller-supplied PixKey in the same way as the definition above. Everything
        // else comes from the container.
        viewModel { (key: PixKey) ->
            ConfirmationCreateKeyViewModel(
                keyVO = key,
                tracker = get(),
                flowTracker = get(),
                createKeyServiceChannel = get(),
            )
        }
        viewModel { KeyAlreadyClaimedViewModel(tracker = get(), createKeyServiceChannel = get()) }
        viewModel { PixKeyAlreadyRegisteredViewModel(tracker = get(), createKeyServiceChannel = get()) }
        viewModel {
            PixUserKeysTransferViewModel(
                confirmAcquireKeyUseCase = get(),
                tracker = get(),
                createKeyServiceChannel = get(),
                observability = get(),
            )
        }
        viewModel {
            SelectPixKeyCategoryToAddViewModel(
                getUserInfoUseCase = get(),
                tracker = get(),
                flowTracker = get(),
                createKeyServiceChannel = get(),
                observability = get(),
            )
        }
        viewModel {
            PixRegisterPhoneViewModel(
                ddiProvider = get(),
                phoneUtils = get(),
                tracker = get(),
                trackCreateKeyFlowUseCase = get(),
                createKeyServiceChannel = get(),
            )
        }
        // Both the accept and reject use cases are injected here, so one view model instance
        // serves either answer.
        viewModel { ReleaseKeyViewModel(releaseKeyAcceptUseCase = get(), releaseKeyRejectUseCase = get(), observability = get()) }
        viewModel { AcquireCancelViewModel(acquireCancelUseCase = get(), observability = get()) }
        viewModel {
            PixUserKeysViewModel(
                tracker = get(),
                fetchDictRootEntryUseCase = get(),
                getPortabilityRequestKeyToShowWarning = get(),
                notificationActionHandler = get(),
                redirectionHandler = get(),
                readNotificationUseCase = get(),
                observability = get()
            )
        }
        viewModel { PixHasNoKeysViewModel(tracker = get()) }
        viewModel { KeyListViewModel(fetchDictRootEntryUseCase = get(),observability = get()) }
        // The third and last definition that takes a caller-supplied PixKey. It is passed as key
        // alongside the resolved tracker.
        viewModel { (key: PixKey) -> PixKeyFeedbackViewModel(tracker = get(), key = key) }
        viewModel {
            PixRegisterEmailViewModel(
                flowTracker = get(),
                tracker = get(),
                createKeyServiceChannel = get()
            )
        }
        viewModel {
            PixMyKeysOnboardingViewModel(
                fetchDictRootEntryUseCase = get(),
                tracker = get()
            )
        }
        viewModel {
            FirstAccessViewModel(
                verifyFirstAccessUseCase = get(),
                setNotFirstAccessUseCase = get()
            )
        }
    }

    /**
     * Returns the single private module in a new list on each call. The module object itself is
     * built once per ViewModelsModule instance, when that instance is constructed.
     */
    fun getModules(): List<Module> = listOf(viewModelModule)
}
