/*
 * Create-Pix-key screen analytics contract, adding one Action for the create button to the base
 * tag members.
 */
package br.com.daldadex.iti.salepix.analytics.pixkey

import br.com.daldadex.iti.salepix.analytics.SalePixBaseAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

internal interface SalePixCreatePixKeyAnalyticsTag : SalePixBaseAnalyticsTag {

    fun getCreateButtonAction(): Action
}
