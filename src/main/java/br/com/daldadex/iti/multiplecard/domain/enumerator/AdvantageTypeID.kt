/*
 * Advantage section types, each carrying an Int code from 1 to 3.
 */
package br.com.daldadex.iti.multiplecard.domain.enumerator

enum class AdvantageTypeID(val type: Int) {
    HEADER(1),
    BODY(2),
    FOOTER(3);

    companion object {
        private val map = values().associateBy(AdvantageTypeID::type)
    }
}
