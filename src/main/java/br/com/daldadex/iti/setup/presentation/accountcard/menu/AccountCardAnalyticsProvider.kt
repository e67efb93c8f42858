/*
 * Resolves a SetupAccountCardAnalytics from Koin each time it is invoked. It reaches the container
 * through the held ComponentCallbacks, so no lookup happens when the object is constructed.
 */
package br.com.daldadex.iti.setup.presentation.accountcard.menu

import android.content.ComponentCallbacks
import br.com.daldadex.iti.setup.presentation.accountcard.menu.analytics.SetupAccountCardAnalytics
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class AccountCardAnalyticsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> SetupAccountCardAnalytics {
    override fun invoke(): SetupAccountCardAnalytics {
        val koin = callbacks.getKoin()
        // The qualifier and the parameter function go to Koin unchanged, null included.
        return koin.get(SetupAccountCardAnalytics::class, qualifier, function)
    }
}
