/*
 * Holds navigation and behavior settings for the generic error screen. These cover button click
 * keys and tags, back and close handling, stack clearing, illustration type, and button
 * visibility.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model.vo

import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.PaymentBarcodeGenericErrorActivity

/**
 * Every field has a default. Back and close are allowed by default, other flags default to false,
 * and strings and the config default to null.
 */
data class GenericErrorConfigFluxControlleVO(
    val principalButtonClick: String? = null,
    val keyButtonPrincipalTag: String? = null,
    val secondaryButtonClick: String? = null,
    val keyButtonSecondaryTag: String? = null,
    val alternativeButtonClick: String? = null,
    val keyButtonAlternativeTag: String? = null,
    val allowBack: Boolean = true,
    val allowClose: Boolean = true,
    val closeShouldReturnToLastActivity: Boolean = false,
    val clearStackActivities: Boolean = false,
    val isIllustrationSvg: Boolean = false,
    val isPrincipalButtonVisible: Boolean = false,
    val isAlternativeButtonVisible: Boolean = false,
    val configButtonsButtonByNavigate: PaymentBarcodeGenericErrorActivity.ConfigButtonByNavigate? = null,
    val SectionName: String? = null,
    val keyDestinyOnBackPressedActivity: String? = null,
    val startOnCLearTopLevel: Boolean = false
)
