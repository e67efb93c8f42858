/*
 * Builds one styled text from a list of credit card description pieces. joinDescriptions goes
 * through the list in order and styles each piece with styleDescription according to its type. It
 * then joins the pieces into a single CharSequence. BOLD, PINK_BOLD and BLACK_BOLD get bold
 * styling, and the two colored types also get a color; other types keep their plain text.
 */
package com.daldadex.iti.features.creditcard.ui.customviews.dynamicviews

import android.content.Context
import android.text.TextUtils
import com.daldadex.iti.core.extensions.bold
import com.daldadex.iti.core.extensions.colored
import com.daldadex.iti.core.extensions.colorRes
import com.daldadex.iti.core.extensions.emptyString
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.data.model.dynamicviews.TextDescriptionType
import com.daldadex.iti.features.creditcard.presentation.model.dynamicviews.TextDescriptionViewData

fun List<TextDescriptionViewData>.joinDescriptions(context: Context): CharSequence {
    // Starts from emptyString(), so an empty list returns that value. TextUtils.concat keeps the
    // spans of each styled piece.
    var result: CharSequence = emptyString()
    forEach {
        result = TextUtils.concat(result, it.styleDescription(context))
    }
    return result
}

fun TextDescriptionViewData.styleDescription(context: Context): CharSequence {
    return when (type) {
        TextDescriptionType.BOLD -> {
            text.bold()
        }
        TextDescriptionType.PINK_BOLD -> {
            text.bold().colored(
                context.colorRes(R.color.pink_california_FF5592)
            )
        }
        TextDescriptionType.BLACK_BOLD -> {
            text.bold().colored(
                context.colorRes(R.color.black_dark_2A2A2A)
            )
        }
        else -> {
            // Any type other than the three styled ones returns the text unchanged.
            text
        }
    }
}
