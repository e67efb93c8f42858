/*
 * Builds a MenuBodyResponse from two JSON files bundled under assets/menu/: the default body and
 * the searchable body, whose names are given at construction. The Context is fetched from Koin
 * through MenuComponent on each call.
 */
package br.com.daldadex.iti.feature.data.local.repository.fallback.body

import android.content.Context
import br.com.daldadex.iti.feature.data.local.repository.fallback.header.readMenuAsset
import br.com.daldadex.iti.feature.data.remote.response.MenuBodyResponse
import br.com.daldadex.iti.feature.domain.repository.local.fallback.LocalFallbackMenuRepository
import br.com.daldadex.iti.feature.extension.parseJsonObject
import br.com.daldadex.iti.feature.presentation.MenuComponent
import org.koin.core.component.get

/** The menu bodies bundled with the app (assets/menu/), shown when the server can't be reached and none is stored. */
class MenuBodyFallbackRepositoryImpl(
    private val bodyDefaultFileName: String,
    private val bodySearchableFileName: String
) : LocalFallbackMenuRepository<MenuBodyResponse>, MenuComponent {

    override fun getFallbackMenu(): MenuBodyResponse {
        val context = get<Context>()
        // Both files are read and parsed on every call, in argument order: default first, then
        // searchable. Nothing is cached, and a missing file makes assets.open throw.
        return MenuBodyResponse(
            context.readMenuAsset(bodyDefaultFileName).parseJsonObject(),
            context.readMenuAsset(bodySearchableFileName).parseJsonObject()
        )
    }
}
