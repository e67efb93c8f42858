/*
 * Collects the custom widget classes given to Beagle and returns them as Java classes, in the same
 * way RegisteredActions does for actions. Each call builds a new list and keeps no state, so the
 * object can be asked repeatedly without side effects. A widget becomes available to server-driven
 * screens only after its class is added to this list. The list mixes standalone components with
 * wrappers that take other components, such as IDSTouchableWidget and IDSProportionalViewWidget.
 */
package com.daldadex.ids.serverdriven.contracts.register

import br.com.zup.beagle.android.widget.WidgetView
import com.daldadex.ids.serverdriven.contracts.widgets.base.IDSLiveSectionWidget
import com.daldadex.ids.serverdriven.contracts.widgets.base.IDSProportionalViewWidget
import com.daldadex.ids.serverdriven.contracts.widgets.base.IDSTouchableWidget
import com.daldadex.ids.serverdriven.contracts.widgets.buttons.contextual.IDSContextualButtonWidget
import com.daldadex.ids.serverdriven.contracts.widgets.buttons.direction.IDSDirectionButtonWidget
import com.daldadex.ids.serverdriven.contracts.widgets.buttons.fab.IDSFloatActionButtonWidget
import com.daldadex.ids.serverdriven.contracts.widgets.buttons.icon.IDSIconButtonWidget
import com.daldadex.ids.serverdriven.contracts.widgets.buttons.main.IDSMainButtonWidget
import com.daldadex.ids.serverdriven.contracts.widgets.buttons.menu.IDSMenuButtonWidget
import com.daldadex.ids.serverdriven.contracts.widgets.cardbase.IDSCardBaseWidget
import com.daldadex.ids.serverdriven.contracts.widgets.headersearchbar.IDSHeaderSearchBarWidget
import com.daldadex.ids.serverdriven.contracts.widgets.homeheader.IDSHomeHeaderWidget
import com.daldadex.ids.serverdriven.contracts.widgets.icon.IDSIconWidget
import com.daldadex.ids.serverdriven.contracts.widgets.input.searchbar.IDSInputSearchBarWidget
import com.daldadex.ids.serverdriven.contracts.widgets.layouts.IDSMenuGridLayoutWidget
import com.daldadex.ids.serverdriven.contracts.widgets.motion.MotionAppearWidget
import com.daldadex.ids.serverdriven.contracts.widgets.motion.backgroundcolor.IDSMotionBackgroundColorWidget
import com.daldadex.ids.serverdriven.contracts.widgets.motion.drawer.IDSMotionDrawerWidget
import com.daldadex.ids.serverdriven.contracts.widgets.navigationbar.IDSHeaderNavigationBarWidget
import com.daldadex.ids.serverdriven.contracts.widgets.observable.IDSLifeCycleObservable
import com.daldadex.ids.serverdriven.contracts.widgets.progressbar.IDSProgressBarWidget
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.IDSScrollManagerWidget
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.view.proxy.IDSScrollManagerProxyWidget
import com.daldadex.ids.serverdriven.contracts.widgets.shimmer.IDSLoadingShimmerWidget
import com.daldadex.ids.serverdriven.contracts.widgets.tag.IDSInformativeTagWidget
import com.daldadex.ids.serverdriven.contracts.widgets.text.IDSTextWidget
import com.daldadex.ids.serverdriven.contracts.widgets.useravatar.IDSUserAvatarWidget
import kotlin.reflect.KClass

/**
 * Register the all components.
 * new components goes here!
 *
 */
internal object RegisteredWidgets {

    // Beagle registers widgets by their Java classes
    fun registerWidgets(): List<Class<WidgetView>> {
        // Typing entries as KClass<out WidgetView> lets the compiler reject anything that is not a
        // WidgetView subtype. Duplicates are not filtered: a class listed twice is returned twice,
        // and the order of entries is kept exactly as written. The trailing comma lets a new
        // widget be appended on its own line.
        val widgets = listOf<KClass<out WidgetView>>(
            IDSMainButtonWidget::class,
            IDSMenuButtonWidget::class,
            IDSTextWidget::class,
            IDSUserAvatarWidget::class,
            IDSHomeHeaderWidget::class,
            IDSLiveSectionWidget::class,
            IDSIconButtonWidget::class,
            IDSInputSearchBarWidget::class,
            IDSLifeCycleObservable::class,
            IDSHeaderNavigationBarWidget::class,
            IDSMenuGridLayoutWidget::class,
            IDSProgressBarWidget::class,
            IDSCardBaseWidget::class,
            IDSContextualButtonWidget::class,
            IDSIconWidget::class,
            IDSDirectionButtonWidget::class,
            IDSLoadingShimmerWidget::class,
            IDSTouchableWidget::class,
            MotionAppearWidget::class,
            IDSFloatActionButtonWidget::class,
            IDSHeaderSearchBarWidget::class,
            IDSScrollManagerWidget::class,
            IDSMotionDrawerWidget::class,
            IDSMotionBackgroundColorWidget::class,
            IDSProportionalViewWidget::class,
            IDSScrollManagerProxyWidget::class,
            IDSInformativeTagWidget::class,
        )
        // The cast is unchecked because Class<out WidgetView> cannot be proven to be
        // Class<WidgetView> at compile time. Generics are erased at runtime, so the cast cannot
        // fail, and each class object is returned as it is.
        @Suppress("UNCHECKED_CAST")
        return widgets.map { it.java as Class<WidgetView> }
    }
}
