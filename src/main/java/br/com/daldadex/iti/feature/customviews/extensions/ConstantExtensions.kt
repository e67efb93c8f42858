/*
 * Holds one private Locale built with empty language and country codes.
 */
package br.com.daldadex.iti.feature.customviews.extensions

import java.util.Locale

object ConstantExtensions {

    private val emptyLocale = Locale("", "")

}
