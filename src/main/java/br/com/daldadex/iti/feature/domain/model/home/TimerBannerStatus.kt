/*
 * Banner status values; TimerBannerResponse parcels each by its constant name.
 */
package br.com.daldadex.iti.feature.domain.model.home

enum class TimerBannerStatus {
    INVISIBLE,
    PERSONAL,
    BUSINESS,
    BOTH
}
