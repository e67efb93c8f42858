/*
 * Holds the settings for a money input screen: a title, a starting value, lower and upper values
 * that default to 0.01 and 200.00, and the activity and analytics tag it works with. Equality,
 * hashing and text form all cover the same six fields, so two instances are equal only when every
 * field matches.
 */
package br.com.daldadex.iti.salelink.extensions

import androidx.fragment.app.FragmentActivity
import br.com.daldadex.iti.salelink.analytics.SaleLinkBaseValueAnalyticsTag
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

/**
 * Callers must always pass defaultValue, fragmentActivity and analytics, because only the title
 * and the two bounds have defaults.
 */
class MoneyInputLayoutValueScreenProperty(
    val titleText: String = emptyString(),
    val defaultValue: Double,
    val minValue: Double = 0.01,
    val maxValue: Double = 200.00,
    val fragmentActivity: FragmentActivity,
    val analytics: SaleLinkBaseValueAnalyticsTag
) {
    override fun toString(): String {
        return "MoneyInputLayoutValueScreenProperty(titleText=$titleText, defaultValue=$defaultValue, minValue=$minValue, maxValue=$maxValue, fragmentActivity=$fragmentActivity, analytics=$analytics)"
    }

    override fun hashCode(): Int {
        var result = titleText.hashCode()
        // Each step multiplies the running hash by 31 before adding the next field, so swapping
        // two field values usually changes the result.
        result = 31 * result + defaultValue.hashCode()
        result = 31 * result + minValue.hashCode()
        result = 31 * result + maxValue.hashCode()
        result = 31 * result + fragmentActivity.hashCode()
        result = 31 * result + analytics.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MoneyInputLayoutValueScreenProperty) return false

        if (titleText != other.titleText) return false
        // Doubles are compared with compareTo rather than ==, which treats NaN as equal to NaN and
        // 0.0 as different from -0.0, matching how Double.hashCode treats them.
        if (defaultValue.compareTo(other.defaultValue) != 0) return false
        if (minValue.compareTo(other.minValue) != 0) return false
        if (maxValue.compareTo(other.maxValue) != 0) return false
        if (fragmentActivity != other.fragmentActivity) return false
        if (analytics != other.analytics) return false

        return true
    }
}
