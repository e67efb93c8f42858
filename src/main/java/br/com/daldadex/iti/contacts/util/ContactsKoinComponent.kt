/*
 * Points Koin lookups for this interface's implementers at the separate Koin application held by
 * ContactsKoinContext.
 */
package br.com.daldadex.iti.contacts.util

import br.com.daldadex.iti.contacts.di.ContactsKoinContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface ContactsKoinComponent : KoinComponent {

    override fun getKoin(): Koin {
        return ContactsKoinContext.koinApp.koin
    }
}
