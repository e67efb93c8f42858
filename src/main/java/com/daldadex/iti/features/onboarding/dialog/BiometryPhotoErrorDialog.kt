/*
 * Shows a bottom sheet for a failed biometry photo. Its single try-again button closes the sheet,
 * runs a callback from the caller and records the retry with the injected tracker. Callers
 * register the callback through setTryAgainListener before the user taps. Until then it is an
 * empty lambda, so a tap only dismisses and tracks.
 */
package com.daldadex.iti.features.onboarding.dialog

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.features.onboarding.R
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class BiometryPhotoErrorDialog : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var onboardingTracker: OnboardingTracker
    private var tryAgainListener: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so onboardingTracker is set before any later
        // lifecycle step reaches it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.dialog_biometry_photo_error)
        // Back presses and outside taps cannot close the sheet, so the try-again button is the
        // only way out.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expandBottomSheet()

        val biometryErrorTitle = requireView().findViewById<TextView>(R.id.tv_biometry_error_title)
        biometryErrorTitle.setAccessibilityHeading()
    }

    private fun expandBottomSheet() {
        // Dismissal is requested first, then the callback runs, and the retry is tracked last.
        requireView().findViewById<Button>(R.id.bt_biometry_error_try_again).setOnClickListener {
            this.dismiss()
            this.tryAgainListener()
            this.onboardingTracker.trackTryAgain()
        }
    }

    fun setTryAgainListener(listener: () -> Unit) {
        this.tryAgainListener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
