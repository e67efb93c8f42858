package br.com.daldadex.iti.deleteaccount.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * The screens of the delete account feature resolve from the feature's own Koin app, so
 * DeleteAccountKoinContext.initialize must run first.
 */
interface DeleteAccountKoinComponent : KoinComponent {

    override fun getKoin(): Koin = DeleteAccountKoinContext.koinApp.koin
}
