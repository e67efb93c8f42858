/*
 * Immutable screen model for the confirmation key page: header texts, Pix info rows, banners and
 * the button label.
 */
package br.com.daldadex.iti.safelist.presentation.confirmationKey.list

import br.com.daldadex.iti.safelist.internal.banner.BannerVO
import com.daldadex.ids.components.model.DataItemView

data class ConfirmationKeyVO(
    val headerTitle: String,
    val headerSubtitle: String,
    val pixInfoDataItemList: List<DataItemView>,
    val bannerList: List<BannerVO>,
    val buttonText: String
)
