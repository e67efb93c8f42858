/*
 * Predicate that is true only when another InputFilter has exactly the stored filter's runtime
 * class, so subclasses don't match.
 */
package com.daldadex.iti.features.openbankinguserconsent.extensions

import android.text.InputFilter

private class FilterClassMatcher(private val inputFilter: InputFilter) : (InputFilter) -> Boolean {
    override fun invoke(otherFilter: InputFilter) =
        otherFilter::class.java == inputFilter::class.java
}
