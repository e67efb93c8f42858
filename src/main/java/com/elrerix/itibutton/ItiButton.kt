package com.elrerix.itibutton

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/** The app's primary button: a MaterialButton in the app's button style. */
open class ItiButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle,
) : MaterialButton(context, attrs, defStyleAttr)
