/*
 * Keeps one MenuResponse as JSON under a single secure storage key. save serializes it with Gson
 * and overwrites the earlier value, and get parses it back.
 */
package com.daldadex.iti.data.session

import br.com.daldadex.security.securestorage.SecureStorage
import com.daldadex.iti.domain.models.data.login.MenuResponse
import com.google.gson.Gson

/** The pre-menu the sign-in keeps, as JSON in secure storage. */
class PreMenuDataSource(
    private val gson: Gson,
    private val secureStorage: SecureStorage
) : DataSource<MenuResponse> {

    /**
     * When nothing has been saved yet, get returns null rather than an empty menu.
     */
    override fun get(): MenuResponse? =
        secureStorage.getString(KEY_PRE_MENU, null)?.let { gson.fromJson(it, MenuResponse::class.java) }

    override fun save(value: MenuResponse) {
        secureStorage.edit().putString(KEY_PRE_MENU, gson.toJson(value)).apply()
    }

    private companion object {
        const val KEY_PRE_MENU = "pre_menu"
    }
}
