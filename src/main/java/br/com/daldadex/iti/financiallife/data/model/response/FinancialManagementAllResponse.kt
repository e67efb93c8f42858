/*
 * Maps the whole financial management answer to FinancialManagementAllBO and keeps each section
 * nullable. A missing section stays null instead of getting a default, and view is passed through
 * unchanged.
 */
package br.com.daldadex.iti.financiallife.data.model.response

import br.com.daldadex.iti.financiallife.domain.model.FinancialManagementAllBO
import br.com.daldadex.iti.financiallife.domain.model.FinancialManagementFeatureToggleBO
import com.google.gson.annotations.SerializedName

/**
 * The whole financial management answer: the view to open (VIEW_0001…), the enabled features,
 * the aggregated balance, an error and the banner.
 */
data class FinancialManagementAllResponse(
    @SerializedName("view") private val view: String?,
    @SerializedName("configs") private val configs: ConfigsResponse?,
    @SerializedName("balance") private val balance: AggregateBalanceResponse?,
    @SerializedName("error") private val error: ErrorResponse?,
    @SerializedName("banner") private val banner: BannerResponse?
) {
    /**
     * configs present without features gives a toggle BO with an empty list, whereas configs
     * missing gives null.
     */
    fun toFinancialManagementAllBO() = FinancialManagementAllBO(
        view,
        configs?.let { FinancialManagementFeatureToggleBO(it.features.orEmpty()) },
        balance?.toAggregateBalanceBO(),
        error?.toAggregateErrorBO(),
        banner?.toBannerBO()
    )
}

data class ConfigsResponse(
    @SerializedName("features") val features: List<String>?
)
