/*
 * Lists the two adjustment operation kinds the domain distinguishes, INCREASE and CHANGE.
 */
package br.com.daldadex.iti.limits.domain.model

enum class AdjustOperationTypeBO {
    INCREASE, CHANGE
}
