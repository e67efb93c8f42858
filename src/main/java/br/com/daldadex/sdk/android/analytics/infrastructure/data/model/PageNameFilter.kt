package br.com.daldadex.sdk.android.analytics.infrastructure.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Dual tagging state of a page name, as served under dual-tagging/{pagename}.json.
 */
class PageNameFilter {
    @Expose
    @SerializedName("pagename")
    var pageName: String? = null

    @Expose
    @SerializedName("status")
    var status: String? = null
}
