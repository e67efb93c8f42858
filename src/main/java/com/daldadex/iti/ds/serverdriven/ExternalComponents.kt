/*
 * Bundles the custom actions, named operations, widgets, type adapters and optional analytics and
 * storage hooks into one value that can be handed to the server-driven UI setup.
 */
package com.daldadex.iti.ds.serverdriven

import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.operation.Operation
import br.com.zup.beagle.android.widget.WidgetView
import com.daldadex.ids.serverdriven.common.typeAdapter.IDSTypeAdapterResolver
import com.daldadex.iti.ds.serverdriven.analytics.ItiServerDrivenAnalyticsHandler
import com.daldadex.iti.ds.serverdriven.contracts.actions.storage.ItiLocalStorageProvider

/**
 * Every field has a default (an empty collection or null), so a caller passes only the extensions
 * it uses.
 */
data class ExternalComponents(
    val actions: List<Class<Action>> = emptyList(),
    val operations: Map<String, Operation> = emptyMap(),
    val widgets: List<Class<WidgetView>> = emptyList(),
    val typeRegisterAdapter: List<IDSTypeAdapterResolver> = emptyList(),
    val itiAnalyticsHandler: ItiServerDrivenAnalyticsHandler? = null,
    val itiLocalStorageProvider: ItiLocalStorageProvider? = null
)
