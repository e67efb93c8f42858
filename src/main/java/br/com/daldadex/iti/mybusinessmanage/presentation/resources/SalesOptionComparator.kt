/*
 * Sorts items, cast to OptionVO, by ascending position; for positions 3 and 1 the result is
 * positive.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.resources

import br.com.daldadex.iti.mybusinessmanage.data.model.OptionVO

internal class SalesOptionComparator<T> : Comparator<T> {

    override fun compare(p1: T, p2: T): Int {
        return compareValues((p1 as OptionVO).position,  (p2 as OptionVO).position)
    }
}
