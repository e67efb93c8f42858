/*
 * Holds the texts and flags for one social-name card. Only title and description are required.
 */
package br.com.daldadex.iti.feature.ui.socialname

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

data class SocialNamePageView(
    val title: String,
    val description: String,
    val descriptionHighlight: String? = null,
    val isShowPhoneList: Boolean = false,
    val complement: String = emptyString()
)
