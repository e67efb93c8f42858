/*
 * Maps a key record from JSON, which adds its status, owner, timestamps, donor participant and
 * end-to-end id.
 */
package com.daldadex.iti.common.data.pixkey.model

import com.google.gson.annotations.SerializedName
import com.daldadex.iti.common.domain.pixkey.model.KeyTypeDTO
import com.daldadex.iti.common.domain.pixkey.model.PixKeyStatus

/**
 * Gson fills these properties by reflection, so JSON without key or type can still leave them null
 * despite their types. Timestamps stay raw strings.
 */
data class KeyDTO(
    @SerializedName("key")
    var key: String,

    @SerializedName("type")
    var type: KeyTypeDTO,

    @SerializedName("status")
    var statusPix: PixKeyStatus?,

    @SerializedName("owner")
    var ownerDTO: OwnerDTO?,

    @SerializedName("createdAt")
    var createdAt: String?,

    @SerializedName("updatedAt")
    var updatedAt: String?,

    @SerializedName("registeredAt")
    var registeredAt: String?,

    @SerializedName("ownershipDate")
    var ownershipDate: String?,

    @SerializedName("donorParticipant")
    var donorParticipant: DonorParticipantDTO?,

    @SerializedName("endToEndId")
    var endToEndId: String?
)
