/*
 * Reads one bundled JSON file under assets/menu/ and parses it into a JsonObject. The reading
 * helper here is also used by the body fallback.
 */
package br.com.daldadex.iti.feature.data.local.repository.fallback.header

import android.content.Context
import br.com.daldadex.iti.feature.domain.repository.local.fallback.LocalFallbackMenuRepository
import br.com.daldadex.iti.feature.extension.parseJsonObject
import br.com.daldadex.iti.feature.presentation.MenuComponent
import com.google.gson.JsonObject
import org.koin.core.component.get

/** The menu header bundled with the app (assets/menu/[fileName]), shown when the server can't be reached. */
class MenuHeaderFallbackMenuRepositoryImpl(private val fileName: String) :
    LocalFallbackMenuRepository<JsonObject>, MenuComponent {

    /**
     * Fetches the Context from Koin on each call and reads the file anew each time.
     */
    override fun getFallbackMenu(): JsonObject = get<Context>().readMenuAsset(fileName).parseJsonObject()
}

/**
 * The path is menu/ plus the name, so header.json opens menu/header.json. The whole asset is read
 * as UTF-8 text, and use closes the reader even if reading throws.
 */
internal fun Context.readMenuAsset(fileName: String): String =
    assets.open("menu/$fileName").bufferedReader().use { it.readText() }
