package br.com.daldadex.iti.notification.di.modules

import br.com.daldadex.iti.push.PushViewModel
import br.com.daldadex.iti.push.ToggleViewModel
import br.com.daldadex.iti.push.data.repository.PushRepository
import br.com.daldadex.iti.push.data.source.LocalPushDataSource
import br.com.daldadex.iti.push.domain.usecase.ConsiderRegisterPushTokenUseCase
import br.com.daldadex.iti.push.domain.usecase.GetDeviceHashIdUseCase
import br.com.daldadex.iti.push.domain.usecase.GetPushInstallationUseCase
import br.com.daldadex.iti.push.domain.usecase.IsNotificationEnableUseCase
import br.com.daldadex.iti.push.domain.usecase.SetRegistrationValueUseCase
import br.com.daldadex.iti.push.domain.usecase.ToggleOptUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The push registration: its local data, repository, use cases and the view models of the device
 * switch and the feature-toggle screen.
 */
class PushModule {

    private val pushModuleKoin = module {
        single { LocalPushDataSource(androidContext()) }
        single { PushRepository(androidContext(), get(), get()) }
        single { GetPushInstallationUseCase(get()) }
        single { GetDeviceHashIdUseCase(get()) }
        single { ConsiderRegisterPushTokenUseCase(get()) }
        single { SetRegistrationValueUseCase(get()) }
        single { IsNotificationEnableUseCase(get()) }
        single { ToggleOptUseCase(get()) }
        viewModel { PushViewModel(get(), get(), get(), get(), get()) }
        viewModel { ToggleViewModel(get(), get()) }
    }

    val modules = listOf(pushModuleKoin)
}
