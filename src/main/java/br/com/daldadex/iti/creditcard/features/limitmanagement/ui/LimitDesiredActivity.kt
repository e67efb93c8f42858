/*
 * Shows a screen where the user enters a desired credit card limit above the maximum approved one,
 * which is read from the launching intent. The CardLimitData extra feeds a chain of lazy
 * properties: its limit text is highlighted in the title, parsed into a Double, and raised by one
 * cent to become the input's minimum. The money input reports validity through a Boolean callback
 * that toggles the continue button. That button forwards the card data and the typed value to
 * LimitIncreaseReasonsActivity.
 */
package br.com.daldadex.iti.creditcard.features.limitmanagement.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.data.limitmanagement.CardLimitData
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.databinding.ActivityLimitmanagementDesiredLimitBinding
import br.com.daldadex.iti.creditcard.features.limitmanagement.tracker.LimitManagementTracker
import com.daldadex.iti.core.extensions.asSpannable
import com.daldadex.iti.core.extensions.changeStatusBarColor
import com.daldadex.iti.core.extensions.emptyString
import com.daldadex.iti.core.extensions.hideKeyboard
import com.daldadex.iti.core.extensions.replaceWith
import com.daldadex.iti.core.extensions.setupAccessibility
import com.daldadex.iti.core.extensions.withColor
import com.elrerix.core.extensions.getResColor
import com.elrerix.core.extensions.removeFormatting
import com.elrerix.itimoneyinputlayout.ItiMoneyInputLayout
import crypto.StringCipherState
import org.koin.android.ext.android.inject

class LimitDesiredActivity : BaseActivity(R.id.btnCloseIdealLimit) {

  companion object {
    const val EXTRA_CARD_LIMIT: String = "EXTRA_CARD_LIMIT"

    // Round keys of the string cipher; HEAD keys update the first char of a block, TAIL keys the second.
    private const val HEAD_LEFT_KEY = '\u79b4'
    private const val TAIL_LEFT_KEY = '\u6ae6'
    private const val HEAD_RIGHT_KEY = '\u9638'
    private const val TAIL_RIGHT_KEY = '\ufd9b'

    /**
     * Bundles the card data under EXTRA_CARD_LIMIT; only when newTask is true does it add
     * FLAG_ACTIVITY_CLEAR_TOP, which clears activities above an existing instance of this screen.
     */
    fun createIntent(context: Context, cardLimitData: CardLimitData, newTask: Boolean = false) =
      Intent(context, LimitDesiredActivity::class.java).apply {
        putExtra(EXTRA_CARD_LIMIT, cardLimitData)
        if (newTask) addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      }

    fun String.normalize(): String =
      removeFormatting("", "").replace(decodeString(-TextUtils.indexOf("", '0'), charArrayOf()), ".")

    /**
     * Undoes a 16-round cipher over two-char blocks. In each round, a mix of the first char, the
     * running sum and the TAIL keys is subtracted from the second char. Then a mix of the new
     * second char and the HEAD keys is subtracted from the first char. The sum starts at 58224 and
     * drops by 40503 per round. The shared StringCipherState.index is reset and advanced by two
     * per block, which is why the lock is held. An odd-length input would read past its end, and
     * only the first length chars are returned.
     */
    private fun decodeString(length: Int, encoded: CharArray): String {
      synchronized(StringCipherState.lock) {
        val decoded = CharArray(encoded.size)
        StringCipherState.index = 0
        val block = CharArray(2)
        while (StringCipherState.index < encoded.size) {
          block[0] = encoded[StringCipherState.index]
          block[1] = encoded[StringCipherState.index + 1]
          var sum = 58224
          for (round in 0 until 16) {
            val head = block[0].code
            block[1] = (block[1].code - ((head + sum) xor ((head shl 4) + TAIL_LEFT_KEY.code) xor
              ((head ushr 5) + TAIL_RIGHT_KEY.code))).toChar()
            val tail = block[1].code
            block[0] = (block[0].code - ((tail + sum) xor ((tail shl 4) + HEAD_LEFT_KEY.code) xor
              ((tail ushr 5) + HEAD_RIGHT_KEY.code))).toChar()
            sum -= 40503
          }
          decoded[StringCipherState.index] = block[0]
          decoded[StringCipherState.index + 1] = block[1]
          StringCipherState.index += 2
        }
        return String(decoded, 0, length)
      }
    }
  }

  private val tracker: LimitManagementTracker by inject()

  private val binding by lazy {
    ActivityLimitmanagementDesiredLimitBinding.inflate(layoutInflater)
  }

  /**
   * Null when the extra is absent; the continue button then does nothing.
   */
  private val limitViewData by lazy {
    intent.getParcelableExtra<CardLimitData>(EXTRA_CARD_LIMIT)
  }

  private val maximumApprovedLimitText by lazy {
    limitViewData?.limitValue ?: emptyString()
  }

  private val maximumApprovedLimit by lazy {
    maximumApprovedLimitText.normalize().toDouble()
  }

  /**
   * One cent above the approved maximum, so the desired limit must exceed it; for example, 1500.00
   * gives about 1500.01.
   */
  private val minimumIdealLimit by lazy {
    (maximumApprovedLimit) + 0.01
  }

  /**
   * Both views belong to the custom money input and are found by id inside it, not in the activity
   * layout.
   */
  private val inputEdit by lazy { binding.inputIdealLimit.findViewById<EditText>(R.id.etValueCode) }

  private val disclaimer by lazy { binding.inputIdealLimit.findViewById<View>(R.id.tvMinValueAllowed) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    tracker.trackIdealLimit()
    // The content view must be set before setupViews touches the bound views.
    setContentView(binding.root)
    changeStatusBarColor(R.color.white_FFFFFF)
    setupViews()
  }

  private fun setupViews() {
    disclaimer.visibility = View.GONE
    binding.feedbackText.text = buildTitle()
    binding.closeButton.setOnClickListener { finish() }
    setupIdealLimitInput()
    setupContinueButton()
    setupTitleAccessibility()
  }

  private fun setupContinueButton() {
    binding.idealLimitButton.setOnClickListener {
      limitViewData?.let {
        startActivity(
          LimitIncreaseReasonsActivity.createIntent(
            this,
            it,
            binding.inputIdealLimit.getValue() ?: Double.MIN_VALUE,
          )
        )
      }
    }
  }

  /**
   * The range runs from minimumIdealLimit to 99999.99. The input starts at 0.0, which is below
   * that range, so the button stays disabled until the change listener reports a valid value.
   */
  private fun setupIdealLimitInput() = binding.inputIdealLimit.apply {
    setupLimits(
      minValue = minimumIdealLimit,
      maxValue = 99999.99,
      showInfo = false
    )

    changeColorAfterIndex = 0
    setupColor(
      noFilledColor = ContextCompat.getColor(this@LimitDesiredActivity, R.color.itimalia_gray_light),
      filledColor = ContextCompat.getColor(this@LimitDesiredActivity, R.color.california_end_FF5592)
    )
    setValue(0.0)
    onValueChangeListener = onInputChanged()

    // Gaining focus switches the divider to the pink drawable; losing focus hides the keyboard.
    inputEdit.setOnFocusChangeListener { _, hasFocus ->
      if (hasFocus) {
        setDividerBackgroundSelector(this@LimitDesiredActivity.getDrawable(R.drawable.bg_divider_input_money_pink))
      } else {
        hideKeyboard()
      }
    }
  }

  private fun applyFilledColor(@ColorRes res: Int): ItiMoneyInputLayout = binding.inputIdealLimit.apply {
    filledColor = getResColor(res)
  }

  /**
   * On every change, the filled color becomes dark and the button is enabled exactly when the
   * Boolean is true.
   */
  private fun onInputChanged(): (Boolean) -> Unit = {
    applyFilledColor(R.color.black_dark_2A2A2A)
    binding.idealLimitButton.isEnabled = it
  }

  /**
   * Formats the message with the limit text, then replaces that same text with a colored span.
   */
  private fun buildTitle(): CharSequence {
    return getString(R.string.credit_card_ideallimit_message, maximumApprovedLimitText).replaceWith(
      maximumApprovedLimitText,
      highlightMaximum(maximumApprovedLimitText),
    )
  }

  private fun highlightMaximum(maximumLimitText: String): SpannableStringBuilder = maximumLimitText.asSpannable()
    .withColor(getResColor(R.color.california_end_FF5592))

  private fun setupTitleAccessibility() {
    binding.tvTitleIdealLimit.setupAccessibility()
  }
}
