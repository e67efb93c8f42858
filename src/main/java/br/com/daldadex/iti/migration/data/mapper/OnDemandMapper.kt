/*
 * Turns an OnDemandResponse into the OnDemandVO tree read by the domain layer. toOnDemandVO hands
 * each nested part to its own extension; toModalVO builds its options through toOptionIcon and its
 * loading items inline, and steps and the modal reuse toButtonVO. Null texts become empty strings
 * and null lists become empty lists, while absent banners, buttons and modal stay null. The
 * Context is passed down only so toOptionIcon can resolve icon names and a color through it.
 */
package br.com.daldadex.iti.migration.data.mapper

import android.content.Context
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.migration.R
import br.com.daldadex.iti.migration.data.response.OnDemandResponse
import br.com.daldadex.iti.migration.domain.vo.ButtonVO
import br.com.daldadex.iti.migration.domain.vo.LoadingItemVO
import br.com.daldadex.iti.migration.domain.vo.OnDemandVO
import br.com.daldadex.iti.migration.extensions.resolveIconName
import com.daldadex.ids.components.model.Icon
import com.elrerix.core.extensions.orDefault
import com.elrerix.core.extensions.orDefaultValue

/**
 * A response without a card banner, buttons, modal or forget-password banner yields null for those
 * fields, not an empty object.
 */
fun OnDemandResponse.toOnDemandVO(context: Context): OnDemandVO {
    val cardBannerResponse = cardBanner?.toBannerVO()
    val primaryButtonResponse = primaryButton?.toButtonVO()
    val secondaryButtonResponse = secondaryButton?.toButtonVO()
    // The modal is the only part here that needs the Context.
    val modalResponse = modal?.toModalVO(context)
    val stepsResponse = steps?.map { it.toStepVO() } ?: emptyList()
    val forgetPasswordBannerResponse = forgetPasswordBanner?.toBannerVO()
    return OnDemandVO(
        onDemandStatus = onDemandStatus,
        tagInfo = tagInfo.orEmpty(),
        cardBanner = cardBannerResponse,
        modal = modalResponse,
        primaryButton = primaryButtonResponse,
        secondaryButton = secondaryButtonResponse,
        steps = stepsResponse,
        subTitle = subTitle.orEmpty(),
        title = title.orEmpty(),
        forgetPasswordBannerVO = forgetPasswordBannerResponse
    )
}

/**
 * Unlike the button mapper, action is copied without any fallback.
 */
fun OnDemandResponse.Banner.toBannerVO(): OnDemandVO.BannerVO {
    val subTitleResponse = subTitle.orEmpty()
    val iconResponse = icon.orEmpty()
    val titleResponse = title.orEmpty()
    return OnDemandVO.BannerVO(
        action = action,
        icon = iconResponse,
        subTitle = subTitleResponse,
        title = titleResponse
    )
}

/**
 * Used by the top-level, modal and step buttons; a missing action goes through orDefault with
 * "close".
 */
fun OnDemandResponse.Button.toButtonVO(): ButtonVO {
    val actionResponse = action.orDefault("close")
    val titleResponse = title.orEmpty()
    val typeResponse = type.orEmpty()
    return ButtonVO(
        action = actionResponse,
        title = titleResponse,
        type = typeResponse,
    )
}

fun OnDemandResponse.Modal.toModalVO(context: Context): OnDemandVO.ModalVO {
    val titleResponse = title.orEmpty()
    val primaryButtonResponse = primaryButton?.toButtonVO()
    // Every option but the last gets a divider. With three options, indices 0 and 1 show it and
    // index 2 does not, and a single option shows none. The lastIndex fallback of 0 is never
    // reached, because a null options list maps to no items.
    val optionsResponse = options.orEmpty().mapIndexed { index, option ->
        option.toOptionIcon(context, index, options?.lastIndex ?: 0)

    }
    val loadingResponse = loading.orEmpty().map { loading ->
        val loadingDelayInSeconds = loading.delay.orDefaultValue(6)
        // The delay is multiplied by 1000, so a value of 2 becomes 2000 and the orDefaultValue
        // fallback of 6 becomes 6000.
        LoadingItemVO(
            description = loading.description.orEmpty(),
            delay = loadingDelayInSeconds * 1000
        )
    }

    return OnDemandVO.ModalVO(
        options = optionsResponse,
        primaryButton = primaryButtonResponse,
        title = titleResponse,
        loading = loadingResponse
    )
}

/**
 * The trailing lambda receives bodyL and sets its icon color from a color resource read with
 * ContextCompat.
 */
fun OnDemandResponse.Modal.Option.toOptionIcon(context: Context, index: Int, lastIndex: Int) =
    Icon(
        label = title.orEmpty(),
        dividerVisible = index != lastIndex,
        icon = context.resolveIconName(icon.orEmpty())
    ) { bodyL ->
        bodyL.setIconColor(ContextCompat.getColor(context, R.color.iti_migration_brand_pink_FE3386))
    }

fun OnDemandResponse.Step.toStepVO(): OnDemandVO.StepVO {
    val iconResponse = icon.orEmpty()
    val subTitleResponse = subTitle.orEmpty()
    val titleResponse = title.orEmpty()
    val buttonResponse = button?.toButtonVO()
    return OnDemandVO.StepVO(
        icon = iconResponse,
        subTitle = subTitleResponse,
        title = titleResponse,
        button = buttonResponse
    )
}
