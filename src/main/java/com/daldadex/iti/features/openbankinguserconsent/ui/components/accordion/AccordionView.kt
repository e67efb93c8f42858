/*
 * A custom LinearLayoutCompat that builds a consent accordion: a parent row with a title, an icon,
 * an arrow and a three-state checkbox, above a RecyclerView of children driven by
 * AccordionAdapter. setAccordion fills the views and the childrenById map. After that, the adapter
 * reports each child change back, and the map and the parent checkbox are updated from all
 * children. A click on the parent checkbox pushes its new value to the adapter and to every map
 * entry. The parent callbacks fire whenever the checkbox's checked value changes, including
 * changes made by code.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.components.accordion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.core.extensions.applyDefaultAccessibility
import com.daldadex.iti.core.extensions.getFormattedStringById
import com.daldadex.iti.core.extensions.getStringById
import com.daldadex.iti.core.extensions.setAccessibilityDescription
import com.daldadex.iti.core.extensions.setupAccessibility
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.ui.components.accordion.AccordionStatus.DISABLE
import com.daldadex.iti.features.openbankinguserconsent.ui.components.accordion.AccordionStatus.ENABLE
import com.daldadex.iti.features.openbankinguserconsent.ui.components.accordion.AccordionStatus.INDETERMINATE
import com.daldadex.iti.features.openbankinguserconsent.ui.components.accordion.ext.extendTouchArea
import com.daldadex.iti.features.openbankinguserconsent.ui.components.accordion.ext.setMinTouchSize

class AccordionView(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayoutCompat(context, attributeSet) {

    /**
     * Latest known state of each child, keyed by child id; parentStatus and the areAll checks read
     * only this map, never the adapter.
     */
    private val childrenById: MutableMap<Int, AccordionChild> = mutableMapOf()
    /**
     * A true value makes the next toggleExpanded call show the list, and false makes it hide it;
     * it starts true.
     */
    private var expanded: Boolean = true
    private var onCheckedParent: (() -> Unit)? = null
    private var onUncheckParent: (() -> Unit)? = null
    /**
     * Lazy, so findViewById runs on first use, which init only allows after inflateLayout has
     * added the views.
     */
    private val accordionView by lazy { findViewById<CardView>(R.id.accordionView) }
    private val accordionIcon by lazy { findViewById<AppCompatTextView>(R.id.parentIcon) }
    private val accordionRecyclerView by lazy { findViewById<RecyclerView>(R.id.accordionChild) }
    private val parentArrow by lazy { findViewById<AppCompatTextView>(R.id.accordionParentArrow) }
    private val parentTitle by lazy { findViewById<AppCompatTextView>(R.id.accordionParentTitle) }
    private val parentCheckbox by lazy { findViewById<AppCompatCheckBox>(R.id.accordionParentCheckbox) }
    private val accordionAdapter by lazy { AccordionAdapter() }
    /**
     * Read on every access, so the accessibility texts follow the current title.
     */
    private val parentTitleText: String get() = parentTitle.text.toString()
    private val selectedAllDescription: String
        get() = getFormattedStringById(
            R.string.accessibility_state_selected_all_types,
            parentTitleText
        )
    private val collapsedDescription: String
        get() = getFormattedStringById(
            R.string.accessibility_state_collected_data,
            parentTitleText
        )

    /**
     * For example, two children with one checked gives INDETERMINATE. It throws through require
     * when no children are loaded.
     */
    val parentStatus: AccordionStatus
        get() = when {
            areAllChildrenChecked() -> ENABLE
            areAllChildrenUnchecked() -> DISABLE
            else -> INDETERMINATE
        }

    /**
     * inflateLayout must stay first, because every later step touches lazily looked-up views that
     * exist only after inflation.
     */
    init {
        inflateLayout()
        setupAccordionAdapter()
        setupTitleAccessibility()
        setupParentArrow()
        setupParentCheckbox()
        setupRecyclerView()
    }

    fun setOnCheckedChild(onCheckedChild: ((AccordionChild) -> Unit)?) =
        accordionAdapter.setOnCheckedChild(onCheckedChild)

    fun setOnUncheckChild(onCheckedChild: ((AccordionChild) -> Unit)?) =
        accordionAdapter.setOnUncheckedChild(onCheckedChild)

    fun setOnCheckedParent(onCheckedParent: (() -> Unit)?) {
        this.onCheckedParent = onCheckedParent
    }

    fun setOnUncheckParent(onUncheckParent: (() -> Unit)?) {
        this.onUncheckParent = onUncheckParent
    }

    /**
     * Setting isChecked may fire the checked-change listener and the parent callbacks. addChildren
     * then overwrites the drawable from the children's status, so an empty children list makes
     * this call throw.
     */
    fun setAccordion(accordion: Accordion) {
        parentTitle.text = accordion.title
        accordionIcon.text = accordion.icon
        parentCheckbox.isChecked = accordion.isChecked
        accordionAdapter.children = accordion.children
        addChildren(accordion.children)
        refreshAccessibility()
    }

    fun setOnAccordionChildArrowClick(onChildArrowClick: ((position: Int) -> Unit)?) {
        // A lambda is always installed; with a null argument it does nothing.
        accordionAdapter.setOnChildArrowClick { onChildArrowClick?.invoke(it) }
    }

    /**
     * Verifica se todos os componentes estão marcados
     */
    fun areAllChildrenChecked(): Boolean {
        // Fails with IllegalArgumentException carrying the localized message, so callers must load
        // children through setAccordion first.
        require(childrenById.isNotEmpty()) { getStringById(R.string.accordion_child_is_necessary) }

        return childrenById.all { it.value.isChecked }
    }

    /**
     * Verifica se todos os componentes estão desmarcados
     */
    fun areAllChildrenUnchecked(): Boolean {
        require(childrenById.isNotEmpty()) { getStringById(R.string.accordion_child_is_necessary) }

        return childrenById.all { it.value.isChecked.not() }
    }

    private fun refreshAccessibility() {
        updateCheckboxAccessibility()
        updateArrowAccessibility()
    }

    /**
     * Each (id, child) pair from the adapter replaces that map entry, and the parent state is
     * recomputed from all entries.
     */
    private fun setupAccordionAdapter() = accordionAdapter.setOnChildChanged { addChild(it) }

    private fun inflateLayout() {
        LayoutInflater
            .from(context)
            .inflate(R.layout.accordion_view, this, true)
    }

    private fun setupTitleAccessibility() {
        parentTitle.setupAccessibility(isHeading = true)
    }

    private fun setupParentArrow() {
        parentArrow.setOnClickListener { toggleExpanded() }
        parentArrow.setupAccessibility(className = "android.widget.Button")
        parentArrow.extendTouchArea(accordionView)
    }

    private fun setupParentCheckbox() {
        parentCheckbox.applyDefaultAccessibility()
        parentCheckbox.setMinTouchSize(size = 48)

        // This also runs on changes made by code in setAccordion, setParentState and
        // setParentIndeterminate. It resets the drawable to the selector, which those methods then
        // overwrite.
        parentCheckbox.setOnCheckedChangeListener { _, isChecked ->
            invokeParentCallback(isChecked)
            parentCheckbox.buttonDrawable =
                ContextCompat.getDrawable(parentCheckbox.context, R.drawable.selector_parent_accordion_checkbox)
        }

        // CompoundButton toggles before calling the click listener, so isChecked is already the
        // new value. From the indeterminate look, where isChecked is false, a click checks every
        // child.
        parentCheckbox.setOnClickListener {
            setAllChildrenChecked(parentCheckbox.isChecked)
            parentCheckbox.announceForAccessibility(selectedAllDescription)
        }
    }

    private fun invokeParentCallback(isChecked: Boolean) = when {
        isChecked -> onCheckedParent?.invoke()
        else -> onUncheckParent?.invoke()
    }

    private fun updateCheckboxAccessibility() =
        parentCheckbox.setAccessibilityDescription(selectedAllDescription)

    private fun updateArrowAccessibility() =
        parentArrow.setAccessibilityDescription(collapsedDescription)

    /**
     * The map is updated directly with copies rather than waiting for adapter reports. No
     * recompute is needed, because the checkbox already shows the chosen state.
     */
    private fun setAllChildrenChecked(allChecked: Boolean) {
        accordionAdapter.setAllChecked(allChecked)
        childrenById.putAll(
            childrenById.mapValues { it.value.copy(isChecked = allChecked) }
        )
    }

    /**
     * Collapsed branch first: it shows the list, flips the arrow up and announces the expanded
     * text. The other branch hides the list and restores the collapsed text.
     */
    private fun toggleExpanded() {
        when {
            expanded -> {
                parentArrow.text = getStringById(R.string.itimalia_icon_arrow_up)
                accordionRecyclerView.visibility = View.VISIBLE
                val selectedAllDescription = getFormattedStringById(
                    R.string.accessibility_state_expanded_data,
                    parentTitleText
                )
                parentArrow.contentDescription = selectedAllDescription
                parentArrow.announceForAccessibility(selectedAllDescription)
                // Moves directional focus into the child checkboxes while the list is shown; the
                // other branch points it back to the parent checkbox.
                parentArrow.nextFocusRightId = com.daldadex.iti.features.openbankinguserconsent.R.id.childCheckbox
                expanded = false
            }

            else -> {
                parentArrow.text = getStringById(R.string.itimalia_icon_arrow_down)
                accordionRecyclerView.visibility = View.GONE

                val selectedAllDescription = getFormattedStringById(
                    R.string.accessibility_state_collected_data,
                    parentTitleText
                )
                parentArrow.contentDescription = selectedAllDescription
                parentArrow.announceForAccessibility(selectedAllDescription)
                parentArrow.nextFocusRightId = com.daldadex.iti.features.openbankinguserconsent.R.id.accordionParentCheckbox
                expanded = true
            }
        }
    }

    private fun setupRecyclerView() {
        // Item changes are treated as not resizing the RecyclerView.
        accordionRecyclerView.setHasFixedSize(true)
        accordionRecyclerView.adapter = accordionAdapter
    }

    private fun addChild(pair: Pair<Int, AccordionChild>) {
        childrenById[pair.first] = pair.second
        updateParentCheckState()
    }

    /**
     * Both checks are safe here, since addChild has just put at least one entry in the map. An
     * all-checked map wins first, so a single checked child gives ENABLE.
     */
    private fun updateParentCheckState() {
        when {
            areAllChildrenChecked() -> {
                setParentState(true, ENABLE)
            }

            areAllChildrenUnchecked() -> {
                setParentState(false, DISABLE)
            }

            else -> setParentIndeterminate()
        }
    }

    /**
     * Mixed children show as unchecked plus the indeterminate drawable, so the next click checks
     * all of them.
     */
    private fun setParentIndeterminate() {
        parentCheckbox.isChecked = false
        parentCheckbox.buttonDrawable = ContextCompat.getDrawable(context, INDETERMINATE.resourceId)
    }

    private fun setParentState(isChecked: Boolean, accordionStatus: AccordionStatus) {
        // isChecked must be set before the drawable, because its listener resets the drawable to
        // the selector. The reverse order would lose the status drawable.
        parentCheckbox.isChecked = isChecked
        parentCheckbox.buttonDrawable = ContextCompat.getDrawable(context, accordionStatus.resourceId)
    }

    /**
     * Existing entries are cleared, so ids from an earlier setAccordion call do not stay in the map.
     */
    private fun addChildren(children: List<AccordionChild>) {
        childrenById.clear()
        children.forEach {
            childrenById[it.id] = it
        }
        // Only the drawable follows the children here. isChecked keeps the value from
        // accordion.isChecked, and no callbacks fire from this line.
        parentCheckbox.buttonDrawable = ContextCompat.getDrawable(context, parentStatus.resourceId)
    }

    companion object
}
