/*
 * A no-argument action that restarts the migration by calling startMigration on the fragment's
 * view model, suitable as a retry callback.
 */
package br.com.daldadex.iti.migration.presentation.ondemand.migration

internal class FragmentSetupErrorRetry(
    private val fragment: OnDemandMigrationFragment
) : () -> Unit {

    override fun invoke() = retry()

    private fun retry() {
        fragment.viewModel.startMigration()
    }
}
