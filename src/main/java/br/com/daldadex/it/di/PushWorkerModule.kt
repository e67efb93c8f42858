/*
 * Builds the app's single WorkerFactory from a map of worker classes to ChildWorkerFactory
 * providers.
 */
package br.com.daldadex.it.di

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import br.com.daldadex.it.di.factory.ChildWorkerFactory
import br.com.daldadex.it.di.factory.DaggerWorkerFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import javax.inject.Singleton

/** The WorkManager factory ItApplication.initWorkManager installs: it builds each worker (RegisterTokenWorker) through its ChildWorkerFactory. */
@Module
class PushWorkerModule {

    @Provides
    @Singleton
    fun providesWorkerFactory(
        workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>
    ): WorkerFactory = DaggerWorkerFactory(workerFactories)
}
