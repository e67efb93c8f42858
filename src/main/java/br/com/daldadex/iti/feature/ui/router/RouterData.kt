/*
 * Carries the text, drawable resource id, optional second button, result codes and back setting
 * for a router screen.
 */
package br.com.daldadex.iti.feature.ui.router

data class RouterData (
    val title: String,
    val description: String,
    val buttonPrincipalTitle: String,
    val buttonPrincipalResultCode: Int? = null,
    val buttonSecondaryTitle: String? = null,
    val buttonSecondaryResultCode: Int? = null,
    val illustration: Int,
    val allowBack: Boolean
)
