package br.com.daldadex.iti.mybusiness.presentation.customviews.extensions

import androidx.annotation.ColorRes
import androidx.coordinatorlayout.widget.CoordinatorLayout

import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.IconInfoVO
import br.com.daldadex.iti.mybusiness.presentation.customviews.HeaderView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString

import com.google.android.material.appbar.AppBarLayout
import com.elrerix.icon.ItiIcon

fun HeaderView.showBackButton(@ColorRes color: Int, action: () -> Unit): ItiIcon {
    val iconInfoVO = IconInfoVO(
        icon = getString(R.string.iti_icon_itaufonts_seta),
        contentDescription = getString(R.string.my_business_back_icon_accessibility),
        action = action,
        color = color
    )

    return setIconLeft(iconInfoVO)
}

fun HeaderView.showHelpButton(@ColorRes color: Int, action: () -> Unit) {
    val iconInfoVO = IconInfoVO(
        icon = context.getString(R.string.iti_icon_itaufonts_ajuda),
        contentDescription = getString(R.string.my_business_help_icon_accessibility),
        action = action,
        color = color
    )
    setIconRight(iconInfoVO)
}

fun HeaderView.showTitle(text: String, @ColorRes color: Int): Unit? {
    return setText(text, color)?.run {
        applyAccessibility()
    }
}

/**
 * Extensão usada para chamar o HeaderView, exibindo ou não seu título, ou ambos, nos lados esquerdo e direito.
 */

fun HeaderView.show(
    text: String? = null,
    @ColorRes color: Int = R.color.iti_c_dark_gray,
    leftButtonAction: (() -> Unit)? = null,
    rightButtonAction: (() -> Unit)? = null
): HeaderView {
    text?.let { showTitle(it, color) }
    leftButtonAction?.let { showBackButton(color, it) }
    rightButtonAction?.let { showHelpButton(color, it) }
    return this
}

/**
 * Usada na HeaderView para habilitar a animação de scroll quando ela está dentro de um [AppBarLayout].
 * @param shouldFixButton Boleano para fixar o botão continuar para o lado inferior da tela durante o scroll.
 */
fun HeaderView.enableScroll(shouldFixButton: Boolean): HeaderView {

    val appBar = (parent as? AppBarLayout)


    appBar?.apply {
        val headerLayoutParams = this@enableScroll.layoutParams as AppBarLayout.LayoutParams
        val coordinatorLayout = layoutParams as CoordinatorLayout.LayoutParams
        headerLayoutParams.run {
            scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
            this@enableScroll.layoutParams = this
            this@apply.layoutParams = coordinatorLayout
            if (shouldFixButton) {
                // SCROLL | ENTER_ALWAYS
                scrollFlags = 5
                this@enableScroll.layoutParams = this
                this@apply.layoutParams = coordinatorLayout
            }
        }
    }
    return this

}
