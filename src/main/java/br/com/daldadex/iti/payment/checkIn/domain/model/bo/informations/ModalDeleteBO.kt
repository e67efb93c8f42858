/*
 * Holds three non-null strings with value semantics: equals compares all three and hashCode folds
 * them in declaration order, so equal instances always hash alike.
 */
package br.com.daldadex.iti.payment.checkIn.domain.model.bo.informations

class ModalDeleteBO(
    val description: String,
    val title: String,
    val subtitle: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModalDeleteBO) return false

        if (description != other.description) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false

        return true
    }

    /**
     * Multiplying by 31 before each add makes field order count, so swapping title and subtitle
     * usually changes the hash.
     */
    override fun hashCode(): Int {
        var result = description.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        return result
    }

    override fun toString(): String {
        return "ModalDeleteBO(description=$description, title=$title, subtitle=$subtitle)"
    }


}
