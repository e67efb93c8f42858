/*
 * Dagger module that provides DispatcherProvider as a new DefaultDispatcherProvider per request,
 * because the provider method is unscoped.
 */
package com.daldadex.iti.flows.deeplink.di

import com.daldadex.iti.core.provider.DefaultDispatcherProvider
import com.daldadex.iti.core.provider.DispatcherProvider
import dagger.Module
import dagger.Provides

@Module
class DeepLinkRedirectionModule {
    @Provides
    fun provideDispatcherProvider(): DispatcherProvider {
        return DefaultDispatcherProvider()
    }
}
