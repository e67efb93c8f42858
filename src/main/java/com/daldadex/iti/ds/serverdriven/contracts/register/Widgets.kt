/*
 * Gathers the custom widget classes into one list for Beagle Android registration, in the same way
 * Actions lists action classes. register is the only entry point and builds a fresh list each time
 * it is called, so callers never share one list instance.
 */
package com.daldadex.iti.ds.serverdriven.contracts.register

import br.com.zup.beagle.android.widget.WidgetView
import com.daldadex.iti.ds.serverdriven.contracts.widgets.banners.IDSCollapsedBannerWidget
import com.daldadex.iti.ds.serverdriven.contracts.widgets.banners.IDSMainBannerWidget
import com.daldadex.iti.ds.serverdriven.contracts.widgets.banners.bannergroup.IDSBannerGroupWidget
import com.daldadex.iti.ds.serverdriven.contracts.widgets.banners.mediumbanner.IDSMediumBannerWidget
import com.daldadex.iti.ds.serverdriven.contracts.widgets.button.IDSShortcutWidget
import com.daldadex.iti.ds.serverdriven.contracts.widgets.gradient.IDSGradientBackgroundWidget
import com.daldadex.iti.ds.serverdriven.contracts.widgets.hub.ItiDSHubRetryWidget
import com.daldadex.iti.ds.serverdriven.contracts.widgets.image.ItiDSDecodedImageWidget
import com.daldadex.iti.ds.serverdriven.contracts.widgets.lottie.IDSLottieWidget
import com.daldadex.iti.ds.serverdriven.contracts.widgets.menusection.ItiDSMenuSectionWidget
import com.daldadex.iti.ds.serverdriven.contracts.widgets.reactbutton.IdsReactButtonWidget
import com.daldadex.iti.ds.serverdriven.contracts.widgets.shimmer.ItiDSShimmerWidget
import com.daldadex.iti.ds.serverdriven.contracts.widgets.templates.ItiDSTemplateOnboardingWidget

/**
 * Class responsible for Beagle Android widgets' registration.
 */
object Widgets {

    /**
     * Thirteen classes, each turned into its Java Class and cast to Class<WidgetView>. The generic
     * cast is unchecked at runtime because of erasure, so nothing here tests that a listed class
     * really is a WidgetView. The returned order follows the list as written.
     */
    fun register(): List<Class<WidgetView>> = listOf(
        ItiDSDecodedImageWidget::class,
        ItiDSShimmerWidget::class,
        ItiDSMenuSectionWidget::class,
        IDSMainBannerWidget::class,
        IDSCollapsedBannerWidget::class,
        IDSShortcutWidget::class,
        IdsReactButtonWidget::class,
        IDSBannerGroupWidget::class,
        IDSMediumBannerWidget::class,
        ItiDSHubRetryWidget::class,
        ItiDSTemplateOnboardingWidget::class,
        IDSLottieWidget::class,
        IDSGradientBackgroundWidget::class
        ).map { it.java as Class<WidgetView> }
}
