/*
 * Maps the landing-page and close-door responses to one screen model, LpsVO, through shared
 * private mappers for the header, video, FAQ and banner parts. Missing texts become empty strings
 * in headers, multi-account questions and FAQ items, while absent sections stay null. Only the
 * close-door path passes the user's new agency and account, and toBannerVO puts them only on
 * banners whose type is the agency-and-account item.
 */
package br.com.daldadex.iti.migration.data.mapper

import br.com.daldadex.iti.migration.data.response.lps.CloseDoorResponse
import br.com.daldadex.iti.migration.data.response.lps.LandingPageResponse
import br.com.daldadex.iti.migration.data.response.lps.LpsBannerResponse
import br.com.daldadex.iti.migration.data.response.lps.LpsFaqResponse
import br.com.daldadex.iti.migration.data.response.lps.LpsHeaderResponse
import br.com.daldadex.iti.migration.data.response.lps.LpsVideoResponse
import br.com.daldadex.iti.migration.data.response.lps.MultiAccountResponse
import br.com.daldadex.iti.migration.domain.vo.LpsBannerVO
import br.com.daldadex.iti.migration.domain.vo.LpsButtonVO
import br.com.daldadex.iti.migration.domain.vo.LpsFaqItemVO
import br.com.daldadex.iti.migration.domain.vo.LpsFaqSectionVO
import br.com.daldadex.iti.migration.domain.vo.LpsHeaderSectionVO
import br.com.daldadex.iti.migration.domain.vo.LpsHowAccessSectionVO
import br.com.daldadex.iti.migration.domain.vo.LpsMoreInfoSectionVO
import br.com.daldadex.iti.migration.domain.vo.LpsVO
import br.com.daldadex.iti.migration.domain.vo.LpsVideoSectionVO
import br.com.daldadex.iti.migration.domain.vo.MultiAccountCardVO
import br.com.daldadex.iti.migration.domain.vo.MultiAccountQuestionVO
import br.com.daldadex.iti.migration.domain.vo.MultiAccountVO
import br.com.daldadex.iti.migration.presentation.lps.adapters.items.viewholder.ViewTypeEnum

/** The landing page; onDemandStatus is the status the page was opened with. */
fun LandingPageResponse.toLpsVO(onDemandStatus: String?) = LpsVO(
    multiAccountVO = multiAccountResponse?.toMultiAccountVO(),
    onDemandStatus = onDemandStatus,
    headerSection = headerSection?.toHeaderSectionVO(),
    videoSection = videoSection?.toVideoSectionVO(),
    carouselSection = carouselSection?.toFaqSectionVO(),
    faqSection = faqSection?.toFaqSectionVO()
)

/** The close-door page; the agency and account cards show the user's new agency and account. */
fun CloseDoorResponse.toLpsVO(newAgency: String, newAccount: String): LpsVO {
    // Local helper, so every close-door banner list gets the same agency and account.
    fun List<LpsBannerResponse>.toSteps() = map { it.toBannerVO(newAgency, newAccount) }
    // Fields not named here keep LpsVO's defaults: the close-door page sets no onDemandStatus or
    // carousel, and its FAQ section comes from tipsSection.
    return LpsVO(
        multiAccountVO = multiAccountResponse?.toMultiAccountVO(),
        headerSection = headerSection?.let {
            // Header steps are mapped directly, while video and FAQ steps may be null and map to
            // null.
            LpsHeaderSectionVO(it.title.orEmpty(), it.description.orEmpty(), it.steps.toSteps())
        },
        howAccessSection = howAccessSection?.let { LpsHowAccessSectionVO(it.image, it.title, it.steps.toSteps()) },
        moreInfoSection = moreInfoSection?.let { LpsMoreInfoSectionVO(it.title, it.description, it.steps.toSteps()) },
        videoSection = videoSection?.toVideoSectionVO(),
        faqSection = tipsSection?.toFaqSectionVO(),
        button = button?.let { LpsButtonVO(it.title, it.action, it.type) }
    )
}

/**
 * A missing question list gives an empty list; missing titles and descriptions become empty, while
 * icons, the video URL and the banner action pass through as they are, possibly null.
 */
fun MultiAccountResponse.toMultiAccountVO() = MultiAccountVO(
    title = title.orEmpty(),
    questions = questions.orEmpty().map {
        MultiAccountQuestionVO(it.title.orEmpty(), it.icon, it.description.orEmpty())
    },
    iFrame = videoUrl,
    card = banner?.let { MultiAccountCardVO(it.title.orEmpty(), it.description.orEmpty(), it.icon, it.action) }
)

/**
 * Landing-page banners get no agency or account, so those fields stay null.
 */
private fun LpsHeaderResponse.toHeaderSectionVO() =
    LpsHeaderSectionVO(title.orEmpty(), description.orEmpty(), steps.map { it.toBannerVO() })

private fun LpsVideoResponse.toVideoSectionVO() =
    LpsVideoSectionVO(title, image, videoUrl, steps?.map { it.toBannerVO() })

/**
 * Used for both the carousel and the FAQ; the response's buttons become the FAQ items, with a
 * missing title made empty.
 */
private fun LpsFaqResponse.toFaqSectionVO() = LpsFaqSectionVO(
    image = image,
    title = title,
    steps = steps?.map { it.toBannerVO() },
    faq = buttons?.map { LpsFaqItemVO(it.title.orEmpty(), it.action) }
)

/**
 * The null defaults let landing-page callers leave out agency and account.
 */
private fun LpsBannerResponse.toBannerVO(agency: String? = null, account: String? = null): LpsBannerVO {
    // E.g. with agency "0001": a banner whose type maps to AGENCY_ACCOUNT_ITEM_EXTRA_LARGE gets
    // agencyNumber "0001", and any other banner gets null.
    val isAgencyAccount = ViewTypeEnum.fromType(type) == ViewTypeEnum.AGENCY_ACCOUNT_ITEM_EXTRA_LARGE
    return LpsBannerVO(
        title = title,
        description = description,
        icon = icon,
        type = type,
        action = action,
        tag = tagInfo,
        agencyNumber = agency.takeIf { isAgencyAccount },
        accountNumber = account.takeIf { isAgencyAccount }
    )
}
