/*
 * Lists four approval states Gson maps from JSON strings, each serialized name matching its
 * constant.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

enum class ApprovalStatus {

    @SerializedName("ACCREDITED")
    ACCREDITED,

    @SerializedName("PENDING")
    PENDING,

    @SerializedName("REFUSED")
    REFUSED,

    @SerializedName("DECLINED")
    DECLINED
}
