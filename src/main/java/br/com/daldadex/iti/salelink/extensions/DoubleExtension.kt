/*
 * Picks the add label resource when the value counts as null or zero, and the edit label
 * otherwise.
 */
package br.com.daldadex.iti.salelink.extensions

import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNullOrZero

fun Double.getAddOrEditStringRes(): Int {
    return if (isNullOrZero()) {
        R.string.sale_link_commons_add
    } else {
        R.string.sale_link_commons_edit
    }
}
