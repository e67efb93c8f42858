/*
 * Shows the first facial-biometry intro screen and, when the user continues, reports the flow name
 * to the view model and opens the capture screen. The content is filled in right after the base
 * setup, and the view model hears that the screen was shown before any continue can happen. The
 * router computes the capture screen's progress from the current and next progress values.
 */
package com.daldadex.iti.features.onboarding.biometry

import android.content.Intent
import android.os.Bundle
import com.daldadex.iti.features.onboarding.R

class BiometryInfoActivity : BaseBiometryInfoActivity() {
    override fun getFlowName(): String = "Introducao1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContent()
        viewModel.onScreenShown()
    }

    override fun onContinue() {
        viewModel.onContinue(getFlowName())
        startActivity(createCaptureIntent())
    }

    private fun setupContent() {
        setContentInfo(
            descriptionRes = R.string.tv_facial_biometry_description,
            subdescriptionRes = R.string.tv_facial_biometry_subdescription,
            btnContinueRes = R.string.btn_continue,
            imageRes = R.drawable.il_biometry_1
        )
        setTitleRes(R.string.title_biometry)
    }

    private fun createCaptureIntent(): Intent =
        onboardRouter.createIntent(
            this,
            BiometryCaptureActivity::class.java,
            onboardRouter.computeProgress(currentProgress, nextScreenProgress, 1, 1),
            nextScreenProgress
        )

    companion object
}
