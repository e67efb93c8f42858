/*
 * Screen that edits one barcode payment value and returns it to the caller. onCreate first copies
 * the intent extras into fields, then builds the header, adds an editor view made by
 * BarcodeEditorViewFactory, and wires the continue button. The editor's validity callback enables
 * the continue button. On continue, the value and its id are handed back through setResult before
 * the activity finishes.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.editor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.databinding.ActivityPaymentBarcodeValueEditorBinding
import br.com.daldadex.iti.paymentbarcode.di.PaymentBarcodeKoinComponent
import br.com.daldadex.iti.paymentbarcode.tracker.PaymentBarcodeAnalytics
import br.com.daldadex.iti.sdk.analytics.core.provideItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.customviews.barcode.editor.BarcodeDataEditor
import br.com.daldadex.iti.sdk.customviews.barcode.editor.BarcodeEditorViewFactory
import br.com.daldadex.iti.sdk.customviews.header.barcode.BarcodeHeader
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.navigateBack
import br.com.daldadex.iti.sdk.itiktxcore.extensions.resolveString

internal class ValueEditorActivity :
  BaseComponentCoreActivity(R.layout.activity_payment_barcode_value_editor, true),
  PaymentBarcodeKoinComponent {

  private val analytics: ItauAnalytics by lazy { provideItauAnalytics(this) as ItauAnalytics }

  private lateinit var binding: ActivityPaymentBarcodeValueEditorBinding

  private var dataEditor: BarcodeDataEditor? = null
  private var showMinMax = false

  private var headerTitle: String? = null
  private var tagPage: String? = null
  private var defaultValue: String? = null
  private var inputType: BarcodeDataEditor.InputType = BarcodeDataEditor.InputType.MONEY
  private var valueId: Int? = null

  /**
   * When the intent gives no bounds, the money range is 0.0 up to Double.MAX_VALUE.
   */
  private var minMoneyValue: Double = 0.0
  private var maxMoneyValue = Double.MAX_VALUE
  private var blockValuesInMinMax: Boolean = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityPaymentBarcodeValueEditorBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // The extras must be read first, because the header, the editor and the result all use the
    // fields set here.
    onDismiss()
    redirectToLogin()

    // When extras exist, tagPage is at least the empty string, so in practice the event depends on
    // whether a header title was passed.
    if (headerTitle != null && tagPage != null) {
      analytics.trackEvent(PaymentBarcodeAnalytics.createState(pageName = tagPage ?: ""))
    }
  }

  private fun onDismiss() {
    intent?.extras?.run {
      tagPage = getString("KEY_TAG_PAGE", "")
      // The extras are expected to carry KEY_INPUT_TYPE as a BarcodeDataEditor.InputType.
      inputType = getSerializable("KEY_INPUT_TYPE") as BarcodeDataEditor.InputType
      headerTitle = getString("KEY_HEADER_TITLE")
      defaultValue = getString("KEY_DEFAULT_VALUE")
      // valueId falls back to 0 when the key is absent, so it stays null only when the intent has
      // no extras at all.
      valueId = getInt("KEY_VALUE_ID", 0)
      minMoneyValue = getDouble("KEY_MIN_MONEY_VALUE", 0.0)
      maxMoneyValue = getDouble("KEY_MAX_MONEY_VALUE", Double.MAX_VALUE)
      blockValuesInMinMax = getBoolean("KEY_BLOCK_VALUES_IN_MIN_MAX", false)
      showMinMax = getBoolean("KEY_SHOW_MIN_MAX", false)
    }
  }

  private fun redirectToLogin() {
    setupHeader()
    addEditText()
    onExit()
  }

  private fun setupHeader() {
    binding.barcodeHeader.configure {
      headerTitle = this@ValueEditorActivity.headerTitle ?: ""
      headerTopTitle = resolveString(R.string.barcode_header_bank)
      setHeaderBarcodeListener(object : BarcodeHeader.BarcodeHeaderListener {
        // Going back finishes the screen without calling setResult here.
        override fun onBackClick() {
          navigateBack()
          finish()
        }
      })
    }
  }

  private fun addEditText() {
    dataEditor = BarcodeEditorViewFactory.createEditor(
      inputType,
      this,
      minMoneyValue,
      maxMoneyValue,
      blockValuesInMinMax,
      showMinMax
    )?.apply {
      // The continue button follows the editor's validity, so it is disabled while the editor
      // reports the input as invalid.
      setValidityListener { isValid ->
        binding.continueButton.isEnabled = isValid
      }

      setDefaultValue(defaultValue)
      setLabel(headerTitle ?: "")
    }

    binding.editorContainer.addView(dataEditor as View)
  }

  private fun onExit() {
    binding.continueButton.setOnClickListener {
      val resultIntent = Intent().apply {
        putExtra("KEY_VALUE_ID", valueId)
        // The default value is returned when there is no editor or getValue yields null; for
        // example, with no editor and defaultValue "10,00", the result carries "10,00".
        putExtra("KEY_VALUE", dataEditor?.getValue() ?: defaultValue)
      }
      // The value id is sent back with the result so the caller can tell which value was edited.
      setResult(Activity.RESULT_OK, resultIntent)
      finish()
    }
  }

  companion object

}
