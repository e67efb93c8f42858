package br.com.daldadex.iti.pixhub.presentation.customviews.icon

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

/** An icon that acts as a button (the close of the clipboard bottom sheet). */
class ButtonIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageButton(context, attrs)
