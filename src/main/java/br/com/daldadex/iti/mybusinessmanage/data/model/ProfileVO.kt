/*
 * Holds profile data whose every field has a default, so ProfileVO() has null values and no
 * notification.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model

data class ProfileVO(
    val name: String? = null,
    val settings: String? = null,
    val callToAction: CallToActionVO? = null,
    val hasNotification: Boolean = false
)
