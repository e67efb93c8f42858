package br.com.daldadex.iti.contratacao.presentation.customviews.accreditationcardofferview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import br.com.daldadex.iti.contratacao.presentation.customviews.accreditationbanner.AccreditationBanner
import br.com.daldadex.iti.contratacao.presentation.model.AccreditationBannerViewData

/** The machine offer card: its banner shows the banner data set on it, and hides when that is null. */
class AccreditationPOSMachineOfferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val bannerUiViewDataDelegate = AccreditationBanner(context)

    var bannerViewData: AccreditationBannerViewData? by BannerViewDataObserver(null, this)

    init {
        orientation = VERTICAL
        addView(bannerUiViewDataDelegate)
    }
}
