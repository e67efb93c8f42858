/*
 * Gson-mapped value holding an optional description and a store.
 */
package br.com.daldadex.it.model.domain.payment.pjresponse

import com.google.gson.annotations.SerializedName

/**
 * Both fields are private, so callers read them only through the getters below.
 */
data class PJRegisterVO(
    @SerializedName("description")
    private val description: String? = null,
    @SerializedName("store")
    private val store: PJStoreVO = PJStoreVO(),
) {
    fun getDescription(): String? {
        return description
    }

    fun getStore(): PJStoreVO {
        return store
    }
}
