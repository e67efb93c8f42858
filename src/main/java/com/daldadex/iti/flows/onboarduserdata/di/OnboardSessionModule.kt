/*
 * Supplies the onboarding session as an in-memory instance, and @Singleton makes every injection
 * site in the component share that one session.
 */
package com.daldadex.iti.flows.onboarduserdata.di

import com.daldadex.iti.flows.onboarduserdata.data.OnboardInMemorySession
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class OnboardSessionModule {

    @Singleton
    @Provides
    fun provideOnboardSession(): OnboardSession {
        return OnboardInMemorySession()
    }

}
