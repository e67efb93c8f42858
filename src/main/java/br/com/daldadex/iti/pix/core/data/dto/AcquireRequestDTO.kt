/*
 * Request object with JSON keys operation, key and type. Every property is mutable and starts as
 * null, so callers can fill it after construction.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AcquireRequestDTO(
    @SerializedName("operation")
    var operation: OperationDTO? = null,
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("type")
    var type: KeyTypeDTO? = null
) : Parcelable
