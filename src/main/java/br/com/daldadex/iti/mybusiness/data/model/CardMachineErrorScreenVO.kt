/*
 * Holds the content of a card machine error screen and compares instances by value over their five
 * constructor fields. An error attached later through setError is stored separately and takes no
 * part in equality, hashing or the text form.
 */
package br.com.daldadex.iti.mybusiness.data.model

import br.com.daldadex.iti.mybusiness.domain.exceptions.AVMError

class CardMachineErrorScreenVO(
    val buttonVO: ButtonCardMachineVO?,
    val description: String,
    val dataAction: List<DataValuesVO>?,
    val image: Int,
    val title: String
) {
    /**
     * Can be set after construction; equals, hashCode and toString all ignore it, so two screens
     * that differ only in error are equal and hash alike.
     */
    private var error: AVMError? = null
    fun setError(error: AVMError?) {
        this.error = error
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (
                other is CardMachineErrorScreenVO &&
                        buttonVO == other.buttonVO &&
                        description == other.description && dataAction == other.dataAction &&
                        image == other.image &&
                        title == other.title
                )
    }

    override fun hashCode(): Int {
        // Uses the same fields in the same order as equals, with multiplier 31; a null buttonVO
        // hashes as 0 through Kotlin's nullable hashCode.
        var result = buttonVO.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (dataAction?.hashCode() ?: 0)
        result = 31 * result + image
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardMachineErrorScreenVO(buttonVO=$buttonVO, description=$description, dataAction=$dataAction, image=$image, title=$title)"
    }
}
