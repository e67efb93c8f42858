package br.com.daldadex.iti.sdk.customviews.error

import android.app.Activity
import android.content.Intent

/**
 * Opens [GenericErrorActivity] set up by the three configs: the texts and art, how its buttons
 * navigate, and whether it is started for a result. The extras are the ones GenericErrorActivity
 * reads; the title's extra name is hidden in GenericErrorActivity, so the title is not put.
 */
fun Activity.startGenericErrorActivity(
    texts: GenericErrorActivityConfigTextsDTO,
    fluxController: GenericErrorActivityConfigFluxControllerDTO,
    result: GenericErrorActivityConfigResultDTO = GenericErrorActivityConfigResultDTO()
) {
    val intent = Intent(this, GenericErrorActivity::class.java).apply {
        texts.description?.let { putExtra("keyDescription", getString(it)) }
        texts.descriptionFormated?.let { putExtra("keyFormattedDescription", it) }
        if (fluxController.showPrimaryButton) {
            texts.mainButtonTitle?.let { putExtra("keyButtonPrincipalTitle", getString(it)) }
        }
        if (fluxController.isSecondaryButton) {
            texts.alternativeButtonTitle?.let { putExtra("keyButtonSecondaryTitle", getString(it)) }
        }
        if (fluxController.showIllustration) {
            texts.drawable?.let { putExtra("keyIllustration", it) }
        }
        texts.buttonPrimaryDrawable?.let { putExtra("keyButtonPrimaryDrawable", it) }
        putExtra("keyButtonPrincipalClick", fluxController.mainButtonClick)
        putExtra("keyButtonSecondaryClick", fluxController.alternativeButtonClick)
        putExtra("keyDestinyCloseButtonActivity", fluxController.destinyCloseButtonActivity)
        putExtra("keyDestinyOnBackPressedActivity", fluxController.destinyOnBackPressedActivity)
        putExtra("keyAllowBack", fluxController.allowBack)
        putExtra("keyAllowClose", fluxController.allowClose)
        putExtra("keyCloseShouldBackToLastActivity", fluxController.closeShouldReturnToLastActivity)
        putExtra("keyFinishActivity", fluxController.finishActivity)
        putExtra("keyClearActivityStack", fluxController.clearActivityStack)
        putExtra("keyAccessibilityHeadingTitle", fluxController.accessibilityHeadingTitle)
        putExtra("keyIsIllustrationSvg", fluxController.isIllustrationSvg)
        putExtra("keyConfigButtonByNavigate", fluxController.configButtonsButtonByNavigate)
        putExtra("SectionName", fluxController.section)
        putExtra("ActionInfo", fluxController.actionInfo)
        result.resultCode?.let {
            putExtra("keyButtonPrincipalResultCode", it)
            putExtra("keyButtonSecondaryResultCode", it)
        }
        if (fluxController.startOnCLearTopLevel) {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }
    if (result.startForResult) {
        startActivityForResult(intent, result.requestCode ?: 0)
    } else {
        startActivity(intent)
    }
}
