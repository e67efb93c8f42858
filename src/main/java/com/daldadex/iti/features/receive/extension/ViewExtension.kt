/*
 * Styles a TextView as an initials badge: it builds initials from the first and last name, then
 * sets the background, text and text color by entity type. The "PF" type gets the PF resources,
 * and any other value, including unknown ones, gets the PJ ones.
 */
package com.daldadex.iti.features.receive.extension

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.daldadex.iti.core.extensions.buildInitials
import com.daldadex.iti.core.extensions.toInitialsText
import com.daldadex.iti.features.receive.R

fun TextView.applyInitialsStyle(
    entityTypeEnum: String,
    firstName: String?,
    lastName: String?
) {

    // orEmpty turns null names into empty strings before buildInitials, so a missing first or last
    // name still yields text.
    val initialsName = firstName.orEmpty().buildInitials(lastName.orEmpty())

    if (entityTypeEnum == "PF") {
        background = context.getDrawable(R.drawable.background_initials_name_pf)
        text = initialsName.toInitialsText()

        // The color is resolved against the context theme, so theme-dependent color resources
        // resolve correctly.
        ResourcesCompat.getColor(context.resources, R.color.pink_california_FF5592, context.theme).let {
            setTextColor(it)
        }
    } else {
        background = context.getDrawable(R.drawable.background_initials_name_pj)

        text = initialsName.toInitialsText()
        ResourcesCompat.getColor(context.resources, R.color.ocean_light_54A1FB, context.theme).let {
            setTextColor(it)
        }
    }
}
