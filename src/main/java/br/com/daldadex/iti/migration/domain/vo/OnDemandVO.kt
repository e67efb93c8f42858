package br.com.daldadex.iti.migration.domain.vo

import com.daldadex.ids.components.model.Icon

/**
 * The on-demand migration's start screen: its texts, banners, steps, buttons and the confirmation
 * modal (with the loading messages shown while the migration runs).
 */
data class OnDemandVO(
    val onDemandStatus: String?,
    val tagInfo: String,
    val cardBanner: BannerVO?,
    val modal: ModalVO?,
    val primaryButton: ButtonVO?,
    val secondaryButton: ButtonVO?,
    val steps: List<StepVO>,
    val subTitle: String,
    val title: String,
    val forgetPasswordBannerVO: BannerVO?
) {
    data class BannerVO(
        val action: String?,
        val icon: String,
        val subTitle: String,
        val title: String
    )

    data class ModalVO(
        val options: List<Icon>,
        val primaryButton: ButtonVO?,
        val title: String,
        val loading: List<LoadingItemVO>
    )

    data class StepVO(
        val icon: String,
        val subTitle: String,
        val title: String,
        val button: ButtonVO?
    )
}
