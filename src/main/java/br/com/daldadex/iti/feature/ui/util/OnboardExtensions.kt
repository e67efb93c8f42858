package br.com.daldadex.iti.feature.ui.util

import android.graphics.Color
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNumeric
import decoder.KeyedDecodeState
import java.util.Calendar

/**
 * Object holding all the onboarding extensions
 */
object OnboardExtensions {

    private const val DECODE_KEY = -6373245273767000747L

    /**
     * Returns whether the person born on the given date is under 18
     * @param dateOfBirthday in format yyyy-mm-dd
     */
    fun isUnder18(dateOfBirthday: String) =
        with(parseDate(dateOfBirthday)) { isUnder18(get(0), get(1) - 1, get(2)) }

    /**
     * Returns whether the person born on the given date is under 18
     * @param year
     * @param month
     * @param day
     */
    fun isUnder18(year: Int, month: Int, day: Int): Boolean {
        val dob = Calendar.getInstance()
        val today = Calendar.getInstance()

        dob.set(year, month, day)

        var age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR)

        if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) {
            age--
        }

        return age < 18
    }

    /**
     * Check if a date is in the age-range which is defined by the @minAge and @maxAge parameters
     * @param dateOfBirthday: the birth date as string in format: yyyy-mm-dd
     * @param maxAge: max age (in years) which can be accepted
     * @param minAge: min age (in years) which can be accepted
     * @return true if it's in the range otherwise false
     */
    fun isBirthDateInRange(dateOfBirthday: String, maxAge: Int, minAge: Int): Boolean {
        require(!(maxAge < 0 || minAge < 0)) { "$maxAge$minAge must be positive Integer value" }

        val maxAgeMillis: Long = maxAge.yearsAgoInMillis()
        val minAgeMillis: Long = minAge.yearsAgoInMillis()
        val dob = parseDate(dateOfBirthday)

        Calendar.getInstance().apply {
            set(
                dob[0],
                dob[1] - 1,
                dob[2],
                0,
                0,
                1
            )
        }.timeInMillis.let {
            return if (maxAgeMillis > it) false
            else (it <= minAgeMillis)
        }
    }

    /**
     * Parse the date of birth to a list of ints containing in order the year month and date values
     * @param dateOfBirthday is the dob string to parse
     * @return list with 3 items: year, month and day of birth
     */
    fun parseDate(dateOfBirthday: String) =
        dateOfBirthday.split(Regex(decodeString(Color.argb(0, 0, 0, 0) + 62981, charArrayOf()).intern()))
            .filter { it.isNotBlank() && it.isNumeric() }
            .map { it.toInt() }
            .also {
                require(it.size == 3) { "$dateOfBirthday is in wrong date format, should be yyyy-mm-dd" }
            }

    /**
     * Returns the current time moved back by this number of years
     * @return the resulting time in milliseconds
     */
    fun Int.yearsAgoInMillis(): Long {
        require(this >= 0) { "$this must be positive Integer value" }

        return Calendar.getInstance().apply {
            set(Calendar.YEAR, get(Calendar.YEAR) - this@yearsAgoInMillis)
        }.timeInMillis
    }

    // Decodes the given characters with the given key
    private fun decodeString(key: Int, chars: CharArray): String {
        synchronized(KeyedDecodeState.lock) {
            KeyedDecodeState.key = key
            val decoded = CharArray(chars.size)
            KeyedDecodeState.index = 0
            while (KeyedDecodeState.index < chars.size) {
                decoded[KeyedDecodeState.index] =
                    ((chars[KeyedDecodeState.index].code xor
                        (KeyedDecodeState.index * KeyedDecodeState.key)).toLong() xor
                        DECODE_KEY).toInt().toChar()
                KeyedDecodeState.index++
            }
            return String(decoded)
        }
    }

}
