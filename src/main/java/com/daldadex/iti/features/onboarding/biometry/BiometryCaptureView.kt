package com.daldadex.iti.features.onboarding.biometry

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** Where the capture screen shows the face capture while it runs (the auth SDK's camera goes over it). */
class BiometryCaptureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Shows the capture area while a capture runs, hides it otherwise. */
    fun setCaptureEnabled(enabled: Boolean) {
        isEnabled = enabled
        visibility = if (enabled) View.VISIBLE else View.GONE
    }
}
