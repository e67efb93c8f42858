/*
 * Card status list entry made of an icon, title, detail rows and footer, all private and compared
 * by value; equality goes down into the value-based equals of each detail row and of the footer.
 */
package br.com.daldadex.iti.mybusiness.data.model

class CardStatusListVO(private val icon: String? = null, private val title: String? = null,
                       private val details: List<CardStatusListDetailVO> = emptyList(), private val footer: CardStatusListFooterVO? = null) {
    override fun equals(other: Any?): Boolean {
        return this === other || (
                other is CardStatusListVO && icon == other.icon &&
                        title == other.title && details == other.details &&
                        footer == other.footer
                )
    }

    override fun hashCode(): Int {
        // With every default, icon and title give 0, the empty details list gives 1, and the null
        // footer gives 0, so the result is 1 * 31 + 0 = 31.
        var result = icon.hashCode()
        result = result * 31 + title.hashCode()
        // A list's hash and equality depend on element order, so the same details in another order
        // compare unequal.
        result = result * 31 + details.hashCode()
        result = result * 31 + footer.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardStatusListVO(icon=$icon, title=$title, details=$details, footer=$footer)"
    }
}
