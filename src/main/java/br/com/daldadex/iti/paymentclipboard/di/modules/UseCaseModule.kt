/*
 * Registers the two Pix use cases in a Koin module, each built from a repository and an error
 * mapper resolved from the container. getModules exposes the module for startup loading. The
 * repositories and mappers must be declared in other loaded modules, or resolution fails when a
 * use case is first requested.
 */
package br.com.daldadex.iti.paymentclipboard.di.modules

import br.com.daldadex.iti.paymentclipboard.domain.mapper.GetQRCodeDataErrorMapper
import br.com.daldadex.iti.paymentclipboard.domain.mapper.ValidatePixKeyErrorMapper
import br.com.daldadex.iti.paymentclipboard.domain.repository.PixKeyRepository
import br.com.daldadex.iti.paymentclipboard.domain.repository.QRCodeRepository
import br.com.daldadex.iti.paymentclipboard.domain.usecase.GetQRCodePixDataUseCase
import br.com.daldadex.iti.paymentclipboard.domain.usecase.ValidatePixKeyUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

internal class UseCaseModule {

    private val useCasesModuleKoin = module {
        // single keeps one shared instance, so every consumer gets the same use case object.
        single {
            ValidatePixKeyUseCase(
                repository = get<PixKeyRepository>(),
                errorMapper = get<ValidatePixKeyErrorMapper>()
            )
        }

        single {
            GetQRCodePixDataUseCase(
                repository = get<QRCodeRepository>(),
                errorMapper = get<GetQRCodeDataErrorMapper>()
            )
        }
    }

    fun getModules(): List<Module> {
        return listOf(useCasesModuleKoin)
    }
}
