/*
 * Callback a dot uses to report its click to the owning group.
 */
package br.com.daldadex.iti.migration.presentation.commons.paginationDots.interfaces

import br.com.daldadex.iti.migration.presentation.commons.paginationDots.dot.IdsDot

internal interface IDot {
    fun onDotClick(dot: IdsDot)
}
