/*
 * Has OVERDUE as its only constant; PostOverdueEligibilityRequest sends it as renegotiationType.
 */
package br.com.daldadex.iti.feature.data.model.enum_

enum class RenegotiationType {
    OVERDUE
}
