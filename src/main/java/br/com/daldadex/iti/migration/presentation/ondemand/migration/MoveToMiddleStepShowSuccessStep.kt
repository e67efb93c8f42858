/*
 * Switches the success binding to its animation stage by hiding the nav header and showing and
 * configuring the rocket Lottie view. When the root background is a TransitionDrawable, it also
 * starts a 7000 ms background transition. Finally it attaches a listener that shows the success
 * content once the animation ends.
 */
package br.com.daldadex.iti.migration.presentation.ondemand.migration

import android.graphics.drawable.TransitionDrawable
import android.widget.ImageView
import br.com.daldadex.iti.migration.R
import br.com.daldadex.iti.migration.databinding.ItiMigrationIncludeSuccessOnDemandBinding
import br.com.daldadex.iti.migration.domain.vo.OnDemandSuccessVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show

internal class MoveToMiddleStepShowSuccessStep(
    private val binding: ItiMigrationIncludeSuccessOnDemandBinding,
    private val fragment: OnDemandMigrationFragment,
    private val vo: OnDemandSuccessVO
) : () -> Unit {

    override fun invoke() = showSuccessStep()

    private fun showSuccessStep() {
        binding.itiMigrationFragmentOnDemandMigrationNavHeader.hide()
        binding.itiMigrationFragmentOnDemandMigrationLottieAnimationView.show()
        with(fragment) {
            // The with(fragment) block lets the fragment's configureLottie extension be called on
            // the binding, and the labeled this picks this class's binding.
            this@MoveToMiddleStepShowSuccessStep.binding.configureLottie(
                R.raw.iti_migration_rocket_ondemand,
                false,
                ImageView.ScaleType.FIT_XY
            )
        }

        // Fades the background while the rocket animation plays
        (binding.root.background as? TransitionDrawable)?.startTransition(7 * 1000)
        // Added after configuration, so the end event calls fragment.showSuccess with this vo.
        binding.itiMigrationFragmentOnDemandMigrationLottieAnimationView.addAnimatorListener(MoveToMiddleStepAnimatorListener(fragment, vo))
    }
}
