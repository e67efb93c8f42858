/*
 * Routes implementers' Koin lookups to the contacts module's own Koin application, not the global
 * one.
 */
package br.com.daldadex.iti.contacts.ui

import br.com.daldadex.iti.contacts.di.ContactsKoinContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

internal interface ContactsKoinComponent : KoinComponent {
    override fun getKoin(): Koin = ContactsKoinContext.koinApp.koin
}
