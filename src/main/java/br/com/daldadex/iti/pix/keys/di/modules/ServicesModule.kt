/*
 * Registers Koin bindings for phone-number validation, key ownership checks, notification handling
 * and key creation. Most bindings are factories, so each resolution builds a new object, while the
 * create-key channel is one shared instance; callers load the definitions into Koin through
 * getModules.
 */
package br.com.daldadex.iti.pix.keys.di.modules

import br.com.daldadex.iti.pix.keys.domain.OptionDDI
import br.com.daldadex.iti.pix.keys.domain.usecase.notification.NotificationActionHandlerUseCase
import br.com.daldadex.iti.pix.keys.init.PixMyKeysServices
import br.com.daldadex.iti.pix.keys.init.PixMyKeysServicesImpl
import br.com.daldadex.iti.pix.keys.presentation.create.phone.DDIProvider
import br.com.daldadex.iti.pix.keys.presentation.create.phone.DDIProviderImpl
import br.com.daldadex.iti.pix.keys.presentation.create.phone.PhoneValidator
import br.com.daldadex.iti.pix.keys.presentation.keyInfo.KeyOwnerShipValidation
import br.com.daldadex.iti.pix.keys.presentation.keyInfo.PixKeyOwnershipValidationRedirection
import br.com.daldadex.iti.pix.keys.presentation.keyInfo.PixKeyOwnershipValidator
import br.com.daldadex.iti.pix.keys.presentation.mykeys.userkeys.PixUserKeysRedirectionHandler
import br.com.daldadex.iti.pix.keys.service.createkey.CreateKeyServiceChannel
import br.com.daldadex.iti.pix.keys.service.createkey.CreateKeyServiceChannelImpl
import br.com.daldadex.iti.pix.keys.service.createkey.CreateKeyServiceImpl
import br.com.daldadex.iti.pix.keys.util.PhoneUtils
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

internal class ServicesModule {

    private val module: Module = module {
        factory<PhoneUtils> {
            PhoneUtils()
        }

        factory<NotificationActionHandlerUseCase> {
            NotificationActionHandlerUseCase()
        }

        factory<DDIProvider> {
            // androidContext() only resolves when Koin was started with an Android context;
            // otherwise resolving this binding throws.
            DDIProviderImpl(androidContext())
        }

        // Parameters are destructured by position, so callers must pass parametersOf(ddi,
        // callback) in that order; the PhoneUtils it receives is a fresh factory instance.
        factory<PhoneValidator> { (ddi: OptionDDI, callback: (Boolean) -> Unit) ->
            PhoneValidator(
                phoneUtils = get(),
                optionDDI = ddi, onValidatePhone = callback
            )
        }

        factory<KeyOwnerShipValidation> { (routes: PixKeyOwnershipValidationRedirection) ->
            PixKeyOwnershipValidator(routes)
        }

        factory<PixUserKeysRedirectionHandler> {
            PixUserKeysRedirectionHandler()
        }

        // CreateKeyServiceImpl is built inline rather than bound, so it cannot be injected on its
        // own; its routes and channel come from the graph on each resolution.
        factory<PixMyKeysServices> {
            PixMyKeysServicesImpl(
                createKeyServices = CreateKeyServiceImpl(
                    routes = get(),
                    createKeyServiceChannel = get()
                )
            )
        }

        // As a single, this channel is shared by every CreateKeyServiceImpl the factory above
        // creates.
        single<CreateKeyServiceChannel> { CreateKeyServiceChannelImpl() }

    }

    fun getModules(): List<Module> = listOf(module)

}
