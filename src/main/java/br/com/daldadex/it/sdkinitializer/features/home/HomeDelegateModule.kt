package br.com.daldadex.it.sdkinitializer.features.home

import com.daldadex.iti.flows.deeplink.di.DeepLinkRedirectionModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** The app's injector of the home delegate (its generated holder: HomeDelegateModule_ContributeHomeDelegate). */
@Module
abstract class HomeDelegateModule {

    @ContributesAndroidInjector(modules = [DeepLinkRedirectionModule::class])
    abstract fun contributeHomeDelegate(): HomeDelegateImpl
}
