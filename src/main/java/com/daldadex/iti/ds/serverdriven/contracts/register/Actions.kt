/*
 * Gathers the custom server-driven action classes into one list for Beagle Android registration;
 * register is the only entry point and builds a fresh list on each call.
 */
package com.daldadex.iti.ds.serverdriven.contracts.register

import br.com.zup.beagle.android.action.Action
import com.daldadex.iti.ds.serverdriven.contracts.actions.NavigateToDeeplinkAction
import com.daldadex.iti.ds.serverdriven.contracts.actions.NavigateToDeeplinkWithTransitionAction
import com.daldadex.iti.ds.serverdriven.contracts.actions.errors.IDSGlobalErrorAction
import com.daldadex.iti.ds.serverdriven.contracts.actions.migration.EvaluateMigrationCardShowFrequencyAction
import com.daldadex.iti.ds.serverdriven.contracts.actions.migration.MigrationBottomSheetAction
import com.daldadex.iti.ds.serverdriven.contracts.actions.storage.RetrieveLocalValueAction
import com.daldadex.iti.ds.serverdriven.contracts.actions.storage.SaveLocalValueAction

/**
 * Class responsible for Beagle Android action's registration.
 */
object Actions {

    /**
     * Each KClass is turned into its Java Class and cast to Class<Action>. Generic casts are
     * unchecked under erasure, so this line does not test the classes themselves. Seven classes
     * come back in the order written.
     */
    fun register(): List<Class<Action>> = listOf(
        NavigateToDeeplinkAction::class,
        RetrieveLocalValueAction::class,
        SaveLocalValueAction::class,
        IDSGlobalErrorAction::class,
        NavigateToDeeplinkWithTransitionAction::class,
        MigrationBottomSheetAction::class,
        EvaluateMigrationCardShowFrequencyAction::class,
    ).map { it.java as Class<Action> }
}
