package br.com.daldadex.iti.feature.temp.views.textwatcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toAccessibilityText

/**
 * Escuta mudanças em um [EditText] para anunciar o valor que foi removido através das teclas `Backspace`, `Apagar` ou
 * mesmo através de seleção e deleção com o teclado.
 *
 * @param maskChars listagem de caracteres que compõem a máscara, sendo ignorados.
 */
class AccessibleTextWatcher(
    private val editText: EditText,
    private val maskChars: String = ""
) : TextWatcher {

  private var enabled = false

  private var previousText: String = ""
  private var currentText: String = ""

  /**
   * Habilita ou desabilita essa classe.
   *
   * Um editText pode ter vários formatos a partir de uma máscara. Um exemplo seria utilizar uma máscara para preencher
   * `hh:mm`, mas inicialmente um editText vazio já mostra `00:00`.
   */
  fun setEnabled(enabled: Boolean) {
    this.enabled = enabled
  }

  override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
    previousText = filterMaskChars(text.subSequence(start, count + start).toString())
  }

  override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
    currentText = filterMaskChars(text.subSequence(start, count + start).toString())
  }

  override fun afterTextChanged(editable: Editable) {
    if (currentText.length <= previousText.length) {
      val deletedText = previousText.removePrefix(currentText)
      if (!containsMaskChar(deletedText) && deletedText.isNotEmpty()) {
        editText.announceForAccessibility("${deletedText.toAccessibilityText()} excluído")
      }
    }
  }

  private fun containsMaskChar(value: String): Boolean {
    return enabled && value.length <= 1 && maskChars.contains(value)
  }

  /**
   * Remove os caracteres que fazem parte da máscara para não serem escutados ao serem anunciados através do talkback.
   */
  private fun filterMaskChars(value: String): String {
    return if (enabled) {
      val result = StringBuilder()
      for (currentChar in value) {
        if (maskChars.indexOf(currentChar) < 0) result.append(currentChar)
      }
      result.toString()
    } else {
      value
    }
  }

  companion object

}
