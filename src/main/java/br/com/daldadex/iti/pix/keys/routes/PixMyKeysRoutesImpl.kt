/*
 * Maps each screen of the Pix keys feature to an Intent that opens it. Most methods delegate to a
 * factory on the target Activity and pass the context and any params through unchanged. A few
 * build the Intent directly or set launch flags. The error route first converts the routing error
 * type into the model's PixKeyError. The class holds no state, so its methods can be called in any
 * order.
 */
package br.com.daldadex.iti.pix.keys.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.pix.keys.model.PixKeyError
import br.com.daldadex.iti.pix.keys.presentation.create.confirm.ConfirmCreateKeyActivity
import br.com.daldadex.iti.pix.keys.presentation.create.confirmation.ConfirmationCreateKeyActivity
import br.com.daldadex.iti.pix.keys.presentation.create.email.PixRegisterEmailKeyActivity
import br.com.daldadex.iti.pix.keys.presentation.create.error.KeyAlreadyClaimedActivity
import br.com.daldadex.iti.pix.keys.presentation.create.phone.PixRegisterPhoneKeyActivity
import br.com.daldadex.iti.pix.keys.presentation.create.solicitation.CreateKeySolicitationSentActivity
import br.com.daldadex.iti.pix.keys.presentation.delete.DeleteKeySolicitationSentActivity
import br.com.daldadex.iti.pix.keys.presentation.error.PixGenericErrorActivity
import br.com.daldadex.iti.pix.keys.presentation.keyInfo.PixKeyInfoActivity
import br.com.daldadex.iti.pix.keys.presentation.keyregistered.PixKeyAlreadyRegisteredActivity
import br.com.daldadex.iti.pix.keys.presentation.mykeys.PixUserKeysActivity
import br.com.daldadex.iti.pix.keys.presentation.onboarding.PixMyKeysOnboardingActivity
import br.com.daldadex.iti.pix.keys.presentation.pixkeyfeedback.PixKeyFeedbackActivity
import br.com.daldadex.iti.pix.keys.presentation.selectkeys.SelectPixKeyCategoryToAddActivity
import br.com.daldadex.iti.pix.keys.presentation.transferkey.PixUserKeysTransferActivity
import br.com.daldadex.iti.pix.keys.presentation.whichkeytochoose.PixWhichKeyToChooseActivity
import br.com.daldadex.iti.pix.keys.routes.params.ConfirmCreateKeyActivityParams
import br.com.daldadex.iti.pix.keys.routes.params.PixKeyErrorRouteType
import br.com.daldadex.iti.pix.keys.routes.params.PixKeyFeedbackParams
import br.com.daldadex.iti.pix.keys.routes.params.PixKeyInfoParams
import br.com.daldadex.iti.pix.keys.routes.params.PixMyKeysIntentParams
import br.com.daldadex.iti.pix.keys.routes.params.PixUserKeysTransferParams

/**
 * Each method returns an Intent and never starts it, so launching it is left to the caller.
 */
class PixMyKeysRoutesImpl: PixMyKeysRoutes {

    override fun keyInfoIntent(context: Context, params: PixKeyInfoParams): Intent =
        PixKeyInfoActivity.newIntent(context, params)

    override fun confirmCreateKeyIntent(context: Context, params: ConfirmCreateKeyActivityParams): Intent =
        ConfirmCreateKeyActivity.createIntent(context, params)

    override fun confirmationCreateKeyIntent(context: Context, params: PixMyKeysIntentParams): Intent =
        ConfirmationCreateKeyActivity.newIntent(context, params)

    override fun userKeysTransferIntent(context: Context, params: PixUserKeysTransferParams): Intent =
        PixUserKeysTransferActivity.newIntent(context, params)

    /**
     * Built directly with no extras, unlike most routes here, which go through the target
     * Activity's own factory.
     */
    override fun deleteKeySolicitationSentIntent(context: Context): Intent =
        Intent(context, DeleteKeySolicitationSentActivity::class.java)

    override fun selectKeyCategoryIntent(context: Context): Intent =
        SelectPixKeyCategoryToAddActivity.newIntent(context).apply {
            // Assigning flags replaces whatever flags the factory set instead of adding to them.
            // With SINGLE_TOP, if the category screen is already at the top of the task, that
            // instance receives the Intent instead of a second copy being created.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

    /**
     * The email may be null and is passed through as is, so the register screen decides what to do
     * without one.
     */
    override fun registerEmailKeyIntent(context: Context, email: String?): Intent =
        PixRegisterEmailKeyActivity.createIntent(context, email)

    /**
     * The phone is nullable and is forwarded unchanged, the same way as the email route.
     */
    override fun registerPhoneKeyIntent(context: Context, phone: String?): Intent =
        PixRegisterPhoneKeyActivity.newIntent(context, phone)

    override fun whichKeyToChooseIntent(context: Context): Intent =
        PixWhichKeyToChooseActivity.newIntent(context)

    override fun createKeySolicitationSentIntent(context: Context, hasStatements: Boolean): Intent =
        CreateKeySolicitationSentActivity.newIntent(context, hasStatements)

    /**
     * The when is used as a value and has no else branch, so the compiler requires every
     * PixKeyErrorRouteType case to be mapped. Adding a new route type therefore fails to build
     * until a matching line is added here.
     */
    override fun genericErrorIntent(context: Context, type: PixKeyErrorRouteType, hasStatements: Boolean): Intent =
        PixGenericErrorActivity.newIntent(
            context,
            when (type) {
                // Each route type maps to the PixKeyError constant of the same name, for example
                // PIX_CLAIM_ERROR to PixKeyError.PIX_CLAIM_ERROR.
                PixKeyErrorRouteType.PIX_REGISTRATION_ERROR -> PixKeyError.PIX_REGISTRATION_ERROR
                PixKeyErrorRouteType.PIX_PORTABILITY_ERROR -> PixKeyError.PIX_PORTABILITY_ERROR
                PixKeyErrorRouteType.PIX_CLAIM_ERROR -> PixKeyError.PIX_CLAIM_ERROR
                PixKeyErrorRouteType.PIX_EXCLUSION_ERROR -> PixKeyError.PIX_EXCLUSION_ERROR
                PixKeyErrorRouteType.PIX_GENERIC_ERROR -> PixKeyError.PIX_GENERIC_ERROR
            },
            hasStatements
        )

    override fun userKeysIntent(context: Context): Intent =
        Intent(context, PixUserKeysActivity::class.java).apply {
            // addFlags keeps any other flags. With CLEAR_TOP, if PixUserKeysActivity is already in
            // the task, the activities above it are finished, so the user returns to the existing
            // list instead of stacking a new one.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

    override fun keyAlreadyRegisteredIntent(context: Context, key: String): Intent =
        PixKeyAlreadyRegisteredActivity.createIntent(context, key)

    override fun keyAlreadyClaimedIntent(context: Context): Intent =
        KeyAlreadyClaimedActivity.newIntent(context)

    /**
     * The feedback params are handed to the Activity's factory unchanged.
     */
    override fun keyFeedbackIntent(context: Context, pixKeyFeedbackParams: PixKeyFeedbackParams): Intent =
        PixKeyFeedbackActivity.createIntent(context, pixKeyFeedbackParams)

    override fun myKeysOnboardingIntent(context: Context): Intent =
        PixMyKeysOnboardingActivity.newIntent(context)

    /**
     * Creating a key starts at the category selection screen, so this route gets the same
     * SINGLE_TOP flag as selectKeyCategoryIntent.
     */
    override fun createKeyIntent(context: Context): Intent = selectKeyCategoryIntent(context)
}
