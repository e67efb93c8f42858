/*
 * Supplies the local data source bound to its interface, backed by private shared preferences.
 */
package com.daldadex.iti.cards.concession.core.di.modules

import android.content.Context
import com.daldadex.iti.cards.concession.data.datasource.GamificationConcessionLocalDataSource
import com.daldadex.iti.cards.concession.data.datasource.GamificationConcessionLocalDataSourceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The device storage the concession screens share.
 */
fun sharedComponentsModule(): Module = module {
    // Each get() makes a new instance, but every instance opens the same named preferences file
    // and so sees the same stored data.
    factory<GamificationConcessionLocalDataSource> {
        GamificationConcessionLocalDataSourceImpl(
            androidContext().getSharedPreferences(
                GamificationConcessionLocalDataSourceImpl.PREFERENCES_NAME,
                Context.MODE_PRIVATE
            )
        )
    }
}
