/*
 * Lists consent deadline options in months with display labels, and offers a full ordering and a
 * short ordering of them for selection lists.
 */
package br.com.daldadex.iti.feature.domain.model

enum class Deadline(
	val month: Int,
	val label: String,
	val isTheMostChoosed: Boolean = false,
	var isSelected: Boolean = false
) {

	ONE_MONTH(1, "1 mês"),
	TWO_MONTHS(2, "2 meses"),
	THREE_MONTHS(3, "3 meses"),
	FOUR_MONTHS(4, "4 meses"),
	FIVE_MONTHS(5, "5 meses"),
	SIX_MONTHS(6, "6 meses"),
	SEVEN_MONTHS(7, "7 meses"),
	EIGHT_MONTHS(8, "8 meses"),
	NINE_MONTHS(9, "9 meses"),
	TEN_MONTHS(10, "10 meses"),
	ELEVEN_MONTHS(11, "11 meses"),
	TWELVE_MONTHS(12, "12 meses"),
	/**
	 * LIMITLESS uses month 0 to mean no time limit, and it is the only entry flagged as the most
	 * chosen.
	 */
	LIMITLESS(0, "sem limite de prazo", true);

	companion object {
		/**
		 * true returns all 13 entries, and false returns four: LIMITLESS, then 12, 9 and 6 months.
		 */
		fun getDeadlines(allDeadlines: Boolean): List<Deadline> {
			return if (allDeadlines) getAllDeadlines() else getShortDeadlines()
		}
	}
}

/**
 * These lists are built once, and every call returns the same instances, starting with LIMITLESS
 * and then going down by months.
 */
private val allDeadlines: List<Deadline> = listOf(
	Deadline.LIMITLESS,
	Deadline.TWELVE_MONTHS,
	Deadline.ELEVEN_MONTHS,
	Deadline.TEN_MONTHS,
	Deadline.NINE_MONTHS,
	Deadline.EIGHT_MONTHS,
	Deadline.SEVEN_MONTHS,
	Deadline.SIX_MONTHS,
	Deadline.FIVE_MONTHS,
	Deadline.FOUR_MONTHS,
	Deadline.THREE_MONTHS,
	Deadline.TWO_MONTHS,
	Deadline.ONE_MONTH
)

fun getAllDeadlines() = allDeadlines

private val shortDeadlines: List<Deadline> = listOf(
	Deadline.LIMITLESS,
	Deadline.TWELVE_MONTHS,
	Deadline.NINE_MONTHS,
	Deadline.SIX_MONTHS
)

fun getShortDeadlines() = shortDeadlines
