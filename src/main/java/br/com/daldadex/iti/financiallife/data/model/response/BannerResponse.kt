/*
 * Converts the Gson-parsed banner into BannerBO. A missing item gives a BannerBO whose item is
 * null. A present item has each missing title, description or deeplink replaced by an empty
 * string.
 */
package br.com.daldadex.iti.financiallife.data.model.response

import br.com.daldadex.iti.financiallife.domain.model.BannerBO
import br.com.daldadex.iti.financiallife.domain.model.BannerItemBO
import com.google.gson.annotations.SerializedName

/** The banner of the financial life screen. */
data class BannerResponse(
    @SerializedName("item") private val item: BannerItemResponse?
) {
    fun toBannerBO() = BannerBO(item?.toBannerItemBO())
}

data class BannerItemResponse(
    @SerializedName("title") private val title: String?,
    @SerializedName("description") private val description: String?,
    @SerializedName("deeplink") private val deeplink: String?
) {
    fun toBannerItemBO() = BannerItemBO(title.orEmpty(), description.orEmpty(), deeplink.orEmpty())
}
