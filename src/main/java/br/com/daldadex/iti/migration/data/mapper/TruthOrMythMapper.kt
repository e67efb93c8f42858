/*
 * Converts a TruthOrMythResponse into the matching TruthOrMythVO tree. The response holds
 * questions with answers and a button, a middle screen with information rows, and a result with
 * information and buttons. toTruthOrMythVO is the only public function; every level below is
 * mapped by its own private extension, called from its parent. At all levels, null texts become
 * empty strings, null lists become empty lists, null flags become false, and missing nested
 * objects are replaced by a no-argument VO, so the only field copied without a fallback is
 * tagInfo.
 */
package br.com.daldadex.iti.migration.data.mapper

import br.com.daldadex.iti.migration.data.response.TruthOrMythResponse
import br.com.daldadex.iti.migration.domain.vo.TruthOrMythAnswerVO
import br.com.daldadex.iti.migration.domain.vo.TruthOrMythButtonVO
import br.com.daldadex.iti.migration.domain.vo.TruthOrMythButtonsVO
import br.com.daldadex.iti.migration.domain.vo.TruthOrMythInformationVO
import br.com.daldadex.iti.migration.domain.vo.TruthOrMythMiddleScreenVO
import br.com.daldadex.iti.migration.domain.vo.TruthOrMythQuestionVO
import br.com.daldadex.iti.migration.domain.vo.TruthOrMythResultInformationVO
import br.com.daldadex.iti.migration.domain.vo.TruthOrMythResultVO
import br.com.daldadex.iti.migration.domain.vo.TruthOrMythVO

/**
 * Questions keep the response order, since map preserves it.
 */
fun TruthOrMythResponse.toTruthOrMythVO(): TruthOrMythVO {
    val questionsResponse = questions?.map { it.toQuestionVO() } ?: emptyList()
    // A missing middle screen or result is swapped for a VO built with no arguments, so these two
    // fields are never null.
    val middleScreenResponse = middleScreen?.toMiddleScreenVO() ?: TruthOrMythMiddleScreenVO()
    val resultResponse = result?.toResultVO() ?: TruthOrMythResultVO()
    return TruthOrMythVO(questionsResponse, middleScreenResponse, resultResponse)
}

private fun TruthOrMythResponse.Question.toQuestionVO(): TruthOrMythQuestionVO {
    val imageResponse = image.orEmpty()
    val titleResponse = title.orEmpty()
    val subTitleResponse = subTitle.orEmpty()
    val answersResponse = answers?.map { it.toAnswerVO() } ?: emptyList()
    // A question without a button still gets a no-argument TruthOrMythButtonVO.
    val buttonResponse = button?.toQuestionButtonVO() ?: TruthOrMythButtonVO()
    return TruthOrMythQuestionVO(
        image = imageResponse,
        title = titleResponse,
        subTitle = subTitleResponse,
        answers = answersResponse,
        button = buttonResponse,
    )
}

private fun TruthOrMythResponse.Question.Answer.toAnswerVO(): TruthOrMythAnswerVO {
    val iconResponse = icon.orEmpty()
    val titleResponse = title.orEmpty()
    // A missing flag counts as a wrong answer; only an explicit true marks the answer as correct.
    val correctAnswersResponse = correctAnswers ?: false
    val feedbackTitleResponse = feedbackTitle.orEmpty()
    val feedbackSubtitleResponse = feedbackSubtitle.orEmpty()
    return TruthOrMythAnswerVO(
        icon = iconResponse,
        title = titleResponse,
        correctAnswers = correctAnswersResponse,
        feedbackTitle = feedbackTitleResponse,
        feedbackSubtitle = feedbackSubtitleResponse
    )
}

private fun TruthOrMythResponse.Question.Button.toQuestionButtonVO(): TruthOrMythButtonVO {
    val titleResponse = title.orEmpty()
    // Null is read as false, the same as an explicit false.
    val showMiddleScreenResponse = showMiddleScreen ?: false
    return TruthOrMythButtonVO(
        title = titleResponse,
        showMiddleScreen = showMiddleScreenResponse
    )
}

private fun TruthOrMythResponse.MiddleScreen.toMiddleScreenVO(): TruthOrMythMiddleScreenVO {
    val titleResponse = title.orEmpty()
    val informationResponse = information?.map { it.toInformationVO() } ?: emptyList()
    val buttonTitleResponse = buttonTitle.orEmpty()
    return TruthOrMythMiddleScreenVO(
        title = titleResponse,
        information = informationResponse,
        buttonTitle = buttonTitleResponse
    )
}

private fun TruthOrMythResponse.MiddleScreen.Information.toInformationVO(): TruthOrMythInformationVO {
    val titleResponse = title.orEmpty()
    val descriptionResponse = description.orEmpty()
    val iconResponse = icon.orEmpty()
    val typeResponse = type.orEmpty()
    // tagInfo is the one field in this mapper passed on without a fallback, so it keeps whatever
    // nullability the response gives it.
    return TruthOrMythInformationVO(
        title = titleResponse,
        description = descriptionResponse,
        icon = iconResponse,
        type = typeResponse,
        tagInfo = tagInfo
    )
}

private fun TruthOrMythResponse.Result.toResultVO(): TruthOrMythResultVO {
    val imageResponse = image.orEmpty()
    val titleResponse = title.orEmpty()
    // Result information and buttons are mapped independently, so the two lists may differ in
    // length and either may be empty.
    val informationResponse = information?.map { it.toResultInformationVO() } ?: emptyList()
    val buttonsResponse = buttons?.map { it.toResultButtonsVO() } ?: emptyList()
    return TruthOrMythResultVO(
        image = imageResponse,
        title = titleResponse,
        information = informationResponse,
        buttons = buttonsResponse
    )
}

private fun TruthOrMythResponse.Result.Information.toResultInformationVO(): TruthOrMythResultInformationVO {
    val descriptionResponse = description.orEmpty()
    val iconResponse = icon.orEmpty()
    val typeResponse = type.orEmpty()
    return TruthOrMythResultInformationVO(
        description = descriptionResponse,
        icon = iconResponse,
        type = typeResponse
    )
}

/**
 * A button without a deeplink carries an empty string rather than null.
 */
private fun TruthOrMythResponse.Result.Buttons.toResultButtonsVO(): TruthOrMythButtonsVO {
    val iconResponse = icon.orEmpty()
    val descriptionResponse = description.orEmpty()
    val deeplinkResponse = deeplink.orEmpty()
    return TruthOrMythButtonsVO(
        icon = iconResponse,
        description = descriptionResponse,
        deeplink = deeplinkResponse
    )
}
