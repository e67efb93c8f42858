/*
 * Holds an optional nsu and date, and an accreditation flag that defaults to false.
 */
package br.com.daldadex.iti.mybusiness.navigation.data

data class TapOnPhoneNavParams(
    val nsu: String? = null,
    val date: String? = null,
    val isAccredited: Boolean = false
) : MyBusinessNavParams
