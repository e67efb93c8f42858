package com.daldadex.iti.features.payment.di

import br.com.daldadex.iti.sdk.customviews.timeline.TimelineScreenshotDialog
import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.features.payment.presentation.timeline.PixTimeLineItemDetailsViewModel
import dagger.Module
import dagger.Provides

/** What the Pix receipt screen is given: its screenshot (share) dialog, the share toggle and its view model. */
@Module
class PixTimelineViewModule {

    @FeatureScope
    @Provides
    fun providesPixTimelineScreenshotDialog() = TimelineScreenshotDialog()

    /** The toggle's key is hidden in the first commit: sharing stays on, as in the app's TimelineModule. */
    @FeatureScope
    @Provides
    fun providesPixReceiptShareToggleState(): Boolean = true

    @FeatureScope
    @Provides
    fun providesPixTimeLineItemDetailViewModel(isReceiptShareFeatureEnabled: Boolean) =
        PixTimeLineItemDetailsViewModel(isReceiptShareFeatureEnabled)
}
