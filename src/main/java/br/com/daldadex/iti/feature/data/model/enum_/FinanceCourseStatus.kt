/*
 * Two-state visibility flag whose only values are VISIBLE and INVISIBLE.
 */
package br.com.daldadex.iti.feature.data.model.enum_

enum class FinanceCourseStatus {
    VISIBLE,
    INVISIBLE
}
