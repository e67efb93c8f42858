/*
 * Bundles what an error screen shows: page and close tags, title, subtitle and image resource ids,
 * a nested button action, a close button tag and a cancel flag. Every default points at generic
 * error content, so ErrorVO() alone describes the generic error page. Equality and hashing cover
 * all eight fields, including the nested action.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.model

import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

class ErrorVO(
    val tagPageError: String = emptyString(),
    private val tagActionClose: String = emptyString(),
    private val titleRes: Int = R.string.my_business_chargeback_error_generic_error_title,
    private val subtitleRes: Int = R.string.my_business_chargeback_error_generic_error_content,
    private val imageRes: Int = R.drawable.my_business_chargeback_img_broken_pencil,
    private val action: ErrorActionVO = ErrorActionVO(),
    val closeButtonTag: String = emptyString(),
    val isCancel: Boolean = false
) {
    fun getTitleRes() = titleRes
    fun getSubtitleRes() = subtitleRes
    fun getImageRes() = imageRes
    fun getAction() = action


    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ErrorVO) return false

        if (tagPageError != other.tagPageError) return false
        if (tagActionClose != other.tagActionClose) return false
        if (titleRes != other.titleRes) return false
        if (subtitleRes != other.subtitleRes) return false
        if (imageRes != other.imageRes) return false
        // Delegates to ErrorActionVO.equals, so separately built but identical actions still
        // compare equal.
        if (action != other.action) return false
        if (closeButtonTag != other.closeButtonTag) return false
        if (isCancel != other.isCancel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tagPageError.hashCode()
        result = 31 * result + tagActionClose.hashCode()
        result = 31 * result + titleRes
        result = 31 * result + subtitleRes
        result = 31 * result + imageRes
        result = 31 * result + action.hashCode()
        result = 31 * result + closeButtonTag.hashCode()
        // The flag adds 1 or 0. Two errors that differ only in isCancel therefore get hashes
        // exactly one apart.
        result = 31 * result + (if (isCancel) 1 else 0)
        return result
    }

    override fun toString(): String {
        // Resource ids appear as raw numbers, not resolved strings or images.
        return "ErrorVO(tagPageError=$tagPageError, tagActionClose=$tagActionClose, " +
            "title=$titleRes, subtitle=$subtitleRes, image=$imageRes, action=$action, " +
            "closeButtonTag=$closeButtonTag, isCancel=$isCancel)"
    }
}
