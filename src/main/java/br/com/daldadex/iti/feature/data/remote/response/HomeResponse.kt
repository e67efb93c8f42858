package br.com.daldadex.iti.feature.data.remote.response

import br.com.daldadex.iti.feature.domain.model.ReadMore
import br.com.daldadex.iti.feature.domain.model.ScreenItem
import br.com.daldadex.iti.feature.domain.model.WeTakeCare
import com.google.gson.annotations.SerializedName

/** The consent home's answer: the home content and the context (source) the consent screens are shown in. */
data class HomeResponse(
    @SerializedName("enableV2") val enableV2: Boolean = false,
    @SerializedName("hideAllHomeContent") val shouldHideAllHomeContent: Boolean = false,
    @SerializedName("title") val title: String = "",
    @SerializedName("bannerTitle") val bannerTitle: String = "",
    @SerializedName("bannerDescription") val bannerDescription: String = "",
    @SerializedName("bannerImage") val bannerImage: String = "",
    @SerializedName("readMore") val readMore: ReadMore,
    @SerializedName("weTakeCare") val weTakeCare: WeTakeCare,
    @SerializedName("returnToButtonName") val returnToButtonName: String? = null,
    @SerializedName("contextName") val contextName: String? = null,
    @SerializedName("consentScreensData") val consentScreensData: List<ScreenItem>? = null,
)
