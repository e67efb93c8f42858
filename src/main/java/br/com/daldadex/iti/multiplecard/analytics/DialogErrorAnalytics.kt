/*
 * Builds analytics State and Action objects for error dialogs and pages of the physical-card flow.
 * They are extension functions on any Activity, so the strings come from that Activity's
 * resources. Each State pairs a screen-name string resource with the physical-card type resource.
 * Each Action repeats that type as customerType and wraps the State of the same error as
 * additionalInfo. Nothing is cached: every call reads its strings afresh through getString.
 */
package br.com.daldadex.iti.multiplecard.analytics

import android.app.Activity
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

fun Activity.internetErrorState() =
    State(
        nameScreen = this.getString(R.string.internet_error_page_name),
        type = this.getString(R.string.type_physical_card)
    )

/**
 * The retry tag is the same resource used by genericErrorRetryAction, so the two retry events
 * differ only through the State attached as additionalInfo.
 */
fun Activity.internetErrorRetryAction() =
    Action(
        tagAction = this.getString(R.string.action_retry_error),
        customerType = this.getString(R.string.type_physical_card),
        additionalInfo = this.internetErrorState()
    )

fun Activity.genericErrorState() =
    State(
        nameScreen = this.getString(R.string.general_generic_error_page_name),
        type = this.getString(R.string.type_physical_card)
    )

fun Activity.genericErrorRetryAction() =
    Action(
        tagAction = this.getString(R.string.action_retry_error),
        customerType = this.getString(R.string.type_physical_card),
        additionalInfo = this.genericErrorState()
    )

/**
 * Only a State is built for this error; unlike its neighbours, it has no matching Action here.
 */
fun Activity.unexpectedErrorState() =
    State(
        nameScreen = this.getString(R.string.unexpected_error_page_name),
        type = this.getString(R.string.type_physical_card)
    )

fun Activity.fraudErrorState() =
    State(
        nameScreen = this.getString(R.string.dialog_fraud_errora_page_name),
        type = this.getString(R.string.type_physical_card)
    )

fun Activity.fraudErrorAction() =
    Action(
        tagAction = this.getString(R.string.dialog_fraud_errora_page_name),
        customerType = this.getString(R.string.type_physical_card),
        additionalInfo = this.fraudErrorState()
    )

fun Activity.cpfErrorState() =
    State(
        nameScreen = this.getString(R.string.dialog_cpf_error_page_name),
        type = this.getString(R.string.type_physical_card)
    )

/**
 * Calling this runs cpfErrorState again, so the attached State is a new object with strings
 * resolved at that moment.
 */
fun Activity.cpfErrorAction() =
    Action(
        tagAction = this.getString(R.string.dialog_cpf_error_action),
        customerType = this.getString(R.string.type_physical_card),
        additionalInfo = this.cpfErrorState()
    )

fun Activity.birthdateErrorState() =
    State(
        nameScreen = this.getString(R.string.dialog_birthdate_error_page_name),
        type = this.getString(R.string.type_physical_card)
    )

fun Activity.birthdateErrorAction() =
    Action(
        tagAction = this.getString(R.string.dialog_birthdate_error_action),
        customerType = this.getString(R.string.type_physical_card),
        additionalInfo = this.birthdateErrorState()
    )

fun Activity.confirmationErrorState() =
    State(
        nameScreen = this.getString(R.string.dialog_confirmation_error_page_name),
        type = this.getString(R.string.type_physical_card)
    )

fun Activity.confirmationErrorAction() =
    Action(
        tagAction = this.getString(R.string.dialog_confirmation_error_action),
        customerType = this.getString(R.string.type_physical_card),
        additionalInfo = this.confirmationErrorState()
    )
