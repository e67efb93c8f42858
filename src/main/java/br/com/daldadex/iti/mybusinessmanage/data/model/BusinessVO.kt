/*
 * Groups title, name and position strings with a CallToActionVO, all private and null by default.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model

data class BusinessVO(
        private val title: String? = null,
        private val name: String? = null,
        private val position: String? = null,
        private val callToAction: CallToActionVO? = null
)
