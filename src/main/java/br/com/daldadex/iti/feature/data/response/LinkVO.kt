/*
 * Holds a link target and its label read from JSON; both are empty when absent.
 */
package br.com.daldadex.iti.feature.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class LinkVO(
    @SerializedName("link") val link: String = "",
    @SerializedName("label") private val text: String = ""
): Parcelable
