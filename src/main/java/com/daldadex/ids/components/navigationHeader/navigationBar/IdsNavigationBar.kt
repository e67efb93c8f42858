/*
 * A ConstraintLayout that inflates a bar with a title, a back button, two action buttons and a
 * divider, then styles and fills it from XML attributes. The init block applies styles before
 * content and then recycles the attribute array. The title and divider each keep a nullable
 * revealed flag that both the instant setter and the animated setter read and write, so a repeat
 * request through either one does nothing. Changing the reveal state changes only opacity or runs
 * a fade, while the icon setters show an action button only when its icon is non-null.
 */
package com.daldadex.ids.components.navigationHeader.navigationBar

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.daldadex.ids.components.IdsDivider
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.animation.fadeIn
import com.daldadex.ids.components.animation.fadeOut
import com.daldadex.ids.components.extension.setVisible
import com.daldadex.ids.components.header.R

/**
 * The Navigation Bar with a title, a back button and up to two action buttons.
 */
internal class IdsNavigationBar
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.idsNavigationBarStyle,
        defStyleRes: Int = R.style.Ids_NavigationBar_Divider_Default,
    ) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), INavigationBar {
        // These lazy lookups first run inside applyAttributes, after the layout has been inflated
        // into this view.
        val titleView: IdsText by lazy { findViewById(R.id.title) }
        val backButton: IdsIconButton by lazy { findViewById(R.id.backButton) }
        val firstIconButton: IdsIconButton by lazy { findViewById(R.id.actionButton1) }
        val secondIconButton: IdsIconButton by lazy { findViewById(R.id.actionButton2) }
        private val dividerView: IdsDivider by lazy { findViewById(R.id.divider) }

        // null until the first reveal state is applied
        private var titleRevealed: Boolean? = null

        // Works like titleRevealed, but for the divider.
        private var dividerRevealed: Boolean? = null

        init {
            inflate(context, R.layout.ids_navigation_bar, this)

            context.obtainStyledAttributes(
                attrs,
                R.styleable.IdsNavigationBar,
                defStyleAttr,
                defStyleRes,
            ).apply { applyAttributes(this) }
        }

        internal fun setTitleRevealed(revealed: Boolean) {
            // Because the flag starts as null, the first call always applies, even when revealed
            // is false.
            if (revealed == titleRevealed) return

            titleRevealed = revealed
            // Only opacity changes here, so a hidden title keeps its place in the layout.
            titleView.alpha = if (revealed) 1F else 0F
        }

        internal fun setDividerRevealed(revealed: Boolean) {
            if (revealed == dividerRevealed) return

            dividerRevealed = revealed
            dividerView.alpha = if (revealed) 1F else 0F
        }

        /**
         * The Navigation Bar title text.
         */
        var title: String?
            get() = titleView.text?.toString()
            set(value) {
                titleView.text = value
            }

        /**
         * The Navigation Bar back icon string representation.
         */
        var backIcon: String?
            get() = backButton.icon
            set(value) {
                backButton.icon = value
            }

        /**
         * The Navigation Bar first icon string representation.
         */
        var firstIcon: String?
            get() = firstIconButton.icon
            set(value) {
                firstIconButton.icon = value
                // A null icon sets the button to GONE, which removes it from the constraint layout
                // instead of leaving an empty slot.
                firstIconButton.visibility = if (value != null) View.VISIBLE else View.GONE
            }

        /**
         * The Navigation Bar second icon string representation.
         */
        var secondIcon: String?
            get() = secondIconButton.icon
            set(value) {
                secondIconButton.icon = value
                secondIconButton.visibility = if (value != null) View.VISIBLE else View.GONE
            }

        fun setOnBackClick(listener: View.OnClickListener) {
            backButton.setOnClickListener(listener)
        }

        fun setFirstIconClick(listener: View.OnClickListener) {
            firstIconButton.setOnClickListener(listener)
        }

        fun setSecondIconClick(listener: View.OnClickListener) {
            secondIconButton.setOnClickListener(listener)
        }

        var backIconContentDescription: String?
            get() = backButton.contentDescription?.toString()
            set(value) {
                // A null value is stored as an empty string, so after setting null the getter
                // returns "" rather than null.
                backButton.contentDescription = value ?: ""
            }

        var firstIconContentDescription: String?
            get() = firstIconButton.contentDescription?.toString()
            set(value) {
                firstIconButton.contentDescription = value ?: ""
            }

        var secondIconContentDescription: String?
            get() = secondIconButton.contentDescription?.toString()
            set(value) {
                secondIconButton.contentDescription = value ?: ""
            }

        fun setBackIconVisible(value: Boolean) {
            backButton.setVisible(value)
        }

        private fun applyAttributes(typedArray: TypedArray) {
            applyStyles(typedArray)
            applyContent(typedArray)
            // The array is recycled only after both steps have read from it, so it must not be
            // used after this line.
            typedArray.recycle()
        }

        private fun applyStyles(typedArray: TypedArray) {
            titleView.setIdsStyle(typedArray.getResourceId(R.styleable.IdsNavigationBar_ids_nb_titleStyle, 0))
            backButton.setIdsStyle(typedArray.getResourceId(R.styleable.IdsNavigationBar_ids_nb_backIconStyle, 0))
            firstIconButton.setIdsStyle(typedArray.getResourceId(R.styleable.IdsNavigationBar_ids_nb_firstIconStyle, 0))
            secondIconButton.setIdsStyle(typedArray.getResourceId(R.styleable.IdsNavigationBar_ids_nb_secondIconStyle, 0))
            dividerView.setIdsStyle(typedArray.getResourceId(R.styleable.IdsNavigationBar_ids_nb_dividerStyle, 0))
            // When the attribute is missing, the divider is GONE. The reveal setters change only
            // its opacity, so a GONE divider stays hidden.
            dividerView.visibility = if (typedArray.getBoolean(R.styleable.IdsNavigationBar_ids_nb_dividerVisible, false)) View.VISIBLE else View.GONE

            // The default listener is installed only when no other listener exists, so a listener
            // set through setOnBackClick survives a later setIdsStyle call. It does nothing when
            // the context is not an Activity, for example a wrapped context.
            if (!backButton.hasOnClickListeners()) backButton.setOnClickListener { (context as? Activity)?.onBackPressed() }
        }

        private fun applyContent(typedArray: TypedArray) {
            title = typedArray.getString(R.styleable.IdsNavigationBar_ids_nb_title)
            backIcon = typedArray.getString(R.styleable.IdsNavigationBar_ids_nb_backIcon)
            firstIcon = typedArray.getString(R.styleable.IdsNavigationBar_ids_nb_firstIcon)
            secondIcon = typedArray.getString(R.styleable.IdsNavigationBar_ids_nb_secondIcon)
            // The back button is visible unless the attribute turns it off.
            setBackIconVisible(typedArray.getBoolean(R.styleable.IdsNavigationBar_ids_nb_backIconVisible, true))
            backIconContentDescription = typedArray.getString(R.styleable.IdsNavigationBar_ids_nb_backIconContentDescription)
            firstIconContentDescription = typedArray.getString(R.styleable.IdsNavigationBar_ids_nb_firstIconContentDescription)
            secondIconContentDescription = typedArray.getString(R.styleable.IdsNavigationBar_ids_nb_secondIconContentDescription)
        }

        /**
         * The IDS styles of the Navigation Bar.
         */

        fun setIdsStyle(@StyleRes styleRes: Int) {
            // Reads attributes only from the given style, and any attribute the style lacks falls
            // back to its default. A style without the divider-visible attribute therefore hides
            // the divider. Title, icons and content descriptions are not reapplied.
            context.obtainStyledAttributes(
                styleRes,
                R.styleable.IdsNavigationBar,
            ).apply {
                applyStyles(this)
                recycle()
            }
        }

        /**
         * Sets the title revealed state with animation.
         *
         * @param revealed true to reveal the title, false to hide it
         */
        internal fun setTitleRevealedAnimated(revealed: Boolean) {
            // Shares the flag with setTitleRevealed, so after setTitleRevealed(true), a call to
            // setTitleRevealedAnimated(true) does nothing and no fade runs.
            if (revealed == titleRevealed) return

            titleRevealed = revealed
            if (revealed) {
                titleView.fadeIn()
            } else {
                titleView.fadeOut()
            }
        }

        /**
         * Sets the divider revealed state with animation.
         *
         * @param revealed true to reveal the divider, false to hide it
         */
        internal fun setDividerRevealedAnimated(revealed: Boolean) {
            // Shares the flag with setDividerRevealed, so the instant setter and this one never
            // both apply the same state.
            if (revealed == dividerRevealed) return

            dividerRevealed = revealed
            if (revealed) {
                dividerView.fadeIn()
            } else {
                dividerView.fadeOut()
            }
        }
    }
