/*
 * Header setup as extensions of HeaderView. setupHeader delegates to setupHeaderWithColor with the
 * dark blue colour. That method writes the title label and then adds a back icon and a close icon
 * only for the actions that are passed, all in the same colour. The visibility helpers show the
 * header or remove it from the layout.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews.extensions

import android.view.View
import androidx.annotation.ColorRes
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.IconInfoVO
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.HeaderView

/**
 * Shows the header's title with a back icon on the left and a close icon on the right, each only
 * when its action is given.
 */
fun HeaderView.setupHeader(
    title: String?,
    onClose: (() -> Unit)? = null,
    onBack: (() -> Unit)? = null
): HeaderView = setupHeaderWithColor(title, R.color.iti_c_dark_blue, onClose, onBack)

/**
 * It returns the same header through apply, so calls can be chained. The label and both icons
 * share [color].
 */
fun HeaderView.setupHeaderWithColor(
    title: String?,
    @ColorRes color: Int,
    onClose: (() -> Unit)?,
    onBack: (() -> Unit)?
): HeaderView = apply {
    createLabel(title, color)
    // Without an onBack action, setIconLeft is not called at all.
    onBack?.let {
        setIconLeft(
            IconInfoVO(
                icon = context.getString(R.string.iti_icon_itaufonts_seta),
                contentDescription = context.getString(R.string.my_business_manage_accessibility_back_button),
                action = it,
                color = color
            )
        )
    }
    // Without an onClose action, setIconRight is not called at all.
    onClose?.let {
        setIconRight(
            IconInfoVO(
                icon = context.getString(R.string.iti_icon_itaufonts_fechar),
                contentDescription = context.getString(R.string.my_business_manage_accessibility_close_button),
                action = it,
                color = color
            )
        )
    }
}

/**
 * Shows or hides the whole header.
 */
fun HeaderView.setHeaderVisibility(isVisible: Boolean) {
    // GONE, not INVISIBLE, so a hidden header takes no room and the content below moves up.
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * Same as setHeaderVisibility.
 */
fun HeaderView.configureHeader(isVisible: Boolean) = setHeaderVisibility(isVisible)
