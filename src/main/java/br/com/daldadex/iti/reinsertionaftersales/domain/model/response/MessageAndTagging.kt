package br.com.daldadex.iti.reinsertionaftersales.domain.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A message the server sends with the agreements (partner message, out of hours, …), with its taggings.
 */
@Parcelize
class MessageAndTagging(
    @SerializedName("title") private val title: String?,
    @SerializedName("message") private val message: String?,
    @SerializedName("type") private val messageType: String?,
    @SerializedName("taggings") private val taggings: List<Tagging>?
) : Parcelable {

    fun title(): String? = title

    fun message(): String? = message

    fun messageType(): String? = messageType

    fun taggings(): List<Tagging>? = taggings
}
