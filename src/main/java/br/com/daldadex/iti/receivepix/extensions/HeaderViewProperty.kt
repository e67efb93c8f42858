package br.com.daldadex.iti.receivepix.extensions

import br.com.daldadex.iti.receivepix.R

/**
 * What the screen's header shows: a title and the back icon, or (showCloseIcon) a close icon in
 * its place on the right; a transparent background where the screen asks for it.
 */
data class HeaderViewProperty(
    val title: String = "",
    val showCloseIcon: Boolean = false,
    val iconClose: Int = R.string.icon_close,
    val contentDescriptionIconClose: Int = R.string.receive_pix_commons_close,
    val backgroundTransparent: Boolean = false
)
