/*
 * The body for creating a Pix key, sent under the JSON name keyType.
 */
package br.com.daldadex.iti.setup.data.hubcashin.pix.model

import com.google.gson.annotations.SerializedName

data class CreatePixKeyRequest(@SerializedName("keyType") val pixKey: String)
