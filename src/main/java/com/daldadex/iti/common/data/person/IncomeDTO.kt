/*
 * Holds one private, nullable income value that Gson fills from "renda_faturamento".
 */
package com.daldadex.iti.common.data.person

import com.google.gson.annotations.SerializedName

data class IncomeDTO (
        @SerializedName("renda_faturamento")
        private val income : Double?
)
