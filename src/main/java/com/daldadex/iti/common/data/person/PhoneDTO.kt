package com.daldadex.iti.common.data.person

import com.google.gson.annotations.SerializedName

/** One of a person's phones as the person service sends it. */
data class PhoneDTO(@SerializedName("number") private val number: String? = null) {
    fun getNumber(): String? = number
}
