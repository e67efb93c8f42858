/*
 * Carries the card PIN from the JSON "pin" key, readable only through getPassword.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

data class PhysicalCardPasswordResponse(@SerializedName("pin") private var password: String) {

    fun getPassword(): String = password

}
