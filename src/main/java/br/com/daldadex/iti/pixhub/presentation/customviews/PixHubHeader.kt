package br.com.daldadex.iti.pixhub.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The header area of the hub's news screens. */
class PixHubHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
