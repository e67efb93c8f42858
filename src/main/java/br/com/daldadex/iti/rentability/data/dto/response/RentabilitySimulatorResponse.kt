/*
 * Gson-deserialized body of the rentability simulator response; each property takes a JSON key
 * through @SerializedName and is nullable, so RentabilitySimulatorResponseMapper swaps every null
 * for a default before the domain layer reads it.
 */
package br.com.daldadex.iti.rentability.data.dto.response

import com.google.gson.annotations.SerializedName

data class RentabilitySimulatorResponse(
    @SerializedName("balance_available") val balanceAvaliable: Double? = 0.0,
    @SerializedName("feature_toogle_simulator") val toggleSimulator: Boolean? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("sub_title") val subTitle: String? = null,
    @SerializedName("warning_title") val warningTitle: String? = null,
    @SerializedName("warning_message") val warningMessage: String? = null,
    @SerializedName("yield_box_title") val yieldBoxTitle: String? = null,
    @SerializedName("yield_balance_box_title") val yieldBalanceBoxTitle: String? = null,
    @SerializedName("cashin_button_label") val cashinButtonLabel: String? = null,
    @SerializedName("default_how_long_checkbox") val checkBox: String? = null,
    @SerializedName("formula_variables") val formulaVariable: FormulaVariable?,
    @SerializedName("tree_info") val treeInfo: List<HubRentabilityResponse.TreeInfo>? = null
)
