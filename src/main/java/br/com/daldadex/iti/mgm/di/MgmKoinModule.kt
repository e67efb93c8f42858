/*
 * Wraps one Koin module that gives the member-get-member screens the app's routes as a single, one
 * shared MgmSessionUtil, and a new InviteFriendsActivityAnalytics on every request.
 */
package br.com.daldadex.iti.mgm.di

import br.com.daldadex.iti.mgm.presentation.invitefriends.analytics.InviteFriendsActivityAnalytics
import br.com.daldadex.iti.mgm.routes.MgmExternalRoutes
import br.com.daldadex.iti.mgm.session.MgmSessionUtil
import org.koin.core.module.Module
import org.koin.dsl.module

/** The member-get-member screens' Koin definitions; the app loads them with its routes. */
class MgmKoinModule(
    private val externalRoutes: MgmExternalRoutes
) {
    /**
     * Built once per instance; getModules returns this same module in a one-item list.
     */
    private val koinModule = module {
        single { externalRoutes }
        single { MgmSessionUtil() }
        factory { InviteFriendsActivityAnalytics() }
    }

    fun getModules(): List<Module> = listOf(koinModule)
}
