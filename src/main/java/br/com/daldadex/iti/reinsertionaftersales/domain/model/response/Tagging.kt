package br.com.daldadex.iti.reinsertionaftersales.domain.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A column the server tags a message with, tracked when the message is shown.
 */
@Parcelize
class Tagging(
    @SerializedName("column_name") private val columnName: String
) : Parcelable {

    fun columnName(): String = columnName
}
