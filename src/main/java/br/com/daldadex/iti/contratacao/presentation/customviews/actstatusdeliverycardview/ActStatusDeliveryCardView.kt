/*
 * Builds a card that shows one selected status entry, which can expand to the full status list,
 * followed by two fixed information lists. The constructor inflates the layout, marks the status
 * heading for accessibility and fills both information lists. Callers then pass statuses to
 * setupStatusDeliveryCardView, which stores them in the adapter and shows only the entry at
 * selectedIndex. Tapping the arrow switches between that single entry and the whole list, and each
 * switch updates the arrow glyph and its accessibility state. The arrow only responds once
 * setupStatusDeliveryCardView has bound its click listener.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.actstatusdeliverycardview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.presentation.customviews.itiinformationlist.InformationIcon
import br.com.daldadex.iti.contratacao.presentation.customviews.itiinformationlist.InformationItem
import br.com.daldadex.iti.contratacao.presentation.customviews.itiinformationlist.ItiInformationListView
import br.com.daldadex.iti.contratacao.presentation.model.StatusList
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visible
import com.elrerix.ititextviewicon.ItiTextViewIcon

/**
 * Custom view for ACT status and delivery information
 *
 * @deprecated The flow will be kept only until the new one is available in the backend
 */
@Deprecated("The flow will be kept only until the new one is available in the backend")
class ActStatusDeliveryCardView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * These lazy lookups resolve on first access, which must come after the inflate call in init;
   * setupAccessibility is the first to touch them.
   */
  private val statusText: AppCompatTextView by lazy {
    findViewById<View>(R.id.tv_act_delivery_status) as AppCompatTextView
  }

  private val arrowIcon: ItiTextViewIcon by lazy {
    findViewById<View>(R.id.ic_act_delivery_status_arrow) as ItiTextViewIcon
  }

  private val statusRecycler: RecyclerView by lazy {
    findViewById<View>(R.id.rv_act_delivery_status) as RecyclerView
  }

  private val deliveryInfo: ItiInformationListView by lazy {
    findViewById<View>(R.id.act_il_delivery_info) as ItiInformationListView
  }

  private val linkInfo: ItiInformationListView by lazy {
    findViewById<View>(R.id.act_il_link_info) as ItiInformationListView
  }

  private val adapter = AccreditationCardStatusAdapter()

  /**
   * Index into the full status list of the entry shown while collapsed. It must be within the
   * bounds of the list given to setupStatusDeliveryCardView, because showDefaultItem indexes it
   * directly and throws on an empty or shorter list.
   */
  private var selectedIndex = 0

  init {
    inflate(context, R.layout.view_act_status_delivery_card, this)
    setupAccessibility()
    setupInformationLists()
  }

  /**
   * Configures the status delivery cards
   *
   * @param list The list of card status items
   * @param defaultItem The index of the item to show by default
   * @param showLinkInfo Whether to show the link information section
   */
  fun setupStatusDeliveryCardView(
    list: List<StatusList>,
    defaultItem: Int? = null,
    showLinkInfo: Boolean = false
  ) {
    // A null defaultItem keeps the earlier index, so a setup call with 2 followed by one with null
    // still shows entry 2.
    selectedIndex = defaultItem ?: selectedIndex
    adapter.setStatusList(list)
    setupRecyclerView()
    // Resets the arrow to the collapsed glyph so it matches the single entry that
    // setupRecyclerView just submitted.
    updateToggleIcon(
      R.string.itimalia_icon_arrow_down_fill,
      getString(R.string.accreditation_toggle_status_button_accessibility_collapse)
    )
    // Each setup call sets the listener again, and it replaces the previous one.
    bindToggleClick()
    linkInfo.visibility = if (showLinkInfo) View.VISIBLE else View.GONE
  }

  private fun setupRecyclerView() {
    statusRecycler.adapter = adapter
    showDefaultItem()
  }

  private fun bindToggleClick() {
    arrowIcon.setOnClickListener {
      toggleList()
    }
  }

  private fun toggleList() {
    // The expanded state is read from list sizes rather than stored. With 3 statuses, a collapsed
    // view shows 1, and 1 != 3 leads to expanding. With only 1 status, the sizes always match, so
    // every tap re-submits the same single entry.
    val isExpanded = adapter.currentList.size == adapter.getStatusList().size
    if (isExpanded) {
      showDefaultItem()
      updateToggleIcon(
        R.string.itimalia_icon_arrow_down_fill,
        getString(R.string.accreditation_toggle_status_button_accessibility_collapse)
      )
    } else {
      showAllItems()
      updateToggleIcon(
        R.string.itimalia_icon_arrow_up_fill,
        getString(R.string.accreditation_toggle_status_button_accessibility_expand)
      )
    }
  }

  private fun showAllItems() {
    adapter.submitList(adapter.getStatusList())
  }

  private fun showDefaultItem() {
    adapter.submitList(listOf(adapter.getStatusList()[selectedIndex]))
  }

  /**
   * The icon is a string resource shown as glyph text. The state text is announced right away and
   * also set as the state description.
   */
  private fun updateToggleIcon(icon: Int, contentDescription: String) {
    arrowIcon.run {
      setText(icon)
      announceForAccessibility(contentDescription)
      setAccessibility(
        description = getString(R.string.accreditation_toggle_status_button_accessibility),
        className = "android.widget.Button",
        stateDescription = contentDescription,
        actionDescription = getString(R.string.accreditation_toggle_status_button_accessibility)
      )
    }
  }

  /**
   * Sets the collapsed arrow state during construction, before any status list exists.
   */
  private fun setupAccessibility() {
    statusText.setAccessibilityHeading()
    updateToggleIcon(
      R.string.itimalia_icon_arrow_down_fill,
      getString(R.string.accreditation_toggle_status_button_accessibility_collapse)
    )
  }

  /**
   * Sets visibility of the delivery information section
   *
   * @param isVisible Whether to show the delivery information
   */
  fun setDeliveryInfoVisible(isVisible: Boolean) {
    deliveryInfo.visible(isVisible)
  }

  /**
   * Sets the title text for the delivery information list
   *
   * @param text The title to display
   */
  fun setListInfoTittle(text: String) {
    // Replaces the delivery title that setupInformationLists set during construction.
    deliveryInfo.titleText = text
  }

  /**
   * The items here are fixed string resources. Only the visibility of linkInfo changes later,
   * through setupStatusDeliveryCardView.
   */
  private fun setupInformationLists() {
    deliveryInfo.setupInformationList(
      title = deliveryInfo.getString(R.string.accreditation_about_delivery),
      items = buildDeliveryItems()
    )

    deliveryInfo.titleTypeface = R.font.itau_text_regular

    linkInfo.setupInformationList(
      title = linkInfo.getString(R.string.accreditation_machine_link_available),
      items = buildLinkItems()
    )

    linkInfo.titleTypeface = R.font.itau_text_regular
  }

  private fun buildDeliveryItems() = listOf(
    InformationItem(
      icon = InformationIcon.CELLPHONE,
      text = getString(R.string.accreditation_fedex_information)
    ),
    InformationItem(
      icon = InformationIcon.TRUCK,
      text = getString(R.string.accreditation_delivery_time)
    )
  )

  private fun buildLinkItems() = listOf(
    InformationItem(
      icon = InformationIcon.STORE_OUTLINE,
      text = getString(R.string.accreditation_machine_link_available_desc)
    )
  )
}
