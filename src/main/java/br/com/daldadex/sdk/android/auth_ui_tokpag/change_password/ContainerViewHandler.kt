package br.com.daldadex.sdk.android.auth_ui_tokpag.change_password

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The container of the change password screen's content. */
class ContainerViewHandler @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
