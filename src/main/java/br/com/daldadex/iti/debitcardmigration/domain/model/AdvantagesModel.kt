/*
 * Groups the content of an advantages screen: header texts, a titled list of advantage items, a
 * titled list of info items and a primary button label.
 */
package br.com.daldadex.iti.debitcardmigration.domain.model

data class AdvantagesModel (

    val advantagesHeaderTitle: Int,
    val advantagesHeaderSubtitle: Int,
    val advantagesTitle: AdvantagesTitle,
    val advantages: List<AdvantagesItem>,
    val advantagesInfoTitle: AdvantagesTitle,
    val advantagesInfo: List<AdvantagesInfoItem>,
    val advantagesPrimaryButtonTitle: Int,

) {
    data class AdvantagesItem(
        val description: Int,
        val icon: String,
    )

    /**
     * Both titles default to null, so either may be absent.
     */
    data class AdvantagesTitle(
        val primaryTitle: Int? = null,
        val secondaryTitle: Int? = null
    )

    data class AdvantagesInfoItem(
        val description: Int,
        val image: Int,
    )
}
