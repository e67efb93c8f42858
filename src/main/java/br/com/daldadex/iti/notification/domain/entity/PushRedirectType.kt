/*
 * A null, empty or blank redirect value falls back to a fixed default link.
 */
package br.com.daldadex.iti.notification.domain.entity

object PushRedirectType {

    fun resolveRedirectUrl(redirectValue: String?): String? =
        if(redirectValue.isNullOrBlank()) "iti://homelg" else redirectValue
}
