package br.com.daldadex.it.di.module

import android.content.Context
import br.com.daldadex.it.ItApplication
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/** The application context the whole graph reads (the component binds the ItApplication instance). */
@Module
class AndroidModule {

    @Provides
    @Singleton
    fun provideContext(application: ItApplication): Context = application
}
