/*
 * Converts the informal-tips response into InformalTipsVO, and then into the IdsTemplateInfoData
 * that the component library renders. toInformalTipsVO sends the account list through the
 * icon-less mapper and the tips list through the icon-resolving one, and both of those use
 * toInformalButtonVO. toIdsTemplateInfoData later reads only the tips list back out. Missing
 * strings become defaultString() and missing lists become empty, so no list is left null.
 */
package br.com.daldadex.iti.portability.data.mapper

import br.com.daldadex.iti.portability.data.dto.response.common.SalaryPortabilityButton
import br.com.daldadex.iti.portability.data.dto.response.informal.SalaryPortabilityInformalInfoDTO
import br.com.daldadex.iti.portability.data.dto.response.informal.SalaryPortabilityInformalTipsDTO
import br.com.daldadex.iti.portability.domain.enum_.ImageEnum
import br.com.daldadex.iti.portability.domain.vo.informal.InformalTipsVO
import br.com.daldadex.iti.portability.domain.vo.informal.SalaryPortabilityInformalButtonVO
import br.com.daldadex.iti.portability.domain.vo.informal.SalaryPortabilityInformalInfoVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import com.daldadex.ids.components.data.vo.IdsTemplateInfoData
import com.daldadex.ids.components.data.vo.IdsTemplateInfoListButton
import com.daldadex.ids.components.data.vo.IdsTemplateInfoListItem

/**
 * The two lists go through different mappers, and only tips get their imageName resolved into an
 * icon.
 */
internal fun SalaryPortabilityInformalTipsDTO.toInformalTipsVO(): InformalTipsVO =
    InformalTipsVO(
        accountInfoListVO = toInformalInfoListWithoutImage(this.accountInfoList.orEmpty()),
        tipsListVO = toInformalInfoListWithImage(this.tipsList.orEmpty()),
        headerTitle = this.headerTitle ?: defaultString(),
        screenTag = this.screenTag ?: defaultString(),
        backTag = this.backTag ?: defaultString()
    )

/**
 * imageName is ignored here, so icon keeps the default value of the
 * SalaryPortabilityInformalInfoVO constructor.
 */
fun toInformalInfoListWithoutImage(accountInfoList: List<SalaryPortabilityInformalInfoDTO>): List<SalaryPortabilityInformalInfoVO> =
    accountInfoList.map { tip ->
        SalaryPortabilityInformalInfoVO(
            title = tip.title ?: defaultString(),
            description = tip.description ?: defaultString(),
            button = tip.button.toInformalButtonVO()
        )
    }

/**
 * An absent imageName gives a null icon without calling ImageEnum.findIdByImageName, while a
 * present one yields whatever that lookup returns.
 */
fun toInformalInfoListWithImage(accountInfoList: List<SalaryPortabilityInformalInfoDTO>): List<SalaryPortabilityInformalInfoVO> =
    accountInfoList.map { tip ->
        SalaryPortabilityInformalInfoVO(
            title = tip.title ?: defaultString(),
            icon = tip.imageName?.let(ImageEnum::findIdByImageName),
            description = tip.description ?: defaultString(),
            button = tip.button.toInformalButtonVO()
        )
    }

/**
 * A null button stays null rather than becoming a button with empty fields, so items without a
 * button still have none downstream.
 */
fun SalaryPortabilityButton?.toInformalButtonVO(): SalaryPortabilityInformalButtonVO? =
    this?.let { btn ->
        SalaryPortabilityInformalButtonVO(
            title = btn.title ?: defaultString(),
            action = btn.action ?: defaultString(),
            tag = btn.tag ?: defaultString(),
            icon = btn.icon?.let(ImageEnum::findIdByImageName),
            feedback = btn.feedback ?: defaultString()
        )
    }

/**
 * Only title and action reach the component button, and tag, icon and feedback are dropped.
 */
fun SalaryPortabilityInformalButtonVO.toIdsTemplateInfoListButton() =
    IdsTemplateInfoListButton(
        title = this.getTitle(),
        action = this.getAction()
    )

/**
 * Built from tipsList alone, so the account info list does not appear in the result, and a tip
 * with a null button keeps a null button.
 */
fun InformalTipsVO.toIdsTemplateInfoData(): IdsTemplateInfoData {
    return IdsTemplateInfoData(
        headerTitle = this.getHeaderTitle(),
        infoItemList = this.tipsList.map { tip ->
            IdsTemplateInfoListItem(
                icon = tip.icon,
                title = tip.title,
                description = tip.description,
                button = tip.button?.toIdsTemplateInfoListButton(),
            )
        }
    )
}
