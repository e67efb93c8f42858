/*
 * Registers the header and body menu use cases as Koin singletons, each wired to a repository
 * looked up by name. Both repositories are the same generic Repository type, so the qualifier is
 * what tells them apart once type arguments are erased.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.remote.Repository
import br.com.daldadex.iti.feature.domain.usecase.body.GetBodyMenuUseCase
import br.com.daldadex.iti.feature.domain.usecase.header.GetHeaderMenuUseCase
import br.com.daldadex.iti.feature.data.remote.response.MenuBodyResponse
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal object MenuUseCaseModule {
    fun getModules() = listOf(getUseCasesModule())

    private fun getUseCasesModule() = module {
        // Resolution fails at the first request if no definition is registered under this exact
        // name; the body use case below depends on its own name in the same way.
        single { GetHeaderMenuUseCase(get<Repository<Unit, Flow<JsonObject>>>(named("MENU_HEADER_REPOSITORY"))) }
        single { GetBodyMenuUseCase(get<Repository<Unit, Flow<MenuBodyResponse>>>(named("MENU_BODY_REPOSITORY"))) }
    }
}
