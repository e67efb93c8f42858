package br.com.daldadex.sdk.android.auth_ui_tokpag.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The mask drawn over the camera preview of the facial biometry screens. */
class FacialBiometryMask @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
