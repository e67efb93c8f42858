/*
 * Gson model of one Pix key with its type and an optional registration status.
 */
package br.com.daldadex.iti.salepix.data.dtos.responses

import br.com.daldadex.iti.salepix.enums.PixKeyTypeEnum

import com.google.gson.annotations.SerializedName

data class PixKeyResponse(
    @SerializedName("key")
    val key: String,
    @SerializedName("type")
    val type: PixKeyTypeEnum,
    @SerializedName("status")
    val status: KeyStatus?
) {

    /**
     * Gson reads each status from its English code or its Portuguese alternate name, but writes
     * only the English code; ALREADY_EXISTS has no alternate, and an unmatched string leaves
     * status null.
     */
    enum class KeyStatus {
        @SerializedName("EntryCreated", alternate = ["cadastrada"])
        CREATED,

        @SerializedName("EntryAlreadyExists")
        ALREADY_EXISTS,

        @SerializedName("EntryInProcess", alternate = ["processando cadastro"])
        REGISTER_IN_PROCESS,

        @SerializedName("EntryKeyInCustodyOfDifferentParticipant", alternate = ["portabilidade pendente"])
        PORTABILITY_REQUIRED,

        @SerializedName("EntryKeyOwnedByDifferentPerson", alternate = ["reivindicação pendente"])
        CLAIM_REQUIRED,
    }

}
