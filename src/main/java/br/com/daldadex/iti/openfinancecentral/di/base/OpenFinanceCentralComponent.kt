/*
 * Sends Koin lookups from implementing classes to the feature's own Koin app, which must already
 * be initialized.
 */
package br.com.daldadex.iti.openfinancecentral.di.base

import br.com.daldadex.iti.openfinancecentral.di.OpenFinanceCentralKoinContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface OpenFinanceCentralComponent : KoinComponent {
    override fun getKoin(): Koin = OpenFinanceCentralKoinContext.koinApp.koin
}
