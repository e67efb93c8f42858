/*
 * A SectionVO holding optional icon, notification-count and position strings plus a
 * CallToActionVO, all private and null by default.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model

data class BusinessDataButtonsVO(
        private val icon: String? = null,
        private val notificationQnt: String? = null,
        private val position: String? = null,
        private val action: CallToActionVO? = null
) : SectionVO
