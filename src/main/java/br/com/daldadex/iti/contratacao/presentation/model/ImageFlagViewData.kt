/*
 * Describes a card brand image with a position and a label, where every field may be null.
 * Equality, hashing and printing all use the three fields.
 */
package br.com.daldadex.iti.contratacao.presentation.model

import br.com.daldadex.iti.contratacao.presentation.customviews.iticardnetwork.AccreditationPlasticCardBrand

class ImageFlagViewData   (
    private val position: Int?,
    private val image: AccreditationPlasticCardBrand?,
    private val label: String?
    ) {

    fun getPosition()   = position
    fun getImage()      = image
    fun getLabel()      = label

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageFlagViewData) return false

        return position == other.position
                && image == other.image
                && label == other.label
    }

    override fun hashCode(): Int {
        // Calling hashCode on the nullable position gives 0 for null, the same result as the
        // explicit elvis fallbacks on the next two lines.
        var result = position.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImageFlagViewData(position=$position, image=$image, label=$label)"
    }

}
