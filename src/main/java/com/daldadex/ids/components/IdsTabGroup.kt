package com.daldadex.ids.components

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.daldadex.ids.components.animation.AnimationConstants
import com.daldadex.ids.components.ids_tab_group.R
import crypto.DecodeState3

/**
 * IdsTabGroup is a layout container for displaying a set of tabs.
 *
 * Tabs can be added programmatically by calling addTab() and removed by calling removeTab().
 * The tabs scroll horizontally; clicking on a tab selects it and scrolls it to the center.
 */
class IdsTabGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.idsTabGroupStyle,
    defStyleRes: Int = R.style.Ids_TabGroup_Default,
) : HorizontalScrollView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Gets the currently selected index or -1 if no tab is currently selected
     * @return The selected tab index
     */
    var selectedIndex = -1
        set(value) {
            // A negative previous index gives no old tab, so the first assignment only stores the
            // value. It does not mark any tab or notify the listener.
            val currentSelectedTab = when {
                field < 0 -> null
                // The old index can equal the list size after the selected last tab is removed.
                // For example, with tabs 0..3, tab 3 selected and tab 3 removed, the size drops to
                // 3 and the index moves to 2. Tab 2 is then used as both the old and the new tab.
                field == allTabs.size -> allTabs[value]
                field >= 0 -> allTabs[field]
                else -> allTabs[value]
            }
            // Setting -1 skips marking and the listener. Reassigning the same index still re-marks
            // the tab, moves the indicator and notifies the listener.
            if (value >= 0 && currentSelectedTab != null) {
                onTabSelectionChanged(currentSelectedTab, allTabs[value])
                onTabChangeListener?.onTabChanged(this, value)
            }
            // The field is written after the callbacks, so during onTabChanged the getter still
            // returns the previous index.
            field = value
        }

    @get:StyleRes
    var tabItemStyle = 0
    private var tabItemMarginStart = 0

    private val allTabs = mutableListOf<IdsTabItem>()

    /**
     * This is the same list instance as allTabs, so it reflects later adds and removals.
     * Reassigning it does not change the group's tabs.
     */
    var tabs: List<IdsTabItem> = allTabs

    private val tabContainer = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
    }
    private val outerLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
    }
    private lateinit var slidingTabIndicator: IdsSlidingTabIndicator

    var onTabChangeListener: OnTabChangeListener? = null

    init {
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.IdsTabGroup, defStyleAttr, defStyleRes)
        readStyledAttributes(attributes)
    }

    /**
     * Public method to enable/disable a tab.
     *
     * If the tab is the selected one, selects the first enabled tab.
     * If there are no enabled tabs, sets visibility of slidingTabIndicator to gone.
     *
     * @param enabled enable/disable tab
     * @param index   tab position
     */
    fun setTabEnabled(enabled: Boolean, index: Int) {
        allTabs[index].isEnabled = enabled

        if (selectedIndex == index) {
            // Posted, so reselection runs after this call returns. It picks the leftmost enabled
            // tab, which can move the selection even when the selected tab is being enabled.
            post { selectFirstEnabledTab() }
        }
    }

    /**
     * Adds a new tab with the given parameters to the end of the tab group list.
     * @param tab view object which is added to the tab group
     */
    fun addTab(tab: IdsTab) {
        val newTab = createTabItem(tab)
        addTabItem(newTab)
    }

    /**
     * Removes an existing tab by a given index number.
     *
     * All tabs that follow the removed tab are shifted to one index earlier.
     * @param index number identifies a tab
     */
    fun removeTab(index: Int) {
        when {
            // Only the upper bound is checked here.
            index < allTabs.size -> {
                tabContainer.removeViewAt(index)
                allTabs.removeAt(index)
                // Keeps each tab's stored index equal to its position after the shift.
                reindexTabs()

                // The posted reselection runs after the synchronous decrement below and overrides
                // its result.
                if (selectedIndex == index) tabContainer.post { selectFirstEnabledTab() }

                // if the selected tab or a tab before it was removed, the selection moves one tab back
                if (selectedIndex >= index) selectPreviousTab()
            }
            else -> throw IndexOutOfBoundsException(resources.getString(R.string.index_out_of_bounds))
        }
    }

    private fun addTabItem(tabItem: IdsTabItem) {
        // addView must come first: the container assigns the LinearLayout params that
        // applyTabMargin casts.
        tabContainer.addView(tabItem)
        // Runs before the tab is appended to allTabs, so the first tab gets no start margin.
        applyTabMargin(tabItem)

        bindClickListener(tabItem)

        // The list size before appending equals the tab's position.
        tabItem.setIndex(allTabs.size)
        allTabs.add(tabItem)
        if (tabItem.isEnabled && selectedIndex < 0) {
            selectedIndex = tabItem.getIndex()
            // The first assignment from -1 marks nothing. Reassigning the same index after a post
            // marks the tab, sizes the indicator from laid-out bounds, and notifies the listener.
            post { selectedIndex = selectedIndex }
        }
    }

    /**
     * Selects first enabled tab from the left.
     *
     * Sets selectedIndex to the index of the selected tab or to '-1' if there is no enabled tabs.
     */
    private fun selectFirstEnabledTab() {
        allTabs.forEachIndexed { index, tabItem ->
            when {
                tabItem.isEnabled -> {
                    slidingTabIndicator.setVisibility(true)
                    // With no current selection, the new tab is passed as both old and new.
                    onTabSelectionChanged(
                        currentTabSelected = if (selectedIndex < 0) allTabs[index] else allTabs[selectedIndex],
                        newTabSelected = allTabs[index]
                    )
                    selectedIndex = index
                    return
                }
            }
        }
        // No enabled tab remains, so the selection is cleared and the indicator hidden.
        selectedIndex = -1
        slidingTabIndicator.setVisibility(false)
    }

    /**
     * Unmarks a currently selected tab, marks a newly selected tab and moves sliding tab line
     * @param currentTabSelected old tab selection
     * @param newTabSelected    new tab selection
     */
    private fun onTabSelectionChanged(currentTabSelected: IdsTabItem, newTabSelected: IdsTabItem) {
        // Old is cleared before new is set, so the tab stays selected when both are the same tab.
        currentTabSelected.isSelected = false
        newTabSelected.isSelected = true

        slidingTabIndicator.updateForSelection(currentTabSelected, newTabSelected)
    }

    /**
     * Updates index for all existing tabs.
     * Should be called any time when new tabs are added /removed.
     */
    private fun reindexTabs() {
        allTabs.forEachIndexed { index, tabItem -> tabItem.setIndex(index) }
    }

    /**
     * moves the selection to the previous tab
     */
    private fun selectPreviousTab() {
        // Goes through the setter, so the listener receives the decremented index.
        selectedIndex--
    }

    /**
     * reads styled attributes
     *
     * @param attributes [TypedArray] retrieved from the obtainStyledAttributes method in
     * the init block
     */
    private fun readStyledAttributes(attributes: TypedArray) {
        with(attributes) {
            // Must run before recycle, because setupViews reads the slider style from the same
            // array.
            setupViews(this)
            tabItemStyle =
                getResourceId(R.styleable.IdsTabGroup_ids_tg_tabItemStyle, 0)
            tabItemMarginStart = getDimensionPixelSize(
                R.styleable.IdsTabGroup_ids_tg_tabItemMarginStart,
                0
            )
            // The array must not be read after this.
            recycle()
        }
    }

    /**
     * Adds the tab container and the sliding tab indicator to the layout
     *
     * @param attributes styled attributes of the tab group
     */
    private fun setupViews(attributes: TypedArray) {
        // The superclass addView is used because this class's addView overloads accept only
        // IdsTabItem. The scroll view's single child is outerLayout.
        super.addView(outerLayout, 0, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        outerLayout.addView(tabContainer, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))

        with(attributes) {
            val sliderStyle = getResourceId(
                R.styleable.IdsTabGroup_ids_tg_slidingTabIndicatorStyle,
                R.style.Ids_SlidingTabIndicator_Default
            )
            slidingTabIndicator = IdsSlidingTabIndicator(context, style = sliderStyle)
            // Index 1 places the indicator below the tab row.
            outerLayout.addView(slidingTabIndicator, 1, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    private fun bindClickListener(tabItem: IdsTabItem) {
        tabItem.setOnClickListener {
            // The position is looked up at click time rather than captured when the listener is
            // bound.
            selectedIndex = allTabs.indexOf(tabItem)
            scrollToSelectedTab()
        }
    }

    /**
     * set margin from start attribute, if it isn't first tab
     * @param tabItem the tab which is added to the TabGroup
     */
    private fun applyTabMargin(tabItem: IdsTabItem) {
        if (allTabs.isNotEmpty()) {
            (tabItem.layoutParams as ViewGroup.MarginLayoutParams)
                .marginStart = tabItemMarginStart
        }
    }

    /**
     * converts IdsTab into IdsTabItem
     * @param tab object which has defines tab parameters
     **/
    private fun createTabItem(tab: IdsTab): IdsTabItem {
        return IdsTabItem(
            context,
            style = tabItemStyle
        ).apply {
            type = tab.type
            text = tab.text
            badgeNumber = tab.badgeValue
            // The tab text is the fallback when no content description is given.
            contentDescription = tab.contentDescription ?: tab.text
            isEnabled = tab.isEnabled
        }
    }

    private fun addTabItemView(child: View?) {
        if (child is IdsTabItem) {
            // Tabs inflated from layout XML take the group's tab item style.
            child.setIdsStyle(tabItemStyle)
            addTabItem(child)
        } else {
            throw IllegalArgumentException("Only IdsTabItem instances can be added to IdsTabGroup")
        }
    }

    /**
     * Every addView overload ignores index and params and appends the tab at the end.
     */
    override fun addView(child: View?) {
        addTabItemView(child)
    }

    override fun addView(child: View?, index: Int) {
        addTabItemView(child)
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        addTabItemView(child)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        addTabItemView(child)
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        // One row with one column per tab, not hierarchical, single selection mode.
        AccessibilityNodeInfoCompat.wrap(info).setCollectionInfo(
            AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(1, allTabs.size, false, 1)
        )
    }

    private fun scrollToSelectedTab() {
        // This centers the tab in the viewport. For example, left 500, width 200 and viewport 400
        // give 500 - 200 + 100 = 400. smoothScrollTo clamps the result to the scroll range.
        val xPosition =
            allTabs[selectedIndex].left - measuredWidth / 2 + allTabs[selectedIndex].width / 2
        smoothScrollTo(xPosition, 0)
    }

    class IdsSlidingTabIndicator @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.idsTabGroupStyle,
        @StyleRes
        style: Int = R.style.Ids_TabGroup_Default,
    ) : FrameLayout(context) {
        private lateinit var tabIndicatorPositionAnimator: ObjectAnimator
        private lateinit var tabIndicatorWidthAnimator: ValueAnimator

        private lateinit var dividerLine: IdsDivider
        private lateinit var tabIndicator: IdsDivider

        private var visible: Boolean = false

        init {
            val attributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.IdsSlidingTabIndicator,
                defStyleAttr,
                style
            )

            applyAttributes(attributes)
            attributes.recycle()
        }

        /**
         * change visibility of indicator and save state
         * @param value if yes = visible
         * */
        fun setVisibility(value: Boolean) {
            // This affects only the indicator line, not this whole view, and overloads
            // View.setVisibility(Int).
            tabIndicator.visibility = if (value) {
                View.VISIBLE
            } else View.GONE
            visible = value
        }

        fun updateForSelection(currentTabSelected : View, newTabSelected : View) {
            // The indicator starts GONE, so the first selection shows it.
            if (tabIndicator.visibility == View.GONE) {
                setVisibility(value = true)
            }

            animateIndicatorTo(newTabSelected.x)
            // The width animates from the old tab's width to the new tab's width.
            animateIndicatorWidth(currentTabSelected.width, newTabSelected.width)
        }

        private fun applyAttributes(attributes: TypedArray) = with(attributes) {
            createDividers(attributes)
            foregroundGravity = Gravity.BOTTOM

            // Must follow createDividers, because the animators target tabIndicator.
            createAnimators()
        }

        private fun createDividers(attributes: TypedArray) {
            // Create bottom divider line
            val dividerStyle = attributes.getResourceId(
                R.styleable.IdsSlidingTabIndicator_ids_sti_dividerStyle,
                R.style.Ids_Divider_Default_Neutral_Light_Medium
            )
            val dividerLine = IdsDivider(context, defStyleRes = dividerStyle)
            this.dividerLine = dividerLine
            addView(dividerLine, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.BOTTOM
            })

            // Create tab indicator line
            val tabIndicatorStyle = attributes.getResourceId(
                R.styleable.IdsSlidingTabIndicator_ids_sti_tabIndicatorStyle,
                R.style.Ids_Divider_Default_Primary_Regular_Medium
            )
            val tabIndicator = IdsDivider(context, defStyleRes = tabIndicatorStyle).apply {
                visibility = View.GONE
                // The indicator is not laid out yet, so left is 0 and scaling grows from its start
                // edge.
                pivotX = left.toFloat()
            }
            this.tabIndicator = tabIndicator
            addView(tabIndicator, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        }

        private fun createAnimators() {
            tabIndicatorPositionAnimator =
                ObjectAnimator.ofFloat(
                    tabIndicator,
                    decodeString(
                        -TextUtils.indexOf("", '0', 0),
                        224 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        true,
                        charArrayOf('\u0000'),
                        -ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
                    ).intern(),
                    0f
                ).apply {
                    // Both animators share the 200 ms duration and standard interpolator so
                    // position and width move together.
                    duration = 200
                    interpolator = AnimationConstants.easeInOutStandard
                }

            tabIndicatorWidthAnimator =
                ValueAnimator.ofInt().apply {
                    duration = 200
                    interpolator = AnimationConstants.easeInOutStandard
                    addUpdateListener {
                        // animateIndicatorWidth sets float values, so animatedValue is a Float.
                        val value = it.animatedValue as Float
                        // Skips the update before measure to avoid dividing by zero.
                        if (measuredWidth != 0) {
                            // A width of 150 in a 600 px wide indicator gives scaleX 0.25.
                            tabIndicator.scaleX = value / measuredWidth
                        }
                    }
                }
        }

        private fun animateIndicatorTo(x: Float) {
            tabIndicatorPositionAnimator.apply {
                // With a single value, the animation starts from the current property value, so an
                // interrupted slide continues from where it is.
                setFloatValues(x)
            }.start()
        }

        private fun animateIndicatorWidth(widthCurrent: Int, widthNew: Int) {
            tabIndicatorWidthAnimator.setFloatValues(widthCurrent.toFloat(), widthNew.toFloat())
            tabIndicatorWidthAnimator.start()
        }

        private companion object {
            private var charOffset = 104

            /**
             * Restores an obfuscated string: shifts every char, rotates the result
             * and optionally reverses it.
             */
            private fun decodeString(
                length: Int,
                shift: Int,
                reverse: Boolean,
                chars: CharArray,
                rotation: Int,
            ): String {
                // The loop state lives in the shared DecodeState3 fields, so the whole decode
                // holds its lock.
                return synchronized(DecodeState3.lock) {
                    var result = CharArray(length)
                    DecodeState3.index = 0
                    // Each output char is the input char plus shift minus charOffset. chars must
                    // hold at least length entries.
                    while (DecodeState3.index < length) {
                        DecodeState3.current = chars[DecodeState3.index]
                        result[DecodeState3.index] = DecodeState3.current + shift
                        result[DecodeState3.index] = result[DecodeState3.index] - charOffset
                        DecodeState3.index++
                    }
                    // This rotates left by rotation, which must not exceed length. For example,
                    // [a,b,c,d] with rotation 1 becomes [b,c,d,a].
                    if (rotation > 0) {
                        DecodeState3.rotation = rotation
                        val copy = CharArray(length)
                        System.arraycopy(result, 0, copy, 0, length)
                        System.arraycopy(copy, 0, result, length - DecodeState3.rotation, DecodeState3.rotation)
                        System.arraycopy(copy, DecodeState3.rotation, result, 0, length - DecodeState3.rotation)
                    }
                    // Reversal is applied after the shift and the rotation.
                    if (reverse) {
                        val reversed = CharArray(length)
                        DecodeState3.index = 0
                        while (DecodeState3.index < length) {
                            reversed[DecodeState3.index] = result[length - DecodeState3.index - 1]
                            DecodeState3.index++
                        }
                        result = reversed
                    }
                    String(result)
                }
            }
        }
    }

    /**
     * IdsTab holds data about a tab object.
     *
     * @property type enum value to select the type of the tab item
     * @property text the text which should be displayed inside the tab item
     * @property badgeValue a badge number which should be displayed inside the tab item
     * @property contentDescription content description of the tab item, the text is used when null
     * @property isEnabled whether the tab item is enabled
     */
    data class IdsTab(
        val type: IdsTabItem.TabItemType = IdsTabItem.TabItemType.NONE,
        val text: String,
        val badgeValue: Int = 0,
        val contentDescription: String? = null,
        val isEnabled: Boolean = true,
    )

    interface OnTabChangeListener {
        fun onTabChanged(v: IdsTabGroup?, index: Int)
    }

    var onTabChanged: ((Int) -> Int)? = null

    private fun moveIndicatorToSelectedTab() {
        slidingTabIndicator.updateForSelection(
            currentTabSelected = allTabs[selectedIndex],
            newTabSelected = allTabs[selectedIndex]
        )
    }

    private fun moveIndicatorToSelection() {
        slidingTabIndicator.updateForSelection(
            currentTabSelected = allTabs[selectedIndex],
            newTabSelected = allTabs[selectedIndex]
        )
    }
}
