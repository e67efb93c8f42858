/*
 * Runs a screen where the user types a Pix key and confirms it before validation. Each text change
 * goes to the injected validator, and its result callback updates the error, the helper text, the
 * formatted text and the confirm button, and stores the validated key type in pixKey. The confirm
 * button either navigates straight to the loading screen with the cleaned key or, for
 * CPF_OR_PHONE_NUMBER, first opens a sheet where the user picks CPF or phone. Views are bound
 * first in onViewCreated and are nulled in onDestroyView, and the typed text is saved on
 * navigation and put back in onResume.
 */
package br.com.daldadex.iti.safelist.presentation.insertKey

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import br.com.daldadex.iti.safelist.R
import br.com.daldadex.iti.safelist.analytics.SafeListAddContactAnalytics
import br.com.daldadex.iti.safelist.extensions.cleanPixKey
import br.com.daldadex.iti.safelist.extensions.navigate
import br.com.daldadex.iti.safelist.presentation.SafeListComponents
import br.com.daldadex.iti.safelist.presentation.SafeListFragment
import br.com.daldadex.iti.safelist.presentation.customview.selectorList.SafeListSelectorList
import br.com.daldadex.iti.safelist.routes.external.SafeListExternalRouter
import br.com.daldadex.iti.sdk.analytics.core.itauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.pixkey.HelpersText
import br.com.daldadex.iti.sdk.itiktxcore.pixkey.PixKey
import br.com.daldadex.iti.sdk.itiktxcore.pixkey.PixKeyAction
import br.com.daldadex.iti.sdk.itiktxcore.pixkey.PixKeyValidator
import br.com.daldadex.iti.sdk.itiktxcore.pixkey.PixKeyValidatorImpl
import br.com.daldadex.iti.sdk.itiktxcore.pixkey.PixKeyValidatorResult
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.base.internal.TextFieldEditText
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.ids.components.inputTextField.IdsInputTextField
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.android.ext.android.inject

internal class InsertPixKeyFragment : SafeListFragment(R.layout.safelist_pix_key_identificator),
    SafeListComponents {

    /**
     * Injected through Koin as the concrete PixKeyValidatorImpl but used only through the
     * interface; it receives the helper texts from setHelperTexts and reports back through
     * createValidatorResult.
     */
    private val pixKeyValidator: PixKeyValidator by inject<PixKeyValidatorImpl>()
    private val router: SafeListExternalRouter by inject()

    private var navigationHeader: IdsNavigationHeader? = null
    private var inputTextField: IdsInputTextField? = null
    private var buttonLayout: IdsFixedButtonLayout? = null

    // Typed text kept when leaving the screen, restored in onResume
    private var savedText: String = emptyString()

    /**
     * Holds the key type from the last Validated action and is null until then; an Error action
     * doesn't clear it, only the next Validated action replaces it.
     */
    private var pixKey: PixKey? = null
    /**
     * Stays null when there is no activity or itauAnalytics() returns null, so every track call
     * below is skipped by the safe call.
     */
    private var analytics: ItauAnalytics? = null

    /**
     * Supplies accountId for navigation and inputKeyPage, which carries the title, hint, button
     * icon and FAQ deeplink.
     */
    private val args: InsertPixKeyFragmentArgs by navArgs()

    /**
     * The order matters: bindViews must come first because every later step reads the view fields,
     * and initAnalytics must run before setupViews so that pageState can be tracked.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        initAnalytics()
        setupViews()
        setupConfirmButton()
        setHelperTexts()
        addAfterTextChange()
        setupAccessibility()
    }

    private fun setupAccessibility() {
        setFocusAction { navigationHeader?.updateAccessibilityOrder() }
    }

    private fun initAnalytics() {
        activity?.let { activity ->
            activity.itauAnalytics()?.let {
                analytics = it
            }
        }
    }

    /**
     * If an id is not found, the field stays null, and every later use goes through a safe call.
     */
    private fun bindViews(view: View) = view.apply {
        navigationHeader = findViewById(R.id.safelist_insertPixKey_navigationHeader)
        inputTextField = findViewById(R.id.safelist_insertPixKey_IdsInputText)
        buttonLayout = findViewById(R.id.safelist_insertPixKey_fixedButtonLayout)
    }

    private fun setupViews() {
        // The hint and button icon are set inside the header's let, so they are applied only when
        // the header view was found.
        navigationHeader?.let { header ->
            header.setTitleLarge(args.inputKeyPage.title)
            header.setFirstIconClick {
                analytics?.track(SafeListAddContactAnalytics.faqAction())
                router.openDeeplink(
                    header.context,
                    args.inputKeyPage.deeplinkFaq.deeplink
                )
            }
            header.setOnBackClick {
                analytics?.track(SafeListAddContactAnalytics.backAction())
                navigateBack()
            }
            inputTextField?.setHint(args.inputKeyPage.text)
            buttonLayout?.primaryButton?.setIcon(args.inputKeyPage.buttonIcon)
        }

        analytics?.track(SafeListAddContactAnalytics.pageState())
    }

    /**
     * Registers one localized text for each HelpersText case with the validator, which can send
     * them back later through HelpText actions.
     */
    private fun setHelperTexts() {
        applyHelperTexts(
            HelpersText.EMAIL_OR_RANDOM_KEY to
                getString(R.string.safelist_pix_email_or_random_key_helper_text),
            HelpersText.EMAIL to getString(R.string.safelist_pix_email_helper_text),
            HelpersText.PHONE_NUMBER_OR_CPF to getString(R.string.safelist_pix_phone_number_or_cpf_helper_text),
            HelpersText.CNPJ to getString(R.string.safelist_pix_cnpj_helper_text),
            HelpersText.CPF to getString(R.string.safelist_pix_cpf_helper_text),
            HelpersText.RANDOM to getString(R.string.safelist_pix_random_helper_text),
            HelpersText.DDI_PHONE_NUMBER to getString(R.string.safelist_pix_ddi_phone_number_helper_text)
        )
    }

    private fun applyHelperTexts(vararg pairs: Pair<HelpersText, String>) {
        pairs.forEach { (helpersText, text) -> pixKeyValidator.setHelperText(helpersText, text) }
    }

    /**
     * On every change the error is cleared first, then the whole current text is validated again
     * with a new result object.
     */
    private fun addAfterTextChange() {
        inputTextField?.let { textField ->
            IdsInputTextFieldController.afterTextChange(textField) { text ->
                clearError()
                pixKeyValidator.validate(
                    text.toString(),
                    createValidatorResult()
                )
            }
        }
    }

    /**
     * Maps each validator action onto the views: Error shows the invalid-key message and disables
     * confirm, Format writes the formatted key back into the field, Validated stores the key type
     * and enables confirm, and HelpText shows the given hint.
     */
    fun createValidatorResult() = object : PixKeyValidatorResult {
        override fun onAction(action: PixKeyAction) {
            when (action) {
                is PixKeyAction.Error -> showError(getString(R.string.safelist_pix_invalid_key))
                PixKeyAction.DisableButton -> disableConfirm()
                is PixKeyAction.Format -> setInputText(action.keyFormatted)
                is PixKeyAction.Validated -> setPixKey(action.pix)
                is PixKeyAction.HelpText -> inputTextField?.setHelperText(action.helperText)
            }
        }
    }

    /**
     * A click before any Validated action is tracked but does nothing else; CPF_OR_PHONE_NUMBER
     * goes through the sheet because the typed text could be either type.
     */
    private fun setupConfirmButton() {
        buttonLayout?.primaryButton?.let { button ->
            InstrumentationCallbacks.setOnClickListenerCalled(button) {
                analytics?.track(SafeListAddContactAnalytics.continueAction())
                pixKey?.let {
                    if (it == PixKey.CPF_OR_PHONE_NUMBER) {
                        showKeyTypeSheet()
                    } else {
                        navigateToConfirm()
                    }
                }
            }
        }
    }

    /**
     * cleanPixKey receives the validated key type along with the typed text; the raw text is kept
     * in savedText so onResume can put it back when the user returns.
     */
    private fun navigateToConfirm() {
        pixKey?.let { key ->
            val cleanKey = inputTextField?.currentText().toString().cleanPixKey(key)
            savedText = inputTextField?.currentText().toString()
            navigate(
                InsertPixKeyFragmentDirections.callValidatePixKeyLoadingFragment(
                    args.accountId,
                    cleanKey
                )
            )
        }
    }

    /**
     * The sheet is built again on every click and only when the fragment still has a view.
     */
    private fun showKeyTypeSheet() {
        view?.context?.let {
            val bottomSheet = IdsActionSheet(it, R.layout.safelist_pix_view_insert_key_choose_key_type)
            configureSheet(bottomSheet)
            bottomSheet.show()
        }
    }

    /**
     * The footer stays disabled until an item is checked, because configureKeyTypeList enables it
     * only from the item listener.
     */
    private fun configureSheet(sheet: IdsActionSheet) {
        sheet.setSheetTitle(getString(R.string.safelist_pix_confirm_key_title))
        sheet.setShowCloseButton(false)
        sheet.showFooter(true)
        sheet.setAllowDismissOnTouchAway(true)
        sheet.setFooterStyle(IdsActionSheet.FooterStyle.Primary)
        sheet.getFooterLayout()?.primaryButton?.text = getString(R.string.safelist_pix_insert_confirm_key)
        sheet.getFooterLayout()?.primaryButton?.setIcon("")
        sheet.findViewById<SafeListSelectorList>(R.id.selector_list)?.run {
            configureKeyTypeList(sheet, this)
        }
        sheet.getFooterLayout()?.isEnabled = false
    }

    private fun configureKeyTypeList(
        sheet: IdsActionSheet,
        list: SafeListSelectorList
    ) {
        // A value of -1 means nothing is chosen yet; index 0 is CPF and index 1 is phone,
        // following the order of the addItem calls. Both choices call the same navigateToConfirm,
        // so the choice itself is not passed on.
        var selectedIndexItem = -1
        list.addItem(
            SafeListSelectorList.SelectorItemDataSafeList(
                false,
                getString(R.string.safelist_pix_insert_key_CPF)
            )
        )
        list.addItem(
            SafeListSelectorList.SelectorItemDataSafeList(
                false,
                getString(R.string.safelist_pix_insert_key_phone)
            )
        )
        sheet.getFooterLayout()?.primaryButton?.let { button ->
            InstrumentationCallbacks.setOnClickListenerCalled(button) {
                if (selectedIndexItem >= -1) {
                    // Index 0 or 1 continues to confirmation, and any other value only dismisses
                    // the sheet.
                    when (selectedIndexItem) {
                        0, 1 -> navigateToConfirm()
                    }
                    sheet.dismiss()
                }
            }
        }

        // Any check enables the footer and records the index that the footer click reads.
        list.setOnItemCheckedChangeListener { index, _ ->
            sheet.getFooterLayout()?.setEnabled(true)
            selectedIndexItem = index
        }
    }

    /**
     * Called from the validator result when a key type is confirmed; it clears any leftover helper
     * or error text and turns the button on.
     */
    fun setPixKey(pixKey: PixKey) {
        this.pixKey = pixKey
        clearHelperText()
        clearError()
        enableConfirm()
    }

    /**
     * isSuppressed is true only while the formatted text is written and the cursor moved, and is
     * reset right after. The cursor goes to the end of the new text, so a formatted text of 14
     * characters gets selection 14.
     */
    private fun setInputText(text: String?) {
        IdsInputTextFieldController.isSuppressed = true
        inputTextField?.setText(text ?: "")
        text?.let {
            inputTextField?.findViewById<TextFieldEditText>(R.id.editText)?.setSelection(it.length)
        }
        IdsInputTextFieldController.isSuppressed = false
    }

    private fun clearError() {
        inputTextField?.setError("")
    }

    /**
     * This toggles the whole fixed button layout, not just its primary button.
     */
    private fun setConfirmEnabled(enabled: Boolean) {
        buttonLayout?.isEnabled = enabled
    }

    private fun disableConfirm() {
        setConfirmEnabled(false)
    }

    private fun showError(error: String) {
        inputTextField?.setError(error)
        disableConfirm()
    }

    private fun clearHelperText() {
        inputTextField?.setHelperText("")
    }

    /**
     * Clears the error as well, so turning the button on never leaves an old error message
     * showing.
     */
    private fun enableConfirm() {
        setConfirmEnabled(true)
        clearError()
    }

    /**
     * Runs from onDestroyView so the fields don't keep the destroyed views, and any later
     * null-safe call on them does nothing.
     */
    private fun clearViews() {
        navigationHeader = null
        inputTextField = null
        buttonLayout = null
    }

    /**
     * savedText is set only in navigateToConfirm, so text is restored only after the user has gone
     * on to confirmation and come back, and only when it is not blank.
     */
    override fun onResume() {
        super.onResume()
        if (savedText.isNotBlank()) {
            inputTextField?.setText(savedText)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    companion object
}
