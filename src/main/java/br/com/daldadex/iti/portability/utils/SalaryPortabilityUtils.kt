package br.com.daldadex.iti.portability.utils

/** Checks of the create flow's fields. */
object SalaryPortabilityUtils {

    private val FIRST_WEIGHTS = intArrayOf(5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2)
    private val SECOND_WEIGHTS = intArrayOf(6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2)

    /** A CNPJ (masked or not) whose 14 digits are not all alike and whose two check digits hold. */
    fun isValidCnpj(value: String): Boolean {
        val digits = value.filter { it.isDigit() }.map { it - '0' }
        if (digits.size != 14 || digits.distinct().size == 1) return false
        return digits[12] == checkDigit(digits, FIRST_WEIGHTS) && digits[13] == checkDigit(digits, SECOND_WEIGHTS)
    }

    private fun checkDigit(digits: List<Int>, weights: IntArray): Int {
        val rest = weights.indices.sumOf { digits[it] * weights[it] } % 11
        return if (rest < 2) 0 else 11 - rest
    }
}
