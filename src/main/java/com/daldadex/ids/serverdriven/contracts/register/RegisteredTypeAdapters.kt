package com.daldadex.ids.serverdriven.contracts.register

import com.daldadex.ids.serverdriven.common.typeAdapter.IDSTypeAdapterResolver
import com.daldadex.ids.serverdriven.contracts.widgets.navigationbar.IDSHeaderNavigationBarTypeAdapter

/**
 * TypeAdapters
 * Adapter resolve um tipo de dado vindo do servidor, onde diferentes widgets podem aceitar.
 *
 */
internal object RegisteredTypeAdapters {

    /**
     * Only the header navigation bar adapter is returned; each new resolver must be added here.
     */
    fun registerTypeAdapters(): List<IDSTypeAdapterResolver> = listOf(
        IDSHeaderNavigationBarTypeAdapter()
    )
}
