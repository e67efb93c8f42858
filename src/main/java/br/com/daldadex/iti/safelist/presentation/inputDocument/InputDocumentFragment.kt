/*
 * Collects a CPF or CNPJ document number and a contact name, then moves on to a confirmation
 * screen built from the navigation arguments. onViewCreated binds the views, fills their texts
 * from the arguments and wires the listeners. Each edit of the document field goes to the Pix key
 * validator, whose actions reformat the field, record the detected key type, show helper text or
 * disable the button. The main button is enabled only while the key is CPF or CNPJ and the name is
 * non-empty. Typed values are saved on pause and before continuing, written back on resume, and
 * view references are dropped in onDestroyView.
 */
package br.com.daldadex.iti.safelist.presentation.inputDocument

import android.os.Bundle
import android.text.InputType
import android.text.SpannableString
import android.view.View
import androidx.navigation.fragment.navArgs
import br.com.daldadex.iti.safelist.R
import br.com.daldadex.iti.safelist.analytics.SafeListAddContactWithoutKeyAnalytics
import br.com.daldadex.iti.safelist.domain.bo.DocumentBO
import br.com.daldadex.iti.safelist.domain.bo.DocumentTypeBO
import br.com.daldadex.iti.safelist.domain.bo.validation.KeyPageBO
import br.com.daldadex.iti.safelist.domain.bo.validation.KeyPageItemBO
import br.com.daldadex.iti.safelist.extensions.navigate
import br.com.daldadex.iti.safelist.presentation.SafeListComponents
import br.com.daldadex.iti.safelist.presentation.SafeListFragment
import br.com.daldadex.iti.safelist.presentation.insertKey.IdsInputTextFieldController
import br.com.daldadex.iti.safelist.routes.external.SafeListExternalRouter
import br.com.daldadex.iti.safelist.utils.SafelistTextWatcher
import br.com.daldadex.iti.sdk.analytics.core.analyticsOf
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatDocument
import br.com.daldadex.iti.sdk.itiktxcore.pixkey.PixKey
import br.com.daldadex.iti.sdk.itiktxcore.pixkey.PixKeyAction
import br.com.daldadex.iti.sdk.itiktxcore.pixkey.PixKeyValidator
import br.com.daldadex.iti.sdk.itiktxcore.pixkey.PixKeyValidatorImpl
import br.com.daldadex.iti.sdk.itiktxcore.pixkey.PixKeyValidatorResult
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.base.internal.TextFieldEditText
import com.daldadex.ids.components.inputTextField.IdsInputTextField
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import kotlin.collections.listOf
import org.koin.android.ext.android.inject

internal class InputDocumentFragment :
	SafeListFragment(R.layout.safelist_inputdocument_fragment),
	SafeListComponents {

	/**
	 * Holds validationBO, which supplies every label and page text used here, and accountId, which
	 * is passed on to the confirmation screen.
	 */
	private val args: InputDocumentFragmentArgs by navArgs()
	private var analytics: ItauAnalytics? = null

	private val router: SafeListExternalRouter by inject()
	/**
	 * Resolved from Koin under the implementation type but used only through the PixKeyValidator
	 * interface.
	 */
	private val pixKeyValidator: PixKeyValidator by inject<PixKeyValidatorImpl>()

	private var header: IdsNavigationHeader? = null
	private var mainButton: IdsMainButton? = null
	private var documentField: IdsInputTextField? = null
	private var nameField: IdsInputTextField? = null

	/**
	 * Last key type reported by a Validated action; it stays null until the validator first
	 * validates the text.
	 */
	private var pixKey: PixKey? = null
	private var savedName: String = emptyString()
	private var savedDocument: String = emptyString()

	/**
	 * bindViews must run first, because every later step reaches the views through these nullable
	 * fields and would silently do nothing if they were still null.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		bindViews(view)
		loadAnalytics()
		populateScreen(args)
		configureInputTypes()
		setupListeners()
		addFieldsTextChange()
		setupAccessibility()
	}

	private fun setupAccessibility() {
		setFocusAction {
			header?.updateAccessibilityOrder()
		}
	}

	private fun bindViews(view: View): View {
		header = view.findViewById(R.id.safelist_inputDocument_header)
		documentField = view.findViewById(R.id.safelist_inputDocument_documentField)
		nameField = view.findViewById(R.id.safelist_inputDocument_nameField)
		mainButton = view.findViewById(R.id.safelist_inputdocument_mainButton)
		return view
	}

	/**
	 * analytics stays null when there is no activity or analyticsOf yields nothing, and every
	 * track call uses a safe call, so tracking is then skipped.
	 */
	private fun loadAnalytics() {
		activity?.let { activity ->
			analyticsOf(activity)?.let { analytics ->
				this.analytics = analytics
			}
		}
	}

	private fun populateScreen(args: InputDocumentFragmentArgs) {
		analytics?.track(SafeListAddContactWithoutKeyAnalytics.pageState())
		val contactPage = args.validationBO.inputContactPage

		with(header) {
			this?.setTitleLarge(contactPage.title)
		}

		with(documentField) {
			this?.setHint(contactPage.documentLabel)
		}

		with(nameField) {
			this?.setHint(contactPage.nameLabel)
		}

		with(mainButton) {
			this?.setText(contactPage.buttonLabel)
			this?.setIcon(contactPage.buttonIcon)
		}
	}

	private fun configureInputTypes() {
		documentField?.setInputType(InputType.TYPE_CLASS_NUMBER)
		nameField?.setInputType(InputType.TYPE_CLASS_TEXT)
	}

	private fun setupListeners() {
		header?.apply {
			setOnBackClick { onBackClick() }
			setFirstIconClick { onFirstIconClick() }
		}
		mainButton?.setOnClickListener {
			onMainButtonClick()
		}
	}

	private fun onBackClick() {
		navigateBack()
		analytics?.track(SafeListAddContactWithoutKeyAnalytics.backAction())
	}

	private fun onFirstIconClick() {
		analytics?.track(SafeListAddContactWithoutKeyAnalytics.faqAction())
		router.openDeeplink(requireContext(), args.validationBO.inputContactPage.deeplinkFaq.deeplink)
	}

	/**
	 * The document type comes from the last validated pixKey: CPF maps to CPF, and any other
	 * value, including null, maps to CNPJ. The DocumentBO gets the formatDocument result, while
	 * the confirmation item shows the text exactly as it appears in the field.
	 */
	private fun onMainButtonClick() {
		analytics?.track(SafeListAddContactWithoutKeyAnalytics.continueAction())
		val typedDocument = documentField?.getInputText().toString()
		val document =
			if (pixKey == PixKey.CPF) {
				DocumentBO(DocumentTypeBO.CPF, typedDocument.formatDocument())
			} else {
				DocumentBO(DocumentTypeBO.CNPJ, typedDocument.formatDocument())
			}
		val keyPage = args.validationBO.confirmationPage
		val keyPageBO = KeyPageBO(
			keyPage.title,
			nameField?.getInputText().toString(),
			keyPage.confirmButtonLabel,
			keyPage.warningMessage,
			keyPage.warningIcon,
			document,
			listOf(
				KeyPageItemBO(
					keyPage.documentLabel,
					typedDocument
				)
			),
			args.accountId
		)
		// save current data (Will be used if user return to this screen with back button)
		savedDocument = documentField?.getInputText().toString()
		savedName = nameField?.getInputText().toString()
		navigate(
			InputDocumentFragmentDirections.toConfirmation(
				keyPageBO,
				args.accountId,
				args.validationBO.confirmationPage.editButtonLabel
			)
		)
	}

	/**
	 * Document edits go through IdsInputTextFieldController so they can be suppressed during
	 * programmatic updates. Name edits only recheck the button against the current pixKey.
	 */
	private fun addFieldsTextChange() {
		documentField?.let { field ->
			IdsInputTextFieldController.afterTextChange(field) { editable ->
				pixKeyValidator.validate(editable.toString(), getPixKeyValidatorResult())
			}
		}
		nameField?.addTextWatcher(object : SafelistTextWatcher {
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				s?.toString()?.let { refreshButtonState(pixKey, it) }
			}
		})
	}

	/**
	 * A new listener object is created for each document edit. Error is ignored, so the button
	 * keeps whatever state it had before.
	 */
	private fun getPixKeyValidatorResult() = object : PixKeyValidatorResult {
		override fun onAction(action: PixKeyAction) {
			when (action) {
				is PixKeyAction.Format -> {
					setDocumentText(text = action.keyFormatted)
				}

				is PixKeyAction.Validated -> {
					applyPixKeySelection(key = action.pix)
				}

				is PixKeyAction.HelpText -> {
					documentField?.setHelperText(action.helperText)
				}

				PixKeyAction.DisableButton -> disableButtonNow()

				is PixKeyAction.Error -> Unit
			}
		}
	}

	/**
	 * Moving the selection puts the cursor after the reformatted text so typing continues at the
	 * end. runCatching swallows any failure there, so the suppression flag below is still reset.
	 */
	private fun setDocumentText(text: String?) {
		text?.let { formatted ->
			// Keeps the field's own text listener from reacting to this programmatic change
			IdsInputTextFieldController.isSuppressed = true
			documentField?.setText(formatted)
			runCatching {
				documentField?.findViewById<TextFieldEditText>(R.id.editText)
					?.setSelection(formatted.length)
			}
			IdsInputTextFieldController.isSuppressed = false
		}
	}

	private fun enableButton() {
		mainButton?.isEnabled = true
	}

	private fun disableButtonNow() {
		mainButton?.isEnabled = false
	}

	/**
	 * The key is stored before the check so later name edits use it too. The name is read from the
	 * field, because this path starts from a document edit.
	 */
	private fun applyPixKeySelection(key: PixKey) {
		pixKey = key
		refreshButtonState(key, nameField?.getInputText()?.toString())
	}

	/**
	 * Key CPF with name "Ana" enables the button; key CNPJ with an empty name disables it; a null
	 * key, or any key type other than CPF or CNPJ, disables it.
	 */
	private fun refreshButtonState(key: PixKey?, name: String?) {
		val canEnable =
			(key == PixKey.CPF || key == PixKey.CNPJ) &&
				!name.isNullOrEmpty()

		if (canEnable) {
			enableButton()
		} else {
			disableButtonNow()
		}
	}

	// -----------------------
	// Lifecycle & Cleanup
	// -----------------------

	override fun onPause() {
		super.onPause()
		// Keeps the typed values so onResume restores them instead of older ones
		savedDocument = documentField?.getInputText()?.toString() ?: savedDocument
		savedName = nameField?.getInputText()?.toString() ?: savedName
	}

	override fun onResume() {
		super.onResume()
		// On the first resume both values are still empty strings, so the fields start blank;
		// after returning from confirmation they show what was saved before navigating.
		documentField?.setText(SpannableString(savedDocument))
		nameField?.setText(SpannableString(savedName))
	}

	private fun clearViews() {
		documentField = null
		nameField = null
		mainButton = null
		header = null
		analytics = null
	}

	/**
	 * Clearing after super releases the view and analytics references, so the fragment keeps none
	 * of them once its view is gone.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		clearViews()
	}
}
