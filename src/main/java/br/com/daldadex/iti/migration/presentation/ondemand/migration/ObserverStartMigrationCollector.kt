/*
 * Suspends while the fragment collects its start-migration state; ObserverScopeLauncher runs this
 * inside a launched coroutine.
 */
package br.com.daldadex.iti.migration.presentation.ondemand.migration

internal class ObserverStartMigrationCollector(
    private val fragment: OnDemandMigrationFragment
) {

    suspend fun invokeWithScope() {
        fragment.collectStartMigrationState()
    }
}
