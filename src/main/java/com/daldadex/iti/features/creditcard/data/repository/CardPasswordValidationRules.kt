/*
 * Decides which rule a card password breaks by testing the rules in a fixed order and returning
 * the first whose check returns true, or null when none do; each check returns true on a breaking
 * password, so "1123" gives RepeatedChars and "4321" gives SequentialChars.
 */
package com.daldadex.iti.features.creditcard.data.repository

import kotlin.reflect.KFunction1

object CardPasswordValidationRules {
    fun findFailure(password: String): PasswordFailure? {
        return rulesByFailure.entries.firstOrNull { (_, rule) -> rule(password) }?.key
    }

    // Checked in insertion order; the first rule that matches decides the failure.
    private val rulesByFailure: Map<PasswordFailure, KFunction1<String, Boolean>> =
        mapOf(
            PasswordFailure.ShortLength to ::validateLength,
            PasswordFailure.RepeatedChars to ::validateRepeatedChars,
            PasswordFailure.SequentialChars to ::validateSequentialChars,
        )

    fun validateLength(password: String): Boolean {
        return password.length != 4
    }

    fun validateRepeatedChars(password: String): Boolean {
        return password.zipWithNext().any { (currentChar, nextChar) -> currentChar == nextChar }
    }

    fun validateSequentialChars(password: String): Boolean {
        return validateAscendingChars(password) || validateDescendingChars(password)
    }

    /**
     * Every adjacent pair must step up by one char code, so "abcd" matches as well as "1234"; a
     * string under two chars has no pairs, so all() returns true.
     */
    fun validateAscendingChars(password: String): Boolean {
        return password.zipWithNext()
            .all { (currentChar, nextChar) -> currentChar + 1 == nextChar }
    }

    fun validateDescendingChars(password: String): Boolean {
        return password.zipWithNext()
            .all { (currentChar, nextChar) -> currentChar - 1 == nextChar }
    }
}
