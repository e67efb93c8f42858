package br.com.daldadex.iti.cardonfile.helpers.extensions

/**
 * A typed length that just passed a group of four characters and its separator: 5, 10, 15...
 * (a card number's digit after a group, or an expiry date's "MM / " when deleting back).
 */
fun Int.isPartialLength(): Boolean = this > 0 && this % 5 == 0

/** An expiry date with the month and one more digit typed, where " / " goes in. */
fun Int.isFullLength(): Boolean = this == 3
