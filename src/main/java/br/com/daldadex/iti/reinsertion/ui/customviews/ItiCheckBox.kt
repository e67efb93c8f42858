/*
 * A custom checkbox that inflates a layout holding an icon text and a description text. Tapping
 * the view flips `checked`, which swaps the icon string and refreshes the accessibility info, then
 * notifies the registered listener. During init, XML attributes set the description, the initial
 * state and whether the description shows.
 */
package br.com.daldadex.iti.reinsertion.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.configTitleAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.elrerix.core.extensions.obtainStyledAttributesView
import com.elrerix.core.extensions.setVisible
import com.elrerix.core.extensions.withAccessibility

class ItiCheckBox @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Lazy, so the lookup waits until first use, which comes after `inflate` in init.
   */
  private val tvIcon by lazy { findViewById<TextView>(R.id.tvIconCheckBox) }

  private val tvDescription by lazy { findViewById<TextView>(R.id.tvCheckBoxDescription) }

  private val enabledIconRes: Int = R.string.icon_check_enable

  private val disabledIconRes: Int = R.string.icon_check_disable

  /**
   * Backing value for `checkBoxDescription`, also used as the accessibility text.
   */
  private var description: String = ""

  private var onCheckChangeListener: ((checked: Boolean) -> Unit)? = null

  var hideDescription: Boolean = false
    set(value) {
      field = value
      tvDescription.setVisible(!value)
    }

  var checked: Boolean = false
    set(value) {
      field = value
      // Setting `checked` from code never calls the listener; only a click does.
      refreshState()
    }

  var checkBoxDescription: String
    get() = description
    set(value) {
      description = value
      tvDescription.text = value
      refreshState()
    }

  init {
    inflate(
      context,
      R.layout.view_iti_checkbox,
      this
    )

    setupAccessibility()
    setupClickListener()
    // Must follow `inflate`, because the property setters write into the inflated TextViews.
    readAttributes(attrs)
  }

  fun setOnCheckChangeListener(onCheckChangeListener: (checked: Boolean) -> Unit) {
    this.onCheckChangeListener = onCheckChangeListener
  }

  private fun setupAccessibility() =
    tvDescription.configTitleAccessibility()

  private fun readAttributes(attrs: AttributeSet?) {
    context.obtainStyledAttributesView(
      attrs,
      R.styleable.ReinsertionCheckBox
    ) {
      // Set before `checked` so that the accessibility state built by `refreshState` already
      // carries the description.
      checkBoxDescription = getString(R.styleable.ReinsertionCheckBox_cbDescription).orEmpty()
      checked = getBoolean(R.styleable.ReinsertionCheckBox_cbIsChecked, false)
      hideDescription = getBoolean(R.styleable.ReinsertionCheckBox_cbHideDescription, false)
    }
  }

  private fun setupClickListener() {
    InstrumentationCallbacks.setOnClickListenerCalled(this) {
      checked = !checked
      // The listener receives the new value, e.g. a tap on an unchecked box passes true.
      onCheckChangeListener?.invoke(checked)
    }
  }

  private fun refreshState() {
    tvIcon.text = getString(
      if (checked) enabledIconRes else disabledIconRes
    )

    updateAccessibilityState()
  }

  /**
   * Announces the view as a CheckBox, with `checked` passed as the selectable state.
   */
  private fun updateAccessibilityState() = withAccessibility(
    className = "android.widget.CheckBox",
    textValue = description,
    isSelectable = checked
  )

  companion object
}
