package br.com.daldadex.sdk.android.auth_ui_tokpag.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import br.com.daldadex.sdk.android.auth_ui_tokpag.R

/** The header of the authentication screens: a back button, a title and a close button. */
class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val btnHeaderBack: ButtonIcon
    val btnHeaderClose: ButtonIcon

    init {
        LayoutInflater.from(context).inflate(R.layout.itausdkauth_view_header, this, true)
        btnHeaderBack = findViewById(R.id.btnHeaderBack)
        btnHeaderClose = findViewById(R.id.btnHeaderClose)
    }

    /** Sends the back and close buttons' clicks to [listener]. */
    fun updateHeader(listener: HeaderListener?) {
        btnHeaderBack.setOnClickListener { listener?.onLeftButtonPressed() }
        btnHeaderClose.setOnClickListener { listener?.onRightButtonPressed() }
    }

    fun setIconsColors(color: Int) {
        btnHeaderBack.setTextColor(color)
        btnHeaderClose.setTextColor(color)
    }
}
