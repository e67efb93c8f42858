/*
 * Holds one Boolean in a data class with value-based equality.
 */
package com.daldadex.iti.cards.gamification.domain.data

data class BooleanFlag(val value: Boolean)
