/*
 * Card-style selectable row with a radio selector, icon, title, optional subtitle, an arrow, and
 * an information icon that shows a hint. The constructor inflates the layout, applies the XML
 * attributes for title, subtitle, arrow direction, selector visibility and icon, and routes
 * touches to the selector. The checked state lives in the radio button. toggleCheck and the
 * onToggleCheck listener both rebuild the selector container's accessibility description from it.
 * available and unavailable switch between an enabled selector with full icon alpha and a disabled
 * selector with a dimmed icon, subtitle and information hint.
 */
package br.com.daldadex.iti.feature.presentation.components.selectable

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import br.com.daldadex.iti.openbankinguserconsent.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isTalkBackEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibilityDelegate
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showHint
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visibleOrGone
import br.com.daldadex.widgets.hintview.Hint

import com.daldadex.ids.components.radioButton.IdsRadioButton

private const val ON_HIDDEN_CHECKBOX_LIMIT_AREA_TOUCH = 1.0
private const val ON_SHOW_CHECKBOX_LIMIT_AREA_TOUCH = 0.85

class SelectableView : CardView {

  /**
   * Property initializers, including the lazy view delegates, run before this body; each lookup
   * succeeds because it is first read only after the inflate call below.
   */
  constructor(
    context: Context,
    attrs: AttributeSet? = null
  ) : super(context, attrs) {
    LayoutInflater.from(context).inflate(R.layout.opbc_selectable_view, this, true)
    // The typed array is read inside apply and recycled as the last step; no attribute may be read
    // after recycle.
    context.obtainStyledAttributes(attrs, R.styleable.SelectableView).apply {
      setTitle(getString(R.styleable.SelectableView_selectableTitle).orEmpty())

      // The subtitle view is made visible only for a non-empty attribute; otherwise the visibility
      // from the layout is left as is.
      getString(R.styleable.SelectableView_selectableSubtitle).orEmpty().takeIf { it.isNotEmpty() }
        ?.run {
          selectableSubtitle.visibility = View.VISIBLE
          selectableSubtitle.text = this
        }
      // The integer is used as an enum ordinal and defaults to BOTTOM; the matching direction text
      // becomes the arrow's text.
      getInteger(
        R.styleable.SelectableView_arrowDirection, SelectableArrowDirection.BOTTOM.ordinal
      ).run {
        selectableArrow.text = SelectableArrowDirection.values()[this].direction
      }
      // With the selector shown (the default), touches on the left 85% of the container go to the
      // selector. With it hidden, touches on the whole card go to the container.
      getBoolean(
        R.styleable.SelectableView_showCheckbox, true
      ).run {
        if (this) {
          showCheckbox()
          expandViewHitArea(selectableContainer, selectableSelector, .85)
        } else {
          hideCheckbox()
          expandViewHitArea(this@SelectableView, selectableContainer, 1.0)
        }
      }

      // Falls back to the placeholder drawable when no icon attribute is given.
      selectableIcon.setImageResource(
        getResourceId(
          R.styleable.SelectableView_selectableIcon, R.drawable.opbc_ic_selectable_placeholder
        )
      )

      selectableIconInformation.setupAccessibilityDelegate()
      recycle()
    }
  }

  /**
   * Picks the selected or unselected string resource from the radio button state and formats it
   * with the current title text.
   */
  fun getDescriptionForAccessibility() =
    if (selectableSelector.isChecked)
      getString(
        R.string.opbc_select_institution_state_selected,
        selectableTitle.text
      )
    else
      getString(
        R.string.opbc_select_institution_state_unselected,
        selectableTitle.text
      )

  private val selectableIcon: AppCompatImageView by lazy { findViewById(R.id.selectableIcon) }
  private val selectableSelectorContainer: FrameLayout by lazy { findViewById(R.id.selectableSelectorContainer) }
  private val selectableSelector: IdsRadioButton by lazy { findViewById(R.id.selectableSelector) }
  private val selectableTitle: AppCompatTextView by lazy { findViewById(R.id.selectableTitle) }
  private val selectableSubtitle: AppCompatTextView by lazy { findViewById(R.id.selectableSubtitle) }
  private val selectableArrow: AppCompatTextView by lazy { findViewById(R.id.selectableArrow) }
  private val selectableContainer: ConstraintLayout by lazy { findViewById(R.id.selectableContainer) }
  private val selectableTitleContainer: ConstraintLayout by lazy { findViewById(R.id.selectableTitleContainer) }
  private val selectableIconInformation: AppCompatTextView by lazy { findViewById(R.id.selectableIconInformation) }
  /**
   * Set on each information icon click to the hint just shown, so it can be dismissed later.
   */
  private var hintTooltip: Hint? = null

  /**
   * Unlike setDefaultCheck, this also rebuilds the selector container's accessibility description
   * to match the new state.
   */
  fun toggleCheck(isCheck: Boolean) {
    selectableSelector.isChecked = isCheck
    setupAccesibility()
  }

  fun isCheck(): Boolean =
    selectableSelector.isChecked

  /**
   * Replaces the change listener with a no-op instead of clearing it.
   */
  fun removeListenerSelectableCheckbox() {
    selectableSelector.setOnRadioButtonChangedListener { _, _ -> }
  }

  /**
   * The old listener is swapped for a no-op before the initial state is applied, so a change
   * notification raised by that step reaches nothing. The new listener then keeps the
   * accessibility text in sync and forwards each change to the caller.
   */
  fun onToggleCheck(isCheck: Boolean, listener: (isChecked: Boolean) -> Unit) =
    this.run {
      removeListenerSelectableCheckbox()
      toggleCheck(isCheck)
      selectableSelector.setOnRadioButtonChangedListener { _, isChecked ->
        toggleCheck(isChecked)
        listener.invoke(isChecked)
      }
    }

  /**
   * The arrow's content description is rebuilt from the title each time, so it follows title
   * changes.
   */
  fun setTitle(title: String) {
    selectableTitle.text = title
    selectableArrow.contentDescription = getString(
      R.string.opbc_select_institution_details_button_acs, title
    )
  }

  /**
   * Returns an empty string when the selector has no content description.
   */
  fun getCheckboxContentDescription(): String = selectableSelector.contentDescription?.toString().orEmpty()
  fun setCheckboxContentDescription(description: String) {
    selectableSelector.contentDescription = description
  }

  /**
   * Sets the radio button state without refreshing the accessibility text.
   */
  fun setDefaultCheck(check: Boolean) = selectableSelector.setChecked(check)
  fun setIcon(@DrawableRes iconResourceId: Int) {
    // Zero or negative resource ids are ignored, and the current drawable stays.
    if (iconResourceId > 0)
      selectableIcon.setImageDrawable(ContextCompat.getDrawable(context, iconResourceId))
  }

  fun getIcon(): AppCompatImageView = selectableIcon
  fun getDrawableIcon() : Drawable = getIcon().drawable

  fun setSubtitle(subtitle: String) {
    selectableSubtitle.text = subtitle
    // An empty subtitle hides the view with GONE.
    selectableSubtitle.visibleOrGone(subtitle.length > 0)
  }


  fun getSubtitle(): String = selectableSubtitle.text.toString()

  /**
   * A click reports the row's texts only when the row is checked. An unchecked row reports a
   * default Selectable with empty texts and false.
   */
  fun onArrowClick(listener: (renewSelectable: Selectable) -> Unit) {
    selectableArrow.apply {
      setOnClickListener {
        if (selectableSelector.isChecked) {
          val title = selectableTitle.text.toString()
          val subtitle = selectableSubtitle.text.toString()
          val isChecked = selectableSelector.isChecked

          listener.invoke(Selectable(title, subtitle, isChecked))
        } else
          listener.invoke(Selectable())
      }
      // Uses the title at the time of this call; a later setTitle overwrites this description.
      setupAccessibilityDelegate()
      contentDescription = getString(
        R.string.opbc_select_institution_details_button_acs, selectableTitle.text
      )
    }
  }

  /**
   * Each click shows a new hint with the given message and style and keeps it in hintTooltip. With
   * TalkBack on, the click also reads the message aloud and lets the container's accessibility
   * delegate dismiss the hint.
   */
  fun onIconInformationClick(
    messageHint: String,
    styleResId: Int = R.style.OPBCUserBankAlertHint
  ) {
    selectableIconInformation.apply {
      setOnClickListener {
        hintTooltip = showHint(
          messageHint, styleResId
        )
        if (context.isTalkBackEnabled()) {
          announceForAccessibility(messageHint)
          hideTooltipOutsideTalkBackFocus()
        }
      }
    }
  }

  private fun hideTooltipOutsideTalkBackFocus() {
    // The callback ignores its three arguments and only dismisses the stored hint if it is still
    // showing.
    selectableContainer.setupAccessibilityDelegate { _, _, _ ->
      if (hintTooltip?.isShowing() == true)
        hintTooltip?.dismiss()
    }
  }

  fun changeArrowDirection(direction: SelectableArrowDirection) {
    selectableArrow.text = direction.direction
  }

  fun isCheckboxEnable(): Boolean = selectableSelector.isEnabled

  /**
   * True for both VISIBLE and INVISIBLE; only GONE counts as hidden.
   */
  fun isCheckboxVisible(): Boolean = selectableSelector.visibility != GONE

  fun showCheckbox() {
    selectableSelector.visibility = View.VISIBLE
  }

  fun hideCheckbox() {
    selectableSelector.visibility = View.GONE
  }

  fun showArrow() {
    selectableArrow.visibility = View.VISIBLE
  }

  fun hideArrow() {
    selectableArrow.visibility = View.GONE
  }

  fun hideSubTitle() {
    selectableSubtitle.visibility = View.GONE
  }

  fun isIconInformationVisible(): Boolean =
    selectableIconInformation.visibility == View.VISIBLE

  fun showSelectableIconInformation() {
    selectableIconInformation.visibility = View.VISIBLE
  }

  fun hideSelectableIconInformation() {
    selectableIconInformation.visibility = View.GONE
  }

  fun getContentDescriptionSelectableIconInformation(): String =
    selectableIconInformation.contentDescription?.toString().orEmpty()

  fun setContentDescriptionSelectableIconInformation(message: String) {
    selectableIconInformation.contentDescription = message
  }

  /**
   * Expands the hit area of [child] based on the hit rect of [parent].
   * @param [parent] is the view that receives the touch delegate.
   * @param [child] is to change the target view.
   * @param [limitTouchArea] is to change the touch size area.
   *
   * expandViewHitArea(selectableContainer, selectableSelector, .85) will increase the width to 85% of the parent view.
   */
  private fun expandViewHitArea(parent: View, child: View, limitTouchArea: Double) {
    // Posted so the hit rects are read after the views have been laid out and have real sizes.
    parent.post {
      val parentHitBox = Rect()
      val childHitBox = Rect()
      parent.getHitRect(parentHitBox)

      child.getHitRect(childHitBox)

      // The child's own hit rect is overwritten. The delegate area starts at the parent's top-left
      // corner, spans limitTouchArea of the parent's width and takes its full height. Example: a
      // 400 by 120 parent with .85 gives the rect from 0,0 to 340,120.
      childHitBox.left = MIN_HIT_AREA
      childHitBox.top = MIN_HIT_AREA
      childHitBox.right = (parentHitBox.width() * limitTouchArea).toInt()
      childHitBox.bottom = parentHitBox.height()

      // A parent holds one touch delegate, so this replaces any earlier one; touches inside the
      // rect are forwarded to the child.
      parent.touchDelegate = TouchDelegate(childHitBox, child)
    }
  }

  /**
   * Reverses the selector and icon changes made by unavailable; the subtitle and content
   * descriptions it set stay as they are.
   */
  fun available() {
    enableCheckBox()
    hideSelectableIconInformation()
    setAlphaIcon(ALPHA_ICON_ENABLE)
  }

  /**
   * Dims the icon to 0.4 alpha, disables the selector and shows the information icon with the
   * given texts.
   */
  fun unavailable(
    subTitle: String,
    iconInformation: String,
    contentDescriptionCheckBox: String,
    contentDescriptionIconInformation: String
  ) {
    setAlphaIcon(ALPHA_ICON_DISABLE)
    disableSelectableCheckboxAndSetInformationSelectableView(
      subTitle,
      iconInformation,
      contentDescriptionCheckBox,
      contentDescriptionIconInformation
    )
  }

  fun disableSelectableCheckboxAndSetInformationSelectableView(
    subTitle: String,
    iconInformation: String,
    contentDescriptionCheckBox: String,
    contentDescriptionIconInformation: String
  ) {
    disableCheckbox()
    setInformationSelectableView(
      subTitle,
      iconInformation,
      contentDescriptionCheckBox,
      contentDescriptionIconInformation
    )
  }

  private fun enableCheckBox() {
    selectableSelector.isEnabled = true
  }

  fun disableCheckbox() {
    selectableSelector.isEnabled = false
  }

  /**
   * The hint shown on an information icon click uses the default hint style; an empty subTitle
   * hides the subtitle.
   */
  fun setInformationSelectableView(
    subTitle: String,
    iconInformation: String,
    contentDescriptionCheckBox: String,
    contentDescriptionIconInformation: String
  ) {
    showSelectableIconInformation()
    setSubtitle(subTitle)
    onIconInformationClick(iconInformation)
    setCheckboxContentDescription(contentDescriptionCheckBox)
    setContentDescriptionSelectableIconInformation(contentDescriptionIconInformation)
  }

  fun setAlphaIcon(value: Float) {
    selectableIcon.alpha = value
  }

  /**
   * Gives the container a content description and marks it as a Button with the same state text,
   * so both match the checked state.
   */
  private fun setupAccesibility(){
    selectableSelectorContainer.contentDescription = getDescriptionForAccessibility()
    selectableSelectorContainer.setAccessibility(
      className = "android.widget.Button",
      contentDescription = getDescriptionForAccessibility(),
      action = 16
    )
  }

  /**
   * Reads out the current selected or unselected text without changing any state.
   */
  fun annouceSelectorDescription(){
    selectableSelectorContainer.announceForAccessibility(getDescriptionForAccessibility())
  }

  /**
   * Hands the icon view itself to the given function.
   */
  fun setupSelectableIcon(func: (AppCompatImageView) -> Unit){
    func(selectableIcon)
  }

  fun getSelectableTitleContainerView() = selectableTitleContainer

  companion object {
    /**
     * Left and top edge of every delegated touch rect; the two alpha values are used by
     * unavailable and available.
     */
    const val MIN_HIT_AREA = 0
    const val ALPHA_ICON_DISABLE = 0.4f
    const val ALPHA_ICON_ENABLE = 1.0f
  }
}
