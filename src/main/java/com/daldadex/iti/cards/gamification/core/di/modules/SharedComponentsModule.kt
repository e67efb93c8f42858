/*
 * Koin module of factories, so each request builds a new object: a status bar controller from an
 * activity the caller passes as a parameter, and secure storage services whose single dependency
 * Koin resolves.
 */
package com.daldadex.iti.cards.gamification.core.di.modules

import android.app.Activity
import br.com.daldadex.security.securestorage.SecureStorage
import com.daldadex.iti.cards.gamification.core.security.SecureSharedPreferenceService
import com.daldadex.iti.cards.gamification.presentation.component.statusbar.StatusBarController
import org.koin.dsl.module

/**
 * Shared components module
 */
val sharedComponentsModule = module {
    factory { (activity: Activity) -> StatusBarController(activity) }
    factory { SecureStorage(get()) }
    factory { SecureSharedPreferenceService(get()) }
}
