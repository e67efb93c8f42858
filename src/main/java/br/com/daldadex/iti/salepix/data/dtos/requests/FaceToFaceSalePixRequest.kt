/*
 * Face-to-face Pix sale request body, holding just an optional Pix key.
 */
package br.com.daldadex.iti.salepix.data.dtos.requests

import com.google.gson.annotations.SerializedName

internal data class FaceToFaceSalePixRequest(
    @SerializedName("pix_key") val pixKey: PixKeyRequest?
)
