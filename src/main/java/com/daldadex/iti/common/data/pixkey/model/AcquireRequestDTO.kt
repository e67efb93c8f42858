/*
 * Request body with an operation, a key and its type, written by Gson under the SerializedName
 * keys and parcelable between Android components.
 */
package com.daldadex.iti.common.data.pixkey.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.daldadex.iti.common.domain.pixkey.model.KeyTypeDTO
import kotlinx.parcelize.Parcelize

/**
 * Fields are private and default to null; Gson reads them by reflection and by default omits null
 * ones from the JSON.
 */
@Parcelize
data class AcquireRequestDTO(

    @SerializedName("operation")
    private val operation: OperationDTO? = null,
    @SerializedName("key")
    private val key: String? = null,
    @SerializedName("type")
    private val type: KeyTypeDTO? = null,
) : Parcelable
