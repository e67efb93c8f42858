/*
 * Runs the deep-link part of the setup flow. Links are queued in the ProductsSetup object. Each
 * link with a known prefix opens an external screen. An unknown link, an empty queue or the
 * special first link leads to the internal product route, or straight to completeSetup.
 * completeSetup clears the setup and Pix key singletons, saves a completion flag and starts the
 * external route on a new task. Subclasses fill the queue with replaceDeepLinks or setDeepLinks
 * before calling processDeepLinks. The compared strings and the preference key come from the
 * companion's decrypt.
 */
package br.com.daldadex.iti.setup.presentation.base

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit

import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import br.com.daldadex.iti.sdk.itiktxcore.extensions.sharedPreferences
import br.com.daldadex.iti.setup.R
import br.com.daldadex.iti.setup.core.extension.withClearTask
import br.com.daldadex.iti.setup.core.extension.withNewTask
import br.com.daldadex.iti.setup.data.errors.SetupManageError
import br.com.daldadex.iti.setup.di.SetupComponent
import br.com.daldadex.iti.setup.domain.common.deeplink.deeplinks
import br.com.daldadex.iti.setup.domain.common.model.ProductsSetup
import br.com.daldadex.iti.setup.domain.common.successmodel.HandleSuccess
import br.com.daldadex.iti.setup.domain.hubcashin.enum_.HubCashInTypeEnum
import br.com.daldadex.iti.setup.domain.hubcashin.pix.model.UserPixKeyCreated
import br.com.daldadex.iti.setup.presentation.hubcashin.bankslip.BankSlipActivity
import br.com.daldadex.iti.setup.presentation.hubcashin.pix.PutMoneyPixHubCashInActivity
import br.com.daldadex.iti.setup.presentation.hubcashin.transfer.TransferMoneyActivity
import br.com.daldadex.iti.setup.routes.SetupExternalRoutes
import br.com.daldadex.iti.setup.routes.SetupInternalRouteImpl

import com.daldadex.ids.components.button.IdsFixedButtonLayout

import cipher.CipherState2

import org.koin.android.ext.android.inject

abstract class BaseSetupActivity(
    layout: Int? = null
) : BaseComponentCoreActivity(layout), SetupComponent {

    /**
     * inject() returns a lazy Koin lookup, so the routes are resolved on first access of
     * externalRoutes rather than at construction.
     */
    private val externalRoutesLazy: Lazy<SetupExternalRoutes> = inject()
    val externalRoutes: SetupExternalRoutes get() { return externalRoutesLazy.value }
    private val manageErrorLazy: Lazy<SetupManageError> = inject()

    var loading: Boolean = false
    /**
     * Only redirectToLogin changes this flag, and nothing here resets it, so after that call back
     * presses are ignored for the rest of this activity's life.
     */
    private var canGoBack: Boolean = true

    val productsSetup = ProductsSetup.getInstance()
    /**
     * Keeps an unrouted link for completeSetup, and stays empty when no link was kept.
     */
    private var pendingDeeplink: String = emptyString()

    /**
     * This is a property initializer, so the launcher is registered before the activity starts, as
     * the Activity Result API requires.
     */
    private val routeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleResult(this, it)
        }

    /**
     * The result code and data are ignored, so setup completes with the pending link whether the
     * internal route returned OK or was cancelled.
     */
    private fun handleResult(activity: BaseSetupActivity, result: ActivityResult) {
        activity.completeSetup(activity.pendingDeeplink)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(this, R.color.itimalia_white_off)
    }

    override fun onBackPressed() {
        if (canGoBack) {
            super.onBackPressed()
        }
    }

    fun redirectToLogin() {
        canGoBack = false
    }

    /**
     * Clearing first drops links from any earlier call, and the given order becomes the order in
     * which processDeepLinks consumes them.
     */
    fun replaceDeepLinks(deepLinks: List<String>) {
        productsSetup.deepLinks.clear()
        productsSetup.deepLinks.addAll(deepLinks)
    }

    /**
     * When products is null the clear is skipped. Any non-null product list later makes
     * onLeftLabelClicked launch the internal route.
     */
    fun setDeepLinks(deepLinks: List<String>) {
        productsSetup.products?.clear()
        productsSetup.mapDeepLinksToProducts(deepLinks)
    }

    /**
     * Only three enum values have a screen here, and any other value gives null, which callers
     * must handle.
     */
    fun buildHubCashInIntent(internalDeeplink: HubCashInTypeEnum, context: Context): Intent? {
        return when(internalDeeplink) {
            HubCashInTypeEnum.BANK_SLIP -> {
                Intent(context, BankSlipActivity::class.java)
            }
            HubCashInTypeEnum.TRANSFER -> {
                Intent(context, TransferMoneyActivity::class.java)
            }
            HubCashInTypeEnum.GENERATE_PIX_CODE -> {
                Intent(context, PutMoneyPixHubCashInActivity::class.java)
            }
            else -> {
                null
            }
        }
    }

    fun setPrimaryButtonLoading(footerButton: IdsFixedButtonLayout, state: Boolean) {
        footerButton.setLoadingPrimaryButton(state)
    }

    /**
     * Each call handles only the head of the queue. A recognized link is opened and removed, and
     * the rest waits for the next call.
     */
    fun processDeepLinks() {
        if (productsSetup.deepLinks.isEmpty()) {
            onLeftLabelClicked()
            return
        }
        // When the first link equals this decoded constant, it is not routed and stays in the
        // queue. pendingDeeplink keeps its previous value.
        if (productsSetup.deepLinks.first() != decrypt(
                6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                intArrayOf(473110776, -165478475, 2052171708, 942583622)
            ).intern()
        ) {
            // If the decoded separator is absent, substringBefore returns the whole link, and the
            // whole link is then looked up in deeplinks.
            val deeplinkPrefix =
                productsSetup.deepLinks.first().substringBefore(
                    decrypt(1 - Color.blue(0), intArrayOf(1636049367, -828101330)).intern()
                )
            if (deeplinkPrefix in deeplinks) {
                startActivity(externalRoutes.buildIntent(
                    this, productsSetup.deepLinks.first()
                ))
                // The link is removed only after its intent is built from the head. This activity
                // stays open underneath.
                productsSetup.deepLinks.removeFirst()
            } else {
                // An unknown link is kept rather than dropped, so completeSetup can pass it to the
                // external route later.
                pendingDeeplink = productsSetup.deepLinks.first()
                onLeftLabelClicked()
            }
        } else {
            onLeftLabelClicked()
        }
    }

    /**
     * A non-null product list means an internal step remains, so it is launched for a result and
     * handleResult completes setup after it returns. Without a list, setup completes now.
     */
    private fun onLeftLabelClicked() {
        productsSetup.products?.let {
            routeLauncher.launch(SetupInternalRouteImpl().buildLaunchIntent(this))
        } ?: run {
            completeSetup(pendingDeeplink)
        }
    }

    /**
     * The singletons are reset and the flag is saved before the next screen starts and this
     * activity finishes.
     */
    private fun completeSetup(deepLink: String) {
        productsSetup.clearInstance()
        UserPixKeyCreated.getInstance().apply {
            userPixKey.value = null
            clear()
        }
        // The core-ktx edit applies the change without blocking by default. The key text comes
        // from decrypt.
        sharedPreferences(this).edit {
            putBoolean(
                decrypt(
                    ExpandableListView.getPackedPositionChild(0L) + 24,
                    intArrayOf(
                        1925307770, 1585176423, -1771513108, -580111027, 962434433, 209717938, 774591748,
                        -1319323171, -2114120562, -699352010, 409048011, 1009534254
                    )
                ).intern(),
                true
            )
        }
        startActivity(
            externalRoutes.buildIntentWithBack(this, true, deepLink)
                .withNewTask()
                .withClearTask()
        )
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        finish()
    }

    /**
     * The success model travels under the "SetupOnSuccess" extra, and the receiving screen must
     * read that same key.
     */
    fun openSuccessScreen(handleSuccess: HandleSuccess) {
        startActivity(
            SetupInternalRouteImpl().buildSuccessIntent(this)
                .putExtra("SetupOnSuccess", handleSuccess)
        )
    }

    companion object {
        // Key of the string cipher (placeholder)
        private val STRING_KEY = IntArray(18)

        // Decodes an obfuscated string constant with a 16-round Feistel cipher
        private fun decrypt(length: Int, data: IntArray): String {
            // CipherState2 keeps index, left and right in shared fields, so the whole decode holds
            // its lock. Without it, concurrent calls would overwrite each other's block state.
            synchronized(CipherState2.lock) {
                val block = CharArray(4)
                // Each pair of ints forms one block of four chars, so output holds twice as many
                // chars as data has ints. data.size must be even because index + 1 is read for
                // each block. For example, four ints give eight chars.
                val output = CharArray(data.size shl 1)
                // permuteKey changes the key around every block, so a clone is used and STRING_KEY
                // starts from the same values on each call.
                val key = STRING_KEY.clone()
                CipherState2.index = 0
                while (CipherState2.index < data.size) {
                    // Each int is split into high and low 16-bit chars, which are then rejoined
                    // into the 32-bit halves.
                    block[0] = (data[CipherState2.index] shr 16).toChar()
                    block[1] = data[CipherState2.index].toChar()
                    block[2] = (data[CipherState2.index + 1] shr 16).toChar()
                    block[3] = data[CipherState2.index + 1].toChar()
                    CipherState2.left = (block[0].code shl 16) + block[1].code
                    CipherState2.right = (block[2].code shl 16) + block[3].code
                    CipherState2.permuteKey(key)
                    // Each round XORs that round's subkey into left, XORs roundFunction(left) into
                    // right, and then swaps the halves.
                    for (round in 0 until 16) {
                        CipherState2.left = CipherState2.left xor key[round]
                        CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val swap = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = swap
                    }
                    // The last round's swap is undone, then key[16] and key[17] are applied to
                    // right and left.
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap xor key[16]
                    CipherState2.left = CipherState2.left xor key[17]
                    block[0] = (CipherState2.left ushr 16).toChar()
                    block[1] = CipherState2.left.toChar()
                    block[2] = (CipherState2.right ushr 16).toChar()
                    block[3] = CipherState2.right.toChar()
                    CipherState2.permuteKey(key)
                    output[CipherState2.index shl 1] = block[0]
                    output[(CipherState2.index shl 1) + 1] = block[1]
                    output[(CipherState2.index shl 1) + 2] = block[2]
                    output[(CipherState2.index shl 1) + 3] = block[3]
                    CipherState2.index += 2
                }
                // Only the first length chars are kept, which drops the padding in the last block.
                // length must not exceed output.size.
                return String(output, 0, length)
            }
        }
    }
}
