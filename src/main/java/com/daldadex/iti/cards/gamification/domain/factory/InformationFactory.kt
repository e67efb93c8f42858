/*
 * Supplies the content for the gamification limit information. The general and rules texts are
 * read from string array resources through the injected Resources on each call, so they follow the
 * device's resource configuration. The status legend is a fixed list built in code. Each call
 * returns new objects.
 */
package com.daldadex.iti.cards.gamification.domain.factory

import android.content.res.Resources

import com.daldadex.iti.cards.gamification.R
import com.daldadex.iti.cards.gamification.presentation.vo.GamificationInformationStatusVO
import com.daldadex.iti.cards.gamification.presentation.vo.GamificationInformationVO
import com.daldadex.iti.cards.gamification.presentation.vo.StyleTextMissionItemVO

class InformationFactory(private val resources: Resources) {
    fun getGeneralInformation(): GamificationInformationVO {
        return GamificationInformationVO(resources.getStringArray(R.array.gamification_limit_information_general).toList())
    }

    fun getRulesInformation(): GamificationInformationVO {
        return GamificationInformationVO(resources.getStringArray(R.array.gamification_limit_information_rules).toList())
    }

    /**
     * Builds four entries in this order: in progress, complete, coming soon, expired. The first
     * two use a filled tag and the last two an unfilled one. Their Portuguese texts are literals,
     * so unlike the arrays above they do not change with locale.
     */
    fun getStatusList(): List<GamificationInformationStatusVO> = listOf(
        GamificationInformationStatusVO(
            informativeTag = StyleTextMissionItemVO(filled = true, textStatus = "em progresso"),
            textStatus = "as missões já estão valendo. Você pode cumprir a missão durante o prazo determinado"
        ),

        GamificationInformationStatusVO(
            informativeTag = StyleTextMissionItemVO(filled = true, textStatus = "completa"),
            textStatus = "você cumpriu a missão com sucesso"
        ),
        GamificationInformationStatusVO(
            informativeTag = StyleTextMissionItemVO(filled = false, textStatus = "em breve"),
            textStatus = "você ainda não pode cumprir a missão, mas quando o status alterar para ”em progresso\", a missão estará disponível"
        ),
        GamificationInformationStatusVO(
            informativeTag = StyleTextMissionItemVO(filled = false, textStatus = "expirada"),
            textStatus = "você não cumpriu a missão e o “Libera meu limite” está finalizado"
        ),
    )
}
