/*
 * Two-value status enum, COMPLETED or PROCESSING, with no behaviour.
 */
package br.com.daldadex.iti.feature.domain.model.home

enum class BrandStatus {
    COMPLETED,
    PROCESSING
}
