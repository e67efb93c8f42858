/*
 * Turns a checkout error entity into what the error screen and its actions need.
 * toCheckoutErrorModel builds a CheckoutErrorModel by calling one helper per field. Each helper is
 * a `when` over the PixCredentialsErrorEntity cases that either passes through text carried by the
 * entity or substitutes a fixed string resource, a theme attribute or null. The remaining
 * functions map the same cases to the view events the screen fires. No `when` here has an else
 * branch, so a new CheckoutErrorEntity subtype breaks compilation of every one of them until it is
 * given a case.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.common.extensions

import androidx.annotation.AttrRes
import br.com.daldadex.iti.paymentcheckout.R
import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString
import br.com.daldadex.iti.paymentcheckout.domain.entity.CheckoutErrorEntity
import br.com.daldadex.iti.paymentcheckout.domain.entity.PixCredentialsErrorEntity
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.CheckoutErrorModel
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.CheckoutErrorScreenFactory.CheckoutErrorType
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.CredentialsErrorScreenFactory.CredentialsErrorType
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.events.PaymentCheckoutViewEvent

/**
 * The helper names do not match the fields they fill: getErrorActionText feeds the primary button,
 * getErrorMessage the secondary button, getErrorSecondaryIcon and getErrorTertiaryIcon the two
 * button icons, and getErrorFullMessage with getErrorIcon the notification. Check this pairing
 * before renaming or swapping a helper.
 */
internal fun CheckoutErrorEntity.toCheckoutErrorModel(): CheckoutErrorModel = CheckoutErrorModel(
    type = toCheckoutErrorType(),
    titleText = getErrorTitle(),
    subtitleText = getErrorSubtitle(),
    drawable = getHeroIllustrationAttr(),
    primaryButtonText = getErrorActionText(),
    primaryButtonIcon = getErrorSecondaryIcon(),
    secondaryButtonText = getErrorMessage(),
    secondaryButtonIcon = getErrorTertiaryIcon(),
    notification = getErrorFullMessage(),
    notificationIcon = getErrorIcon()
)

/**
 * The values returned are CredentialsErrorType entries used as CheckoutErrorType. Both due-date
 * scheduling errors collapse to DueDateQRCodeSchedulingError, so the type alone cannot tell the
 * unexpected variant apart; only its title and subtitle differ.
 */
internal fun CheckoutErrorEntity.toCheckoutErrorType(): CheckoutErrorType =
    when (this) {
        is PixCredentialsErrorEntity.UnexpectedError -> CredentialsErrorType.UnexpectedError
        is PixCredentialsErrorEntity.UnableToLoadCredentialsError -> CredentialsErrorType.UnableToLoadCredentialsError
        is PixCredentialsErrorEntity.DailyLimitExceededError -> CredentialsErrorType.DailyLimitExceededError
        is PixCredentialsErrorEntity.SingleTransactionLimitExceededError -> CredentialsErrorType.SingleTransactionLimitExceededError
        is PixCredentialsErrorEntity.MonthlyLimitExceededError -> CredentialsErrorType.MonthlyLimitExceededError
        is PixCredentialsErrorEntity.InvoicePixNotAvailableBalance -> CredentialsErrorType.InvoicePixNotAvailableBalance
        is PixCredentialsErrorEntity.UnexpectedDueDateQRCodeSchedulingError,
        is PixCredentialsErrorEntity.DueDateQRCodeSchedulingError -> CredentialsErrorType.DueDateQRCodeSchedulingError
        is PixCredentialsErrorEntity.DailyLimitFavoredExceeded -> CredentialsErrorType.DailyLimitFavoredExceeded
    }

@AttrRes
internal fun CheckoutErrorEntity.getHeroIllustrationAttr(): Int = when (this) {
    is PixCredentialsErrorEntity.UnexpectedError -> R.attr.ids_illustration_hero_feedbackCardError_onLight
    is PixCredentialsErrorEntity.UnableToLoadCredentialsError -> R.attr.ids_illustration_hero_feedbackCardError_onLight
    is PixCredentialsErrorEntity.DailyLimitExceededError,
    is PixCredentialsErrorEntity.SingleTransactionLimitExceededError -> R.attr.ids_illustration_hero_feedbackErrorCashIn_onLight

    is PixCredentialsErrorEntity.MonthlyLimitExceededError -> R.attr.ids_illustration_hero_feedbackErrorLoading_onLight
    is PixCredentialsErrorEntity.InvoicePixNotAvailableBalance -> R.attr.ids_illustration_hero_feedbackCardError_onLight
    is PixCredentialsErrorEntity.UnexpectedDueDateQRCodeSchedulingError,
    is PixCredentialsErrorEntity.DueDateQRCodeSchedulingError -> R.attr.ids_illustration_hero_feedbackScheduleErrorAlert_onLight
    is PixCredentialsErrorEntity.DailyLimitFavoredExceeded -> R.attr.ids_illustration_hero_objectCashIn_onLight
}

/**
 * Only the two unexpected cases ignore the entity's title and use fixed resource strings, since
 * they carry no usable server text. Every other case returns the entity's own title wrapped as a
 * raw string. The combined branch reads title with no smart cast, so title is declared on
 * CheckoutErrorEntity itself.
 */
internal fun CheckoutErrorEntity.getErrorTitle(): RawOrResourceString = when (this) {
    is PixCredentialsErrorEntity.UnexpectedError -> RawOrResourceString.ResourceString(R.string.payment_checkout_error_unable_to_load_credentials_title)

    is PixCredentialsErrorEntity.UnableToLoadCredentialsError,
    is PixCredentialsErrorEntity.DailyLimitExceededError,
    is PixCredentialsErrorEntity.SingleTransactionLimitExceededError,
    is PixCredentialsErrorEntity.MonthlyLimitExceededError,
    is PixCredentialsErrorEntity.InvoicePixNotAvailableBalance,
    is PixCredentialsErrorEntity.DueDateQRCodeSchedulingError,
    is PixCredentialsErrorEntity.DailyLimitFavoredExceeded -> RawOrResourceString.RawString(title)

    is PixCredentialsErrorEntity.UnexpectedDueDateQRCodeSchedulingError ->
        RawOrResourceString.ResourceString(R.string.payment_checkout_error_unexpected_scheduling_error_title)
}

/**
 * Follows the same split as getErrorTitle: fixed resource subtitles for the two unexpected cases,
 * the entity's subtitle as a raw string for all others.
 */
internal fun CheckoutErrorEntity.getErrorSubtitle(): RawOrResourceString = when (this) {
    is PixCredentialsErrorEntity.UnexpectedError -> RawOrResourceString.ResourceString(R.string.payment_checkout_error_unable_to_load_credentials_subtitle)

    is PixCredentialsErrorEntity.UnableToLoadCredentialsError,
    is PixCredentialsErrorEntity.DailyLimitExceededError,
    is PixCredentialsErrorEntity.SingleTransactionLimitExceededError,
    is PixCredentialsErrorEntity.MonthlyLimitExceededError,
    is PixCredentialsErrorEntity.InvoicePixNotAvailableBalance,
    is PixCredentialsErrorEntity.DueDateQRCodeSchedulingError,
    is PixCredentialsErrorEntity.DailyLimitFavoredExceeded -> RawOrResourceString.RawString(subtitle)

    is PixCredentialsErrorEntity.UnexpectedDueDateQRCodeSchedulingError ->
        RawOrResourceString.ResourceString(R.string.payment_checkout_error_unexpected_scheduling_error_subtitle)
}

/**
 * Text for the primary button; null means no button label. The limit, credentials-loading and
 * due-date cases show buttonLabel only when it is not blank, so a label of "  " yields null. The
 * favored-limit and unavailable-balance cases always use fixed resource labels and ignore
 * buttonLabel.
 */
internal fun CheckoutErrorEntity.getErrorActionText(): RawOrResourceString? = when (this) {
    is PixCredentialsErrorEntity.UnexpectedError,
    is PixCredentialsErrorEntity.UnexpectedDueDateQRCodeSchedulingError -> null

    is PixCredentialsErrorEntity.UnableToLoadCredentialsError,
    is PixCredentialsErrorEntity.DailyLimitExceededError,
    is PixCredentialsErrorEntity.SingleTransactionLimitExceededError,
    is PixCredentialsErrorEntity.MonthlyLimitExceededError,
    is PixCredentialsErrorEntity.DueDateQRCodeSchedulingError ->
        if (buttonLabel.isNotBlank()) RawOrResourceString.RawString(buttonLabel) else null

    is PixCredentialsErrorEntity.DailyLimitFavoredExceeded ->
        RawOrResourceString.ResourceString(R.string.payment_checkout_consult_limits)

    is PixCredentialsErrorEntity.InvoicePixNotAvailableBalance ->
        RawOrResourceString.ResourceString(R.string.payment_checkout_add_money)
}

/**
 * Text for the secondary button. Each case except the two unexpected ones uses
 * secondaryButtonLabel when it is not blank, and null otherwise; the two unexpected cases always
 * get null.
 */
internal fun CheckoutErrorEntity.getErrorMessage(): RawOrResourceString? = when (this) {
    is PixCredentialsErrorEntity.UnexpectedError,
    is PixCredentialsErrorEntity.UnexpectedDueDateQRCodeSchedulingError -> null

    is PixCredentialsErrorEntity.UnableToLoadCredentialsError,
    is PixCredentialsErrorEntity.DailyLimitExceededError,
    is PixCredentialsErrorEntity.SingleTransactionLimitExceededError,
    is PixCredentialsErrorEntity.MonthlyLimitExceededError,
    is PixCredentialsErrorEntity.DueDateQRCodeSchedulingError,
    is PixCredentialsErrorEntity.InvoicePixNotAvailableBalance,
    is PixCredentialsErrorEntity.DailyLimitFavoredExceeded ->
        if (secondaryButtonLabel.isNotBlank()) RawOrResourceString.RawString(secondaryButtonLabel) else null
}

/**
 * Icon for the primary button. Every case currently returns null. The cases are listed one by one
 * so a future case must choose an icon explicitly.
 */
@AttrRes
internal fun CheckoutErrorEntity.getErrorSecondaryIcon(): Int? = when (this) {
    is PixCredentialsErrorEntity.UnexpectedError,
    is PixCredentialsErrorEntity.UnexpectedDueDateQRCodeSchedulingError,
    is PixCredentialsErrorEntity.UnableToLoadCredentialsError,
    is PixCredentialsErrorEntity.DailyLimitExceededError,
    is PixCredentialsErrorEntity.SingleTransactionLimitExceededError,
    is PixCredentialsErrorEntity.MonthlyLimitExceededError,
    is PixCredentialsErrorEntity.DueDateQRCodeSchedulingError,
    is PixCredentialsErrorEntity.DailyLimitFavoredExceeded,
    is PixCredentialsErrorEntity.InvoicePixNotAvailableBalance -> null
}

/**
 * Icon for the secondary button. Like getErrorSecondaryIcon, it returns null for every case.
 */
@AttrRes
internal fun CheckoutErrorEntity.getErrorTertiaryIcon(): Int? = when (this) {
    is PixCredentialsErrorEntity.UnexpectedError,
    is PixCredentialsErrorEntity.UnexpectedDueDateQRCodeSchedulingError,
    is PixCredentialsErrorEntity.UnableToLoadCredentialsError,
    is PixCredentialsErrorEntity.DailyLimitExceededError,
    is PixCredentialsErrorEntity.SingleTransactionLimitExceededError,
    is PixCredentialsErrorEntity.MonthlyLimitExceededError,
    is PixCredentialsErrorEntity.DueDateQRCodeSchedulingError,
    is PixCredentialsErrorEntity.DailyLimitFavoredExceeded,
    is PixCredentialsErrorEntity.InvoicePixNotAvailableBalance -> null
}

/**
 * Builds the notification text for every case by joining limit and limitAvailable with a newline
 * only when limitAvailable is not blank. For example, limit "L1" with limitAvailable "L2" gives
 * "L1\nL2". With limitAvailable "" the result is just "L1". A blank but non-empty limitAvailable
 * is still appended without the newline.
 */
internal fun CheckoutErrorEntity.getErrorFullMessage(): String = when (this) {
    is PixCredentialsErrorEntity.UnexpectedError,
    is PixCredentialsErrorEntity.UnexpectedDueDateQRCodeSchedulingError,
    is PixCredentialsErrorEntity.UnableToLoadCredentialsError,
    is PixCredentialsErrorEntity.DailyLimitExceededError,
    is PixCredentialsErrorEntity.SingleTransactionLimitExceededError,
    is PixCredentialsErrorEntity.MonthlyLimitExceededError,
    is PixCredentialsErrorEntity.DueDateQRCodeSchedulingError,
    is PixCredentialsErrorEntity.DailyLimitFavoredExceeded,
    is PixCredentialsErrorEntity.InvoicePixNotAvailableBalance -> "$limit${"\n".takeIf { limitAvailable.isNotBlank() } ?: ""}$limitAvailable"
}

/**
 * Notification icon, as a theme attribute id. Only the daily and single-transaction limit errors
 * get the Pix icon. Every other case returns null, so the notification shows no icon for them.
 */
@AttrRes
internal fun CheckoutErrorEntity.getErrorIcon(): Int? = when (this) {
    is PixCredentialsErrorEntity.UnexpectedError,
    is PixCredentialsErrorEntity.UnexpectedDueDateQRCodeSchedulingError,
    is PixCredentialsErrorEntity.UnableToLoadCredentialsError,
    is PixCredentialsErrorEntity.MonthlyLimitExceededError,
    is PixCredentialsErrorEntity.InvoicePixNotAvailableBalance,
    is PixCredentialsErrorEntity.DueDateQRCodeSchedulingError,
    is PixCredentialsErrorEntity.DailyLimitFavoredExceeded -> null

    is PixCredentialsErrorEntity.DailyLimitExceededError,
    is PixCredentialsErrorEntity.SingleTransactionLimitExceededError -> R.attr.ids_icon_pix_base
}

/**
 * Gives the event that returns to the home screen. Every case currently maps to
 * NavigateBackToHome.
 */
internal fun CheckoutErrorEntity.toHomeNavigationEvent(): PaymentCheckoutViewEvent = when (this) {
    is PixCredentialsErrorEntity.UnexpectedError,
    is PixCredentialsErrorEntity.UnexpectedDueDateQRCodeSchedulingError,
    is PixCredentialsErrorEntity.UnableToLoadCredentialsError,
    is PixCredentialsErrorEntity.MonthlyLimitExceededError,
    is PixCredentialsErrorEntity.DailyLimitExceededError,
    is PixCredentialsErrorEntity.SingleTransactionLimitExceededError,
    is PixCredentialsErrorEntity.InvoicePixNotAvailableBalance,
    is PixCredentialsErrorEntity.DueDateQRCodeSchedulingError,
    is PixCredentialsErrorEntity.DailyLimitFavoredExceeded -> PaymentCheckoutViewEvent.NavigateBackToHome
}

/**
 * Gives the event for the error's dedicated destination, or null when there is none. Account limit
 * errors open limit management, unavailable balance opens add money, and favored limit opens
 * favored-limit management. The credentials-loading, due-date and unexpected cases return null, so
 * a caller must handle the missing event.
 */
internal fun CheckoutErrorEntity.toLimitsScreenEvent(): PaymentCheckoutViewEvent? = when (this) {
    is PixCredentialsErrorEntity.UnableToLoadCredentialsError,
    is PixCredentialsErrorEntity.DueDateQRCodeSchedulingError,
    is PixCredentialsErrorEntity.UnexpectedDueDateQRCodeSchedulingError,
    is PixCredentialsErrorEntity.UnexpectedError -> null

    is PixCredentialsErrorEntity.MonthlyLimitExceededError,
    is PixCredentialsErrorEntity.DailyLimitExceededError,
    is PixCredentialsErrorEntity.SingleTransactionLimitExceededError -> PaymentCheckoutViewEvent.OpenManagePixLimitsScreen

    is PixCredentialsErrorEntity.InvoicePixNotAvailableBalance -> PaymentCheckoutViewEvent.NavigateAddMoney

    is PixCredentialsErrorEntity.DailyLimitFavoredExceeded -> PaymentCheckoutViewEvent.OpenManageFavoredLimit
}

/**
 * Gives the home event to fall back on when no other navigation applies. It currently returns
 * NavigateBackToHome for every case, the same result as toHomeNavigationEvent.
 */
internal fun CheckoutErrorEntity.toHomeNavigationFallbackEvent(): PaymentCheckoutViewEvent = when (this) {
    is PixCredentialsErrorEntity.UnexpectedError,
    is PixCredentialsErrorEntity.UnexpectedDueDateQRCodeSchedulingError,
    is PixCredentialsErrorEntity.UnableToLoadCredentialsError,
    is PixCredentialsErrorEntity.MonthlyLimitExceededError,
    is PixCredentialsErrorEntity.DailyLimitExceededError,
    is PixCredentialsErrorEntity.SingleTransactionLimitExceededError,
    is PixCredentialsErrorEntity.InvoicePixNotAvailableBalance,
    is PixCredentialsErrorEntity.DueDateQRCodeSchedulingError,
    is PixCredentialsErrorEntity.DailyLimitFavoredExceeded -> PaymentCheckoutViewEvent.NavigateBackToHome
}
