/*
 * Supplies the data layer: Gson, the Tetris service builder, API clients, local and secure
 * storage, notifications and WorkManager. The Singleton providers hand out one shared instance per
 * component. The unscoped ones (the builder, DeviceInfo, ForegroundChecker, ItauApi and
 * WorkManager) run again at every injection. Gson feeds both the secure preferences and the API
 * repository, and the builder feeds both ItauApi and the repository, so those two objects are
 * built from the same instances.
 */
package br.com.daldadex.it.di.module

import android.content.Context
import androidx.work.WorkManager
import br.com.daldadex.it.di.provider.ItauRepositoryProvider
import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.model.repositories.itau.ItauApi
import br.com.daldadex.it.model.repositories.local.DeviceInfo
import br.com.daldadex.it.model.repositories.local.ForegroundChecker
import br.com.daldadex.it.model.repositories.local.ItiNotificationManager
import br.com.daldadex.it.model.repositories.local.LocalRepository
import br.com.daldadex.it.model.repositories.local.LocalRepositoryImpl
import br.com.daldadex.it.model.repositories.local.SecureSharedPreferences
import br.com.daldadex.iti.sdk.tetris2.Tetris
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.security.securestorage.SecureStorage
import com.daldadex.iti.data.datasource.CacheDataSource
import com.daldadex.iti.features.creditcard.presentation.calendar.CalendarReminder
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/** The app's repositories and the device services they rest on. */
@Module
class RepositoryModule {

    /**
     * A single Gson for the component, also used by provideSecureSharedPreferences and
     * provideRepository below.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    /** The builder Tetris made at the app's start (ItApplication.initializeTetris). */
    @Provides
    fun provideTetrisServiceApiBuilder(): ServiceApiBuilder = Tetris.apiBuilder

    /**
     * Singleton, so every consumer reads and writes the same cache instance.
     */
    @Provides
    @Singleton
    fun provideCacheDataSource(context: Context): CacheDataSource = CacheDataSource(context)

    @Provides
    fun provideDeviceInfo(context: Context): DeviceInfo = DeviceInfo(context)

    @Provides
    fun provideForegroundChecker(context: Context): ForegroundChecker = ForegroundChecker(context)

    /**
     * Unscoped: every injection asks the builder for an ItauApi service again.
     */
    @Provides
    fun provideItauApi(builder: ServiceApiBuilder): ItauApi = builder.createService(ItauApi::class)

    /**
     * LocalRepositoryImpl works over the SecureSharedPreferences singleton that
     * provideSecureSharedPreferences supplies.
     */
    @Provides
    @Singleton
    fun provideLocalRepository(context: Context, securePrefs: SecureSharedPreferences): LocalRepository =
        LocalRepositoryImpl(context, securePrefs)

    @Provides
    @Singleton
    fun provideNotificationManager(context: Context, reminder: CalendarReminder): ItiNotificationManager =
        ItiNotificationManager(context, reminder)

    /**
     * ItauRepositoryProvider builds the ApiRepository once, from the shared builder, Gson and
     * SecureStorage.
     */
    @Provides
    @Singleton
    fun provideRepository(
        builder: ServiceApiBuilder,
        gson: Gson,
        context: Context,
        secureStorage: SecureStorage
    ): ApiRepository = ItauRepositoryProvider.createRepository(builder, gson, context, secureStorage)

    @Provides
    @Singleton
    fun provideSecureSharedPreferences(context: Context, gson: Gson): SecureSharedPreferences =
        SecureSharedPreferences(context, gson)

    /**
     * The no-argument getInstance needs WorkManager to be initialized before the first injection;
     * otherwise it throws IllegalStateException.
     */
    @Provides
    fun provideWorkManager(): WorkManager = WorkManager.getInstance()
}
