/*
 * Sets up the menu feature and supplies the Beagle action and widget classes it contributes.
 * initialize builds the menu's Koin context from the params, then passes the params' analytics to
 * the menu screen analytics. getActions and getWidgets do not depend on initialize and return
 * fixed class lists.
 */
package br.com.daldadex.iti.feature.init

import br.com.daldadex.iti.feature.analytics.screens.MenuScreenAnalytics
import br.com.daldadex.iti.feature.di.MenuKoinContext
import br.com.daldadex.iti.feature.presentation.components.action.SendActionAnalytics
import br.com.daldadex.iti.feature.presentation.components.action.SendClickActionForAnalytics
import br.com.daldadex.iti.feature.presentation.components.action.menustate.ItiMenuChangeStateAction
import br.com.daldadex.iti.feature.presentation.components.action.searchable.ItiMenuSearchableAction
import br.com.daldadex.iti.feature.presentation.components.menubody.MenuBodySearchableWidget
import br.com.daldadex.iti.feature.presentation.components.menugrid.widget.MenuGridWidget
import br.com.daldadex.iti.feature.presentation.components.menusection.MenuSectionWidget
import br.com.daldadex.iti.feature.presentation.components.searchable.BodySearchableWidget
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.widget.WidgetView

object Menu {

    /**
     * The Koin context is initialized first, then the analytics object is taken from the same
     * params and handed to MenuScreenAnalytics.
     */
    fun initialize(params: MenuParams) {
        MenuKoinContext.initialize(params)
        MenuScreenAnalytics.initialize(params.getAnalytics())
    }

    /**
     * Turns each of the four action KClasses into its Java Class. The result is cast to
     * Class<Action> because the list's inferred element type is not exactly that. A new list is
     * built on every call.
     */
    fun getActions(): List<Class<Action>> =
        listOf(
            ItiMenuChangeStateAction::class,
            ItiMenuSearchableAction::class,
            SendActionAnalytics::class,
            SendClickActionForAnalytics::class
        )
            .map { actionClass ->
                actionClass.java as Class<Action>
            }

    /**
     * Does the same for the four widget classes, casting each Java Class to Class<WidgetView>.
     */
    fun getWidgets(): List<Class<WidgetView>> =
        listOf(
            BodySearchableWidget::class,
            MenuSectionWidget::class,
            MenuGridWidget::class,
            MenuBodySearchableWidget::class
        )
            .map { widgetClass ->
                widgetClass.java as Class<WidgetView>
            }
}
