package br.com.daldadex.it.features.timeline.di

import br.com.daldadex.iti.sdk.customviews.timeline.TimelineScreenshotDialog
import dagger.Module
import dagger.Provides

/** The views the timeline's details screens share: the screenshot (share) dialog, one per screen. */
@Module
class TimelineViewComponentsModule {

    @Provides
    fun providesTimelineScreenshotDialog() = TimelineScreenshotDialog()
}
