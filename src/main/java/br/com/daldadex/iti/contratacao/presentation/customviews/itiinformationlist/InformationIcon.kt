/*
 * Ties each information row icon to the string resource that holds its icon-font glyph.
 * INFORMATION alone reads its glyph from the itimalia set; the other five read theirs from the
 * accreditation strings.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.itiinformationlist

import androidx.annotation.StringRes
import br.com.daldadex.iti.contratacao.R

/** The icon of an information row, by its icon-font code. */
enum class InformationIcon(@StringRes val iconId: Int) {
    CELLPHONE(R.string.accreditation_icon_cellphone),
    CLOCK(R.string.accreditation_icon_clock),
    INFORMATION(R.string.itimalia_icon_info),
    MONEY(R.string.accreditation_icon_money),
    STORE_OUTLINE(R.string.accreditation_icon_store_outline),
    TRUCK(R.string.accreditation_icon_truck)
}
