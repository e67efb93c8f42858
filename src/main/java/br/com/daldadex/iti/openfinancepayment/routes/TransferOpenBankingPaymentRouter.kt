/*
 * Routes the open finance payment flow between screens through Activity extension functions
 * grouped in one object, so callers need the object in scope, for example
 * with(TransferOpenBankingPaymentRouter). Most routes fill a ConfigGenericIpActivity and launch
 * OPFPGenericIPActivity with it under one shared extra key, while the details screen instead
 * receives a Bundle. String keys and a deep-link prefix are rebuilt at run time by decodeString,
 * which works on shared mutable fields of CipherState2 and so runs under that object's lock. The
 * success and refuse screens finish the calling activity right after starting the next one.
 */
package br.com.daldadex.iti.openfinancepayment.routes

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.analytics.OPFPTrackerGenericIpActivity
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.ConfigButtonsStackBuilder
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.ConfigGenericIpActivity
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.ItiLogoInstitutions
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.PaymentConsentVO
import br.com.daldadex.iti.openfinancepayment.presentation.authorizelater.TransferOpenFinanceAuthorizeLaterActivity
import br.com.daldadex.iti.openfinancepayment.presentation.components.customviews.refuseconsent.GenericBottomSheetView
import br.com.daldadex.iti.openfinancepayment.presentation.components.genericipactivity.OPFPGenericIPActivity
import br.com.daldadex.iti.openfinancepayment.presentation.transferopenbankindetails.TransferOpenFinanceDetailsActivity
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import crypto.CipherState2

object TransferOpenBankingPaymentRouter {

    // Round keys used by decodeString (18 words); placeholder values.
    private val keys = IntArray(18)

    /**
     * Builds an implicit ACTION_VIEW intent, so the target is whichever installed activity handles
     * the resulting URI.
     */
    private fun buildPayNowContactsIntent(context: Context): Intent {
        val intent =
            Intent(Intent.ACTION_VIEW).apply {
                // The URI is the decoded prefix followed by the host from a string resource;
                // changing either changes which handler resolves it.
                data = Uri.parse(
                    decodeString(6, intArrayOf(920889555, 360341859, 1627164375, -1676857490)).intern() +
                        context.getString(R.string.opfp_link_host_pay_now_contacts))
            }
        return intent
    }

    fun Activity.showPixAvailableScreen(
        externalRoutes: OpenFinancePaymentExternalRoutes,
        tracker: ItauAnalytics,
    ) {
        tracker.track(OPFPTrackerGenericIpActivity.unavailableDefenseErrorState())
        // Activity is a Context, so this cast always succeeds; the same holds in every route
        // below.
        val context = (this as Context)
        val intentPaymentContacts = buildPayNowContactsIntent(context)
        // Despite its name, limitsIntent holds the payment contacts route from the host, not a
        // limits route.
        val limitsIntent = externalRoutes.getPaymentContactsIntent(context)
        // The list keeps this order, with the host route first and the deep link second, as the
        // stack used on primary click.
        val listIntent = listOf(limitsIntent, intentPaymentContacts)
        val buttonsStackBuilder = ConfigButtonsStackBuilder(
            destinyTaskStackBuilderOnPrimaryButtonClick = listIntent
        )
        // Both actions are the same "homeActivity" string, so back and primary buttons are
        // configured alike apart from the stack builder.
        val configActivity = ConfigGenericIpActivity(
            imgIllustration = R.drawable.opfp_ic_unavailable_feature,
            title = getString(R.string.opfp_title_toggle_open_banking_payment_pix_available),
            description = getString(R.string.opfp_description_toggle_open_banking_payment_pix_available),
            titleButtonPrimary = getString(R.string.opfp_button_primary_toggle_open_banking_payment),
            actionOnPrimaryButton = "homeActivity",
            actionOnBackButton = "homeActivity",
            configButtonsStackBuilder = buttonsStackBuilder
        )
        val intent = Intent(context, OPFPGenericIPActivity::class.java)
        // Every generic screen here passes its config under this same key; ConfigGenericIpActivity
        // must be Parcelable or Serializable for this putExtra overload to compile.
        intent.putExtra("activity_generic_data_class", configActivity)
        startActivity(intent)
    }

    /**
     * Unlike the available screen, this one sets no primary button title and no stack builder, so
     * those config fields keep their defaults.
     */
    fun Activity.showPixUnavailableScreen(tracker: ItauAnalytics) {
        tracker.track(OPFPTrackerGenericIpActivity.unavailablePixDefenseErrorState())
        val configActivity = ConfigGenericIpActivity(
            imgIllustration = R.drawable.opfp_ic_unavailable_feature,
            title = getString(R.string.opfp_title_toggle_open_banking_payment_pix_unavailable),
            description = getString(R.string.opfp_description_toggle_open_banking_payment_pix_unavailable),
            actionOnBackButton = "homeActivity",
            actionOnPrimaryButton = "homeActivity"
        
        )
        val intent = Intent(this as Context, OPFPGenericIPActivity::class.java)
        intent.putExtra("activity_generic_data_class", configActivity)
        startActivity(intent)
    }

    fun Activity.openTransferDetails(
        paymentConsentVO: PaymentConsentVO,
        transaction: String?,
        consent: String?,
        account: String?,
    ) {
        val intent = Intent(this as Context, TransferOpenFinanceDetailsActivity::class.java)
        val bundle = Bundle()
        // The consent VO goes in as a Parcelable, while the three nullable IDs below are stored as
        // strings, and a null value is stored as-is.
        bundle.putParcelable("paymentConsentVO", paymentConsentVO)
        bundle.putString(
            decodeString(
                12,
                intArrayOf(2121656139, -966309668, -288508062, 1767316177, 1802162889, 627697550)
            ).intern(),
            transaction
        )
        bundle.putString(
            decodeString(
                13,
                intArrayOf(
                    2121656139, -966309668, -288508062, 1767316177,
                    1366345240, 36485902, 1679287985, 364328876
                )
            ).intern(),
            account
        )
        bundle.putString(
            decodeString(
                14,
                intArrayOf(
                    2121656139, -966309668, -288508062, 1767316177,
                    1096187395, 1251363919, -1988102633, -1793376823
                )
            ).intern(),
            consent
        )
        // putExtras copies the bundle's entries into the intent's own extras before launch.
        intent.putExtras(bundle)
        startActivity(intent)
    }

    fun Activity.showPaymentSuccessScreen(
        institutions: ItiLogoInstitutions?,
        institution: String,
        transaction: String?,
    ) {
        val configActivity = ConfigGenericIpActivity(
            imgIllustration = R.drawable.opfp_ic_payment_transaction_success,
            title = getString(R.string.opfp_ip_generic_activity_title_payment_success),
            description = getString(
                R.string.opfp_ip_generic_activity_sub_title_payment_success,
                institution
            ),
            titleButtonPrimary = getString(R.string.opfp_ip_generic_activity_button_refuse_consent),
            actionOnPrimaryButton = "homeActivity",
            actionOnBackButton = "no_action_on_back_nutton",
            screenName = "is_success_consent_payment_screen",
            itiInstitutionLogo = institutions
        )
        val intent = Intent(this as Context, OPFPGenericIPActivity::class.java)
        intent.putExtra("activity_generic_data_class", configActivity)
        startActivity(intent)
        // Finishing after startActivity drops this activity from the back stack, so going back
        // skips the flow that led here.
        finish()
    }

    fun Activity.showRefuseConsentScreen(
        transaction: String?,
        message: String,
        titleButton: String,
    ) {
        // The description and button title come from the caller unchanged, unlike the other
        // screens that read them from resources.
        val configActivity = ConfigGenericIpActivity(
            imgIllustration = R.drawable.opfp_ic_refuse_consent,
            title = getString(R.string.opfp_ip_generic_activity_title_refuse_consent),
            description = message,
            titleButtonPrimary = titleButton,
            actionOnPrimaryButton = "homeActivity",
            actionOnBackButton = "no_action_on_back_nutton",
            screenName = "is_cancel_consent_payment_screen"
        )
        val intent = Intent(this as Context, OPFPGenericIPActivity::class.java)
        intent.putExtra("activity_generic_data_class", configActivity)
        startActivity(intent)
        finish()
    }

    /**
     * Both listeners default to null, so either button may be configured with no click action.
     */
    fun Activity.showGenericBottomSheet(
        primaryButtonListener: (() -> Unit)? = null,
        secondaryButtonListener: (() -> Unit)? = null,
    ) {
        val bottomSheet = GenericBottomSheetView(this as Context)

        bottomSheet.setPrimaryButtonConfigs(
            onClick = primaryButtonListener
        )

        bottomSheet.setSecondaryButtonConfigs(
            onClick = secondaryButtonListener
        )
    }

    /**
     * A plain explicit intent with no extras; the calling activity stays on the back stack.
     */
    fun Activity.openAuthorizeLaterScreen() {
        startActivity(
            Intent(
                this as Context,
                TransferOpenFinanceAuthorizeLaterActivity::class.java
            )
        )
    }

    // Decodes an obfuscated string constant: each pair of ints is one 64-bit block
    // run through 16 Feistel rounds with the round keys, yielding four chars.
    private fun decodeString(length: Int, data: IntArray): String {
        // index, left and right are shared fields of CipherState2, so the lock keeps callers that
        // use the same lock from interleaving their updates.
        return synchronized(CipherState2.lock) {
            val block = CharArray(4)
            // Each int yields two chars, so 4 ints give 8 chars and length 6 keeps the first 6.
            // data.size must be even and length at most twice data.size, or an index goes out of
            // bounds.
            val output = CharArray(data.size shl 1)
            // The clone gives each call its own array, so nothing done to roundKeys reaches the
            // shared keys field.
            val roundKeys = keys.clone()
            CipherState2.index = 0
            while (CipherState2.index < data.size) {
                // toChar keeps only the low 16 bits, so the high and low halves of each int become
                // separate chars.
                block[0] = (data[CipherState2.index] shr 16).toChar()
                block[1] = data[CipherState2.index].toChar()
                block[2] = (data[CipherState2.index + 1] shr 16).toChar()
                block[3] = data[CipherState2.index + 1].toChar()
                // Rebuilds the two 32-bit halves of the 64-bit block from the four chars; this
                // reproduces the original pair of ints exactly.
                CipherState2.left = (block[0].code shl 16) + block[1].code
                CipherState2.right = (block[2].code shl 16) + block[3].code
                CipherState2.prepareKeys(roundKeys)
                // Each of the 16 rounds XORs left with that round's key, mixes it into right
                // through roundFunction and then swaps the halves.
                for (round in 0 until 16) {
                    CipherState2.left = CipherState2.left xor roundKeys[round]
                    CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap
                }
                // Undoes the swap made by the last round before the final two keys are applied.
                val swap = CipherState2.left
                CipherState2.left = CipherState2.right
                CipherState2.right = swap
                // swap equals right after the exchange, so this XORs right with key 16, and the
                // next line XORs left with key 17.
                CipherState2.right = swap xor roundKeys[16]
                CipherState2.left = CipherState2.left xor roundKeys[17]
                // ushr splits each half back into two chars without sign extension.
                block[0] = (CipherState2.left ushr 16).toChar()
                block[1] = CipherState2.left.toChar()
                block[2] = (CipherState2.right ushr 16).toChar()
                block[3] = CipherState2.right.toChar()
                CipherState2.prepareKeys(roundKeys)
                // Block i of two ints fills output positions 2i to 2i+3, so index 0 writes 0 to 3
                // and index 2 writes 4 to 7.
                output[CipherState2.index shl 1] = block[0]
                output[(CipherState2.index shl 1) + 1] = block[1]
                output[(CipherState2.index shl 1) + 2] = block[2]
                output[(CipherState2.index shl 1) + 3] = block[3]
                CipherState2.index += 2
            }
            // Truncates to the requested length, for example 13 of the 16 chars built from 8 ints.
            String(output, 0, length)
        }
    }
}
