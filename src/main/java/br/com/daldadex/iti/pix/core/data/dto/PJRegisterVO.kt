/*
 * Parcelable payload pairing an optional description with a store, which defaults to an empty
 * PJStoreVO so it is never null.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcelable
import br.com.daldadex.iti.pix.core.domain.entity.PJStoreVO
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PJRegisterVO(
    @SerializedName("description") val description: String? = null,
    @SerializedName("store") val store: PJStoreVO = PJStoreVO()
) : Parcelable
