/*
 * Makes every implementer resolve Koin dependencies from NotificationKoinContext instead of the
 * global Koin instance.
 */
package br.com.daldadex.iti.notification.presentation

import br.com.daldadex.iti.notification.di.NotificationKoinContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface NotificationComponent : KoinComponent {
    override fun getKoin(): Koin {
        return NotificationKoinContext.koinApplication.koin
    }
}
