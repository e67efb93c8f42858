/*
 * Builds the list of custom action classes given to Beagle at registration, converting each Kotlin
 * class reference to its Java class. The list is fixed in code, so a new action takes effect only
 * once its class is added here.
 */
package com.daldadex.ids.serverdriven.contracts.register

import br.com.zup.beagle.android.action.Action
import com.daldadex.ids.serverdriven.contracts.actions.ChangeStatusBarColorAction
import com.daldadex.ids.serverdriven.contracts.actions.IDSActionAnnounceAccessibility
import com.daldadex.ids.serverdriven.contracts.actions.IDSChangeScreenBackgroundAction
import com.daldadex.ids.serverdriven.contracts.actions.IDSSendActionAnalytics
import com.daldadex.ids.serverdriven.contracts.actions.actionsheet.IDSActionSheetAction
import kotlin.reflect.KClass

/**
 * Register the all component actions
 *
 */

internal object RegisteredActions {

    /**
     * Creates a new list on each call and holds no state, so calling it more than once is
     * harmless.
     */
    fun registerActions(): List<Class<Action>> {
        // Typing the list as KClass<out Action> makes the compiler reject any entry that is not an
        // Action subtype.
        val actions = listOf<KClass<out Action>>(
            ChangeStatusBarColorAction::class,
            IDSActionSheetAction::class,
            IDSActionAnnounceAccessibility::class,
            IDSSendActionAnalytics::class,
            IDSChangeScreenBackgroundAction::class
        )

        // Beagle registers actions by their Java classes
        @Suppress("UNCHECKED_CAST")
        return actions.map { it.java as Class<Action> }
    }
}
