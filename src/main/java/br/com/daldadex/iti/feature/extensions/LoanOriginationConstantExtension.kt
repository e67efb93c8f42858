/*
 * Holds a shared Locale built from empty language and country codes, which toDate uses when it
 * parses.
 */
package br.com.daldadex.iti.feature.extensions

import java.util.Locale

object LoanOriginationConstantExtension {

    val locale: Locale = Locale("", "")
}
