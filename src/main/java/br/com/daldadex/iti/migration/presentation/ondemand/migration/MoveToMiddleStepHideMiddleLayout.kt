/*
 * No-argument action that hides the itiMigrationFramgnetOnDemandMigrationLl view of the on-demand
 * success binding, one of the small steps used when moving to the middle step.
 */
package br.com.daldadex.iti.migration.presentation.ondemand.migration

import br.com.daldadex.iti.migration.databinding.ItiMigrationIncludeSuccessOnDemandBinding
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide

internal class MoveToMiddleStepHideMiddleLayout(
    private val binding: ItiMigrationIncludeSuccessOnDemandBinding
) : () -> Unit {

    override fun invoke() = hideMiddleLayout()

    private fun hideMiddleLayout() {
        binding.itiMigrationFramgnetOnDemandMigrationLl.hide()
    }
}
