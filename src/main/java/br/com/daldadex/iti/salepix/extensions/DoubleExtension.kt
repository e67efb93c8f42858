/*
 * Picks the add label when isZero holds for the value, and the edit label otherwise.
 */
package br.com.daldadex.iti.salepix.extensions

import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isZero

fun Double.getCommonsLabelRes(): Int = if (this.isZero()) {
    R.string.sale_pix_commons_add
} else {
    R.string.sale_pix_commons_edit
}
