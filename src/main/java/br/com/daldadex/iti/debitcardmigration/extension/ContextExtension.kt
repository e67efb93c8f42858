/*
 * Resolves a theme string attribute given by its name. A null name yields an empty string, and if
 * looking up or resolving the named attribute throws, the ids_icon_target_base attribute is
 * resolved instead.
 */
package br.com.daldadex.iti.debitcardmigration.extension

import android.content.Context
import br.com.daldadex.iti.multiplecard.R
import com.daldadex.ids.components.extension.resolveStringAttr

fun Context.resolveAttributeValue(attr: String?): String {
    return attr?.let {
        try {
            this.resolveStringAttr(
                getAttributeResourceId(attr)
            )
        } catch (e: Exception) {
            this.resolveStringAttr(R.attr.ids_icon_target_base)
        }
    }.orEmpty()
}

fun Context.getAttributeResourceId(attrName: String): Int {
    return resources.getIdentifier(attrName, "attr", packageName)
}
