/*
 * Holds one FAQ entry, with its question, answer, theme, links, channels and related ids; every
 * field defaults to empty or false, and the class is open so other types can extend it.
 */
package br.com.daldadex.iti.feature.data.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class RequestFaqItemResponse(
    val vTheme: String = "",
    private val vChannels: List<CanaisDisponiveisVO> = listOf(),
    private val vContactUs: List<String> = listOf(),
    val vIdFaq: String = "",
    private val vRelatedFaqsId: List<String> = listOf(),
    val vLinks: List<LinkVO> = listOf(),
    val vQuestion: String = "",
    private val vHasRelationship: Boolean = false,
    private val vProduct: String = "",
    val vAnswer: String = ""
): Parcelable
