/*
 * A two-value choice between the minor flow and the responsible flow.
 */
package br.com.daldadex.iti.feature.ui.wayout.identification

enum class IdentityValidationFlow {
    MINOR_FLOW,
    RESPONSIBLE_FLOW
}
