/*
 * Builds the analytics objects for the multiple card screens from string resources. Each screen
 * view is a State holding the screen's page name and the physical card type. Each tap is an Action
 * with a tag, that same type as the customer type, and the screen's State as additional info. Some
 * functions take any Activity, and others are extensions on one screen's activity. Every string is
 * read again on each call.
 */
package br.com.daldadex.iti.multiplecard.analytics

import android.app.Activity
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.presentation.advantages.CardAdvantagesActivity
import br.com.daldadex.iti.multiplecard.presentation.deliveryoverdue.DeliveryOverdueActivity
import br.com.daldadex.iti.multiplecard.presentation.password.confirm.ConfirmPasswordActivity
import br.com.daldadex.iti.multiplecard.presentation.password.create.CreatePasswordActivity
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/** The screen views (State) and taps (Action) of the multiple card screens. */

fun cardAddressScreenView(activity: Activity): State = State(
    nameScreen = activity.getString(R.string.page_name_card_address),
    type = activity.getString(R.string.type_physical_card)
)
/**
 * The back tap on the card address screen. additionalInfo repeats that screen's page name and the
 * physical card type, passed by position rather than by name.
 */
fun cardAddressBackClick(activity: Activity): Action = Action(
    tagAction = activity.getString(R.string.action_back),
    customerType = activity.getString(R.string.type_physical_card),
    additionalInfo = State(activity.getString(R.string.page_name_card_address), activity.getString(R.string.type_physical_card))
)
/**
 * The close tap on the card address screen. It shares the generic close tag with exitModel, so
 * only the page name in additionalInfo tells the two apart.
 */
fun cardAddressCloseClick(activity: Activity): Action = Action(
    tagAction = activity.getString(R.string.action_close),
    customerType = activity.getString(R.string.type_physical_card),
    additionalInfo = State(activity.getString(R.string.page_name_card_address), activity.getString(R.string.type_physical_card))
)
/**
 * The confirm tap on the card address screen.
 */
fun cardAddressConfirmClick(activity: Activity): Action = Action(
    tagAction = activity.getString(R.string.action_card_address_confirm),
    customerType = activity.getString(R.string.type_physical_card),
    additionalInfo = State(activity.getString(R.string.page_name_card_address), activity.getString(R.string.type_physical_card))
)
/**
 * The secondary tap on the card address screen, tagged with the other-address action string.
 */
fun cardAddressSecondaryClick(activity: Activity): Action = Action(
    tagAction = activity.getString(R.string.action_card_address_other_address),
    customerType = activity.getString(R.string.type_physical_card),
    additionalInfo = State(activity.getString(R.string.page_name_card_address), activity.getString(R.string.type_physical_card))
)
/**
 * An extension on CardAdvantagesActivity, so only that screen type can call it. The activity reads
 * its own resources.
 */
fun CardAdvantagesActivity.cardAdvantagesScreenView(): State = State(
    nameScreen = this.getString(R.string.page_name_card_advantages),
    type = this.getString(R.string.type_physical_card)
)
/**
 * Uses the same back tag as the card address and zero balance screens. Only the page name in
 * additionalInfo tells them apart.
 */
fun CardAdvantagesActivity.cardAdvantagesBackClick(): Action = Action(
    tagAction = this.getString(R.string.action_back),
    customerType = this.getString(R.string.type_physical_card),
    additionalInfo = State(this.getString(R.string.page_name_card_advantages), this.getString(R.string.type_physical_card))
)
/**
 * The FAQ tap on the advantages screen.
 */
fun CardAdvantagesActivity.cardAdvantagesFaqClick(): Action = Action(
    tagAction = this.getString(R.string.action_access_faq),
    customerType = this.getString(R.string.type_physical_card),
    additionalInfo = State(this.getString(R.string.page_name_card_advantages), this.getString(R.string.type_physical_card))
)
/**
 * The request-card tap on the advantages screen.
 */
fun CardAdvantagesActivity.cardAdvantagesRequestCardClick(): Action = Action(
    tagAction = this.getString(R.string.action_card_advantages_request_card),
    customerType = this.getString(R.string.type_physical_card),
    additionalInfo = State(this.getString(R.string.page_name_card_advantages), this.getString(R.string.type_physical_card))
)
/**
 * The terms tap on the advantages screen.
 */
fun CardAdvantagesActivity.cardAdvantagesTermsClick(): Action = Action(
    tagAction = this.getString(R.string.action_card_advantages_terms),
    customerType = this.getString(R.string.type_physical_card),
    additionalInfo = State(this.getString(R.string.page_name_card_advantages), this.getString(R.string.type_physical_card))
)
/**
 * The zero balance screen's view. Like the card address functions, it takes any Activity.
 */
fun balanceZeroAnalyticsOnCreate(activity: Activity): State = State(
    nameScreen = activity.getString(R.string.page_name_balance_zero),
    type = activity.getString(R.string.type_physical_card)
)
/**
 * The back tap on the zero balance screen, using the shared back tag.
 */
fun balanceZeroAnalyticsOnBack(activity: Activity): Action = Action(
    tagAction = activity.getString(R.string.action_back),
    customerType = activity.getString(R.string.type_physical_card),
    additionalInfo = State(activity.getString(R.string.page_name_balance_zero), activity.getString(R.string.type_physical_card))
)
/**
 * The put-money tap on the zero balance screen.
 */
fun balanceZeroAnalyticsOnPutMoney(activity: Activity): Action = Action(
    tagAction = activity.getString(R.string.action_balance_zero_put_money),
    customerType = activity.getString(R.string.type_physical_card),
    additionalInfo = State(activity.getString(R.string.page_name_balance_zero), activity.getString(R.string.type_physical_card))
)
/**
 * internal makes this visible only inside its module, unlike the public functions here.
 */
internal fun DeliveryOverdueActivity.deliveryOverdueScreenAnalytics(): State = State(
    nameScreen = this.getString(R.string.page_name_delivery_overdue),
    type = this.getString(R.string.type_physical_card)
)
/**
 * The primary tap on the delivery overdue screen. Like the other functions for this screen, it is
 * internal.
 */
internal fun DeliveryOverdueActivity.deliveryOverduePrimaryClickAnalytics(): Action = Action(
    tagAction = this.getString(R.string.action_delivery_overdue_primary),
    customerType = this.getString(R.string.type_physical_card),
    additionalInfo = State(this.getString(R.string.page_name_delivery_overdue), this.getString(R.string.type_physical_card))
)
/**
 * The secondary tap on the delivery overdue screen.
 */
internal fun DeliveryOverdueActivity.deliveryOverdueSecondaryClickAnalytics(): Action = Action(
    tagAction = this.getString(R.string.action_delivery_overdue_secondary),
    customerType = this.getString(R.string.type_physical_card),
    additionalInfo = State(this.getString(R.string.page_name_delivery_overdue), this.getString(R.string.type_physical_card))
)
/**
 * The card presentation screen's view. exitModel below is its close tap.
 */
fun presentationModel(activity: Activity): State = State(
    nameScreen = activity.getString(R.string.page_name_card_presentation),
    type = activity.getString(R.string.type_physical_card)
)
/**
 * The close tap on the card presentation screen, using the shared close tag.
 */
fun exitModel(activity: Activity): Action = Action(
    tagAction = activity.getString(R.string.action_close),
    customerType = activity.getString(R.string.type_physical_card),
    additionalInfo = State(activity.getString(R.string.page_name_card_presentation), activity.getString(R.string.type_physical_card))
)
/**
 * The password screens get screen views only here. No Action is built for them in these functions.
 */
fun CreatePasswordActivity.createAnalyticsPassword(): State = State(
    nameScreen = this.getString(R.string.page_name_create_password),
    type = this.getString(R.string.type_physical_card)
)
/**
 * The confirm password screen's view, the second of the two password screens.
 */
fun ConfirmPasswordActivity.confirmAnalyticsPassword(): State = State(
    nameScreen = this.getString(R.string.page_name_confirm_password),
    type = this.getString(R.string.type_physical_card)
)
