/*
 * Supplies a Koin module with one singleton send-family-members use case, whose repository is
 * resolved from other loaded modules.
 */
package br.com.daldadex.iti.household.injection.modules

import br.com.daldadex.iti.household.domain.usecase.sendfamilymembers.SendFamilyMembersUseCase
import br.com.daldadex.iti.sdk.itiktxcore.provider.DefaultDispatcherProvider
import org.koin.dsl.module

class UseCaseModule {

    private val module = module {
        single {
            SendFamilyMembersUseCase(
                repository = get(),
                dispatcher = DefaultDispatcherProvider().dispatcher()
            )
        }
    }

    fun getModules() = listOf(module)

}
