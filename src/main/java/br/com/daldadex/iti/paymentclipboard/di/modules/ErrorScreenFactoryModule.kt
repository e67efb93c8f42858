/*
 * Registers two singletons that share the ErrorScreenFactory type and are told apart only by
 * string qualifiers, so each consumer must request its factory by name.
 */
package br.com.daldadex.iti.paymentclipboard.di.modules

import br.com.daldadex.iti.paymentclipboard.presentation.utils.errorscreen.ErrorScreenFactory
import br.com.daldadex.iti.paymentclipboard.presentation.utils.errorscreen.PixKeyErrorScreenFactory
import br.com.daldadex.iti.paymentclipboard.presentation.utils.errorscreen.QRCodeErrorScreenFactory
import org.koin.core.qualifier.named
import org.koin.dsl.module

class ErrorScreenFactoryModule {

    private val errorScreenFactoryKoinModule = module {
        // Both definitions bind ErrorScreenFactory, so this name is what separates them, and any
        // lookup must pass exactly the same string.
        single<ErrorScreenFactory>(qualifier = named("PIX_KEY_ERROR_SCREEN_FACTORY")) {
            PixKeyErrorScreenFactory()
        }
        single<ErrorScreenFactory>(qualifier = named("QRCODE_PIX_ERROR_SCREEN_FACTORY")) {
            QRCodeErrorScreenFactory()
        }
    }

    fun getModules() = listOf(errorScreenFactoryKoinModule)
}
