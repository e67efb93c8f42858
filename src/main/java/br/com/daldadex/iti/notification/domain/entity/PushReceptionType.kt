/*
 * Reception states, which Gson writes as the codes LDA and CLC.
 */
package br.com.daldadex.iti.notification.domain.entity

import com.google.gson.annotations.SerializedName

enum class PushReceptionType {
    @SerializedName("LDA")
    READ,
    @SerializedName("CLC")
    CLICKED
}
