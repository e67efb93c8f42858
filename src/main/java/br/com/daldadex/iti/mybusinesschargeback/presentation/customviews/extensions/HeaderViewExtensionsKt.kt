/*
 * Extension functions that set up a HeaderView's title, its left back icon and its right help
 * icon. Each icon is built as an IconInfoVO from an icon-font string, an accessibility label, the
 * click action and the color. show() combines them and draws only the parts whose arguments are
 * given.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.extensions

import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusiness.data.model.IconInfoVO
import br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.HeaderView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.contentDescription
import br.com.daldadex.iti.sdk.itiktxcore.extensions.string

fun HeaderView.showBackButton(currentColor: Int, action: () -> Unit) =
    setIconLeft(
        IconInfoVO(
            this.string(R.string.iti_icon_itaufonts_seta),
            this.string(R.string.my_business_chargeback_back_icon_accessibility),
            action,
            currentColor
        )
    )

fun HeaderView.showHelpButton(currentColor: Int, action: () -> Unit) {
    setIconRight(
        IconInfoVO(
            this.context.getString(R.string.iti_icon_itaufonts_ajuda),
            this.string(R.string.my_business_chargeback_help_icon_accessibility),
            action,
            currentColor
        )
    )
}

/**
 * contentDescription() runs only when setTitle returns a non-null result.
 */
fun HeaderView.showTitle(title: String, currentColor: Int) =
    setTitle(title, currentColor)?.contentDescription()

/**
 * Returns the same HeaderView through apply, so calls can be chained. With all defaults, nothing
 * is set.
 */
fun HeaderView.show(
    title: String? = null,
    currentColor: Int = R.color.iti_c_dark_gray,
    backAction: (() -> Unit)? = null,
    helpAction: (() -> Unit)? = null
) = apply {
    title?.let { this.showTitle(it, currentColor) }
    backAction?.let { this.showBackButton(currentColor, it) }
    helpAction?.let { this.showHelpButton(currentColor, it) }
}
