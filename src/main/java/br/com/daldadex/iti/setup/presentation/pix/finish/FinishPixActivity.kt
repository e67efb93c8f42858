/*
 * Shows the closing screen after a Pix key request, choosing its content from the key-creation
 * result and a list of configured screens, both passed in the intent. onCreate maps the result's
 * night-window, waiting and key-status flags to a FinishScreenType, then picks the first
 * configured screen of that type. From it, a HandleSuccess is built with header text, a container
 * and a continue button for openSuccessScreen. If no configured screen matches, the activity falls
 * back to processDeepLinks, and in both cases Pix is then removed from productsSetup.
 */
package br.com.daldadex.iti.setup.presentation.pix.finish

import android.os.Bundle
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatPhone
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCpf
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatDate
import br.com.daldadex.iti.setup.R
import br.com.daldadex.iti.setup.core.extension.resolveDrawableId
import br.com.daldadex.iti.setup.data.pix.service.CreatePixKeyResponse
import br.com.daldadex.iti.setup.domain.common.model.ProductsSetupEnum
import br.com.daldadex.iti.setup.domain.common.successmodel.ContainerSuccess
import br.com.daldadex.iti.setup.domain.common.successmodel.FooterButtonSuccess
import br.com.daldadex.iti.setup.domain.common.successmodel.HandleSuccess
import br.com.daldadex.iti.setup.domain.common.successmodel.HeaderSuccess
import br.com.daldadex.iti.setup.domain.pix.model.FinishScreenType
import br.com.daldadex.iti.setup.domain.pix.model.FinishScreensBO
import br.com.daldadex.iti.setup.presentation.base.BaseSetupActivity
import br.com.daldadex.iti.setup.presentation.common.success.model.ButtonStyle

class FinishPixActivity(layout: Int? = null) : BaseSetupActivity(layout) {

    /**
     * Both extras are read lazily and force-unwrapped: the activity must be started with
     * ARGS_PIX_CUSTOM_LIST and ARGS_CREATE_PIX_RESULT, or the first access throws
     * NullPointerException.
     */
    private val finishScreensBOList by lazy { intent.getParcelableArrayListExtra<FinishScreensBO>(ARGS_PIX_CUSTOM_LIST)!! }
    private val createPixResult by lazy { intent.getParcelableExtra<CreatePixKeyResponse.Success>(ARGS_CREATE_PIX_RESULT)!! }
    private var selectedFinishScreen: FinishScreensBO? = null
    private lateinit var finishScreenType: FinishScreenType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        finishScreenType = resolveScreenType(onDismiss())


        // This must run after finishScreenType is assigned, because onSecondaryClick reads that
        // lateinit field. If several configured screens share the type, the first one wins; null
        // means none was configured for it.
        selectedFinishScreen = onSecondaryClick()

        selectedFinishScreen?.let { finishScreen ->
            openSuccessScreen(buildHandleSuccess(finishScreen))
        } ?: run { processDeepLinks() }

        // Runs whether the success screen or the deep-link path was taken.
        productsSetup.removeProduct(ProductsSetupEnum.Pix)
    }

    /**
     * The night window is checked first, so a result that is both night-window and waiting on
     * Bacen gets a pending type chosen by key status. The inner whens have no else branch, so any
     * new KeyStatus constant must be mapped here for the code to compile.
     */
    private fun resolveScreenType(screenType: CreatePixKeyResponse.Success): FinishScreenType {
        return when {
            screenType.isNightWindow -> {
                when (screenType.keyStatus) {
                    CreatePixKeyResponse.KeyStatus.ENTRY_CREATED -> FinishScreenType.SUCCESS_PENDING_PIX_CREATE
                    CreatePixKeyResponse.KeyStatus.PORTABILITY_OPEN -> FinishScreenType.SUCCESS_PENDING_ORDER_PORTABILITY
                    CreatePixKeyResponse.KeyStatus.OWNERSHIP_OPEN -> FinishScreenType.SUCCESS_PENDING_ORDER_CLAIM
                }
            }

            // Espera Bacen
            screenType.isWaitingBacen -> {
                FinishScreenType.SUCCESS_PENDING_WAITING_BACEN
            }

            else -> {
                when (screenType.keyStatus) {
                    CreatePixKeyResponse.KeyStatus.ENTRY_CREATED -> {

                        // Only ENTRY_CREATED outside the night window separates EVP keys, which
                        // later get the copyable container.
                        if (screenType.keyType == CreatePixKeyResponse.KeyType.EVP) {
                            FinishScreenType.SUCCESS_RANDOM_PIX_KEY_CREATE
                        } else {
                            FinishScreenType.SUCCESS_PIX_KEY_CREATE
                        }
                    }
                    CreatePixKeyResponse.KeyStatus.PORTABILITY_OPEN -> FinishScreenType.SUCCESS_ORDER_PORTABILITY
                    CreatePixKeyResponse.KeyStatus.OWNERSHIP_OPEN -> FinishScreenType.SUCCESS_ORDER_CLAIM
                }
            }

        }
    }

    /**
     * The subtitle is filled from the creation result. Screen-name tags come from the configured
     * pixType, with a suffix only for night-window results, and back navigation is disabled.
     */
    private fun buildHandleSuccess(finishScreen: FinishScreensBO) =
        HandleSuccess(
            subSectionTag = "ChavePix",
            header =
            HeaderSuccess(
                title =  finishScreen.title,
                subtitle = resolveScreenText(finishScreen)
            ),
            container = buildContainer(finishScreen),
            footer =
                FooterButtonSuccess(
                    style = ButtonStyle.SECONDARY,
                    buttonText = getString(R.string.continue_standard_strings_setup),
                    analyticsLabel = "Continuar"
                ),
            screenNameTag = finishScreen.pixType,
            suffixScreenNameTag = onExit(),
            canBack = false
        )

    /**
     * Replaces placeholders in the configured subtitle. For the pending types, an EVP key removes
     * the placeholder together with its trailing space, so "key {pix key} pending" becomes "key
     * pending"; other key types get the formatted key instead. Types without a case, such as
     * SUCCESS_PIX_KEY_CREATE, return the subtitle unchanged.
     */
    private fun resolveScreenText(finishScreen: FinishScreensBO) : String =
        when (finishScreen.type) {
            FinishScreenType.SUCCESS_PENDING_PIX_CREATE,
            FinishScreenType.SUCCESS_PENDING_ORDER_PORTABILITY,
            FinishScreenType.SUCCESS_PENDING_ORDER_CLAIM -> {
                if (onDismiss().keyType == CreatePixKeyResponse.KeyType.EVP){
                    finishScreen.subtitle.replace("{pix key} ",  emptyString())
                } else {
                    finishScreen.subtitle.replace("{pix key}", formatPixKey(onDismiss().key))
                }
            }
            FinishScreenType.SUCCESS_ORDER_PORTABILITY -> finishScreen.subtitle
                .replace("{days}", onDismiss().days)
            FinishScreenType.SUCCESS_ORDER_CLAIM -> finishScreen.subtitle
                .replace("{date}", onDismiss().date.formatDate())
            else -> finishScreen.subtitle
        }

    /**
     * CPF and PHONE keys pass through their formatters; any other type, such as EVP, is shown raw.
     */
    private fun formatPixKey(key: String): String {
        return when(onDismiss().keyType) {
            CreatePixKeyResponse.KeyType.CPF -> formatCpf( key)
            CreatePixKeyResponse.KeyType.PHONE -> formatPhone(key)
            else -> key
        }
    }

    /**
     * For random keys, the visible container shows the key and copies that same value. Every other
     * type shows only an illustration, resolved by resolveDrawableId from illustrationId and the
     * given attribute.
     */
    private fun buildContainer(finishScreen: FinishScreensBO) =
        if (finishScreen.type == FinishScreenType.SUCCESS_RANDOM_PIX_KEY_CREATE) {
            ContainerSuccess(
                primaryVisible = true,
                primaryTitle = getString(R.string.title_container_random_pix_key),
                valueText = onDismiss().key,
                copyValue = onDismiss().key,
                buttonText = getString(R.string.button_copy_pix_key)
            )
        } else {
            ContainerSuccess(
                iconRes = this.resolveDrawableId(
                    finishScreen.illustrationId,
                    R.attr.ids_illustration_hero_objectPixKey_onDark
                )
            )
        }

    private fun onExit(): String = if (onDismiss().isNightWindow) "JanelaNoturna" else emptyString()
    /**
     * This just returns the lazily read result, so every call reads the same object.
     */
    private fun onDismiss(): CreatePixKeyResponse.Success = createPixResult
    private fun onSecondaryClick() = finishScreensBOList.firstOrNull { it.type == finishScreenType }

    companion object {
        private const val ARGS_PIX_CUSTOM_LIST = "argsPixCustom"
        private const val ARGS_CREATE_PIX_RESULT = "argsCreatePixResult"
    }
}
