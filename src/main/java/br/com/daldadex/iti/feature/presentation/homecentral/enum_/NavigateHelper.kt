/*
 * Named string constants; HELPER's "helper" fills BottomValueNavigate's type field.
 */
package br.com.daldadex.iti.feature.presentation.homecentral.enum_

enum class NavigateHelper(val value: String) {
    HELPER("helper")
}
