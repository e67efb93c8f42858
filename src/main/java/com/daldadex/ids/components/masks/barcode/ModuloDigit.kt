package com.daldadex.ids.components.masks.barcode

/**
 * Check digit of a number by the modulo rule: each digit, from the right, is multiplied by the next
 * weight (the weights repeat), the products are added (digit by digit when [sumDigits] is set), and
 * the digit is the sum's remainder by the modulo, or its complement to the modulo. A digit found in
 * the alphabet's values is written as the alphabet's text instead.
 */
class ModuloDigit private constructor(
    private val modulo: Int,
    private val weights: IntArray,
    private val sumDigits: Boolean,
    private val complement: Boolean,
    private val alphabet: String?,
    private val alphabetValues: Set<Int>,
) {
    fun calculate(number: String): String {
        var sum = 0
        var position = 0
        for (char in number.reversed()) {
            if (!char.isDigit()) continue
            var product = char.digitToInt() * weights[position % weights.size]
            if (sumDigits) product = product / 10 + product % 10
            sum += product
            position++
        }
        val remainder = sum % modulo
        val digit = if (complement) modulo - remainder else remainder
        return if (alphabet != null && digit in alphabetValues) alphabet else digit.toString()
    }

    class Builder {
        private var modulo = 11
        private var weights = (2..9).toList().toIntArray()
        private var sumDigits = false
        private var complement = false
        private var alphabet: String? = null
        private var alphabetValues = emptySet<Int>()

        fun setModulo(value: Int) = apply { modulo = value }

        /** The weights, from the rightmost digit; they repeat over longer numbers. */
        fun setWeights(vararg values: Int) = apply { weights = values }

        fun sumDigits() = apply { sumDigits = true }

        fun complement() = apply { complement = true }

        /** Writes [text] as the digit when the digit is one of [values]. */
        fun setAlphabet(text: String, vararg values: Int) = apply {
            alphabet = text
            alphabetValues = values.toSet()
        }

        fun build() = ModuloDigit(modulo, weights, sumDigits, complement, alphabet, alphabetValues)
    }
}
