/*
 * Starts collecting the fragment's start-migration state in a new coroutine within the given
 * scope, and returns without waiting for that collection to run.
 */
package br.com.daldadex.iti.migration.presentation.ondemand.migration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ObserverScopeLauncher(
    private val fragment: OnDemandMigrationFragment
) {

    suspend fun invokeWithScope(scope: CoroutineScope) {
        scope.launch {
            ObserverStartMigrationCollector(fragment)
                .invokeWithScope()
        }
    }
}
