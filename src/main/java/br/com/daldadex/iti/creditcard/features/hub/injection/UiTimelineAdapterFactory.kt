/*
 * Creates a TimelineAdapter for each Koin request and gives it the Android Context found in the
 * scope.
 */
package br.com.daldadex.iti.creditcard.features.hub.injection

import android.content.Context
import br.com.daldadex.iti.creditcard.features.hub.ui.adapter.TimelineAdapter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UiTimelineAdapterFactory :
    Function2<Scope, DefinitionParameters, TimelineAdapter> {

    fun createTimelineAdapter(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): TimelineAdapter {
        // The scope must hold a Context definition. Without one the lookup throws and no adapter
        // is returned.
        return TimelineAdapter(
            context = scope.get<Context>()
        )
    }

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): TimelineAdapter {
        return createTimelineAdapter(scope, definitionParameters)
    }
}
