/*
 * Binds the PixScheduledAdobeTracker interface to its implementation under @FeatureScope, built
 * with no dependencies.
 */
package com.daldadex.iti.features.payment.di

import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.features.payment.analytics.scheduled.PixScheduledAdobeTracker
import com.daldadex.iti.features.payment.analytics.scheduled.PixScheduledAdobeTrackerImpl

import dagger.Module
import dagger.Provides

@Module
class PixScheduleAdobeTrackerModule {

    @FeatureScope
    @Provides
    fun providesPixScheduledAdobeTracker(): PixScheduledAdobeTracker =
        PixScheduledAdobeTrackerImpl()

}
