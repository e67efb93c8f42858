package br.com.daldadex.iti.contratacao.utils

import br.com.daldadex.iti.contratacao.R
import com.elrerix.headerview.IconInfo
import com.elrerix.headerview.ItiHeaderView

/** Sets the header's title and the icon that rightActions builds (the back icon on the accreditation screens). */
fun ItiHeaderView.configureHeader(title: String, rightActions: ItiHeaderView.() -> IconInfo) {
    setup(rightActions(), title)
}

/** The back arrow, running onClick. */
fun ItiHeaderView.backIcon(onClick: () -> Unit): IconInfo = IconInfo(
    context.getString(R.string.itimalia_icon_back_left),
    context.getString(R.string.accreditation_back_accessibility),
    onClick,
    R.color.itimalia_black_dark
)
