/*
 * Provides a rounded, elevated card that shows an icon, a title and an optional subtitle, filled
 * from a parcelable Model through bind. bind sets the texts, then updateSubtitle either shows the
 * subtitle or hides it and re-pins the icon, arrow and title bottoms with a ConstraintSet, then
 * updateContentDescription builds the spoken label. Child views are looked up lazily once, after
 * init inflates the layout. A click listener is set only when the model carries an action, and the
 * action is kept outside the parceled data.
 */
package com.daldadex.iti.features.loan.ui.customviews

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import com.daldadex.iti.core.extensions.hide
import com.daldadex.iti.core.extensions.makeAccessible
import com.daldadex.iti.features.loan.R

class ItiSummaryCardTermsAndConditions @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val iconLazy = lazy { findIconView() }
    private val titleLazy = lazy { findTitleView() }
    private val subtitleLazy = lazy { findSubtitleView() }

    init {
        inflate(context, R.layout.view_summary_card_terms_and_conditions, this)
        radius = context.resources.getDimension(R.dimen.size_16)
        elevation = context.resources.getDimension(R.dimen.card_elevation)
        // Runs before any bind, so the description comes from whatever text the inflated layout
        // holds; bind later replaces it.
        updateAccessibility()
    }

    private fun findIconView() = findViewById<TextViewIcon>(R.id.cardTermsAndConditionsIcon)
    private fun findTitleView() = findViewById<TextView>(R.id.cardTermsAndConditionsTitle)
    private fun findSubtitleView() = findViewById<TextView>(R.id.cardTermsAndConditionsSubtitle)

    private fun getIconView(): TextViewIcon = iconLazy.value
    private fun getTitleView(): TextView = titleLazy.value
    private fun getSubtitleView(): TextView = subtitleLazy.value

    fun bind(model: Model) {
        getIconView().text = model.icon
        getTitleView().text = model.title

        updateSubtitle(model)

        updateContentDescription(model)

        // With a null action no listener is set here, so a listener from an earlier bind stays in
        // place.
        model.action?.let { callback ->
            setOnClickListener {
                invokeClickAction(callback, it)
            }
        }
    }

    private fun updateSubtitle(model: Model) {
        val subtitle = getSubtitleView()
        if(model.subTitle.isNotEmpty()) {
            subtitle.apply {
                text = model.subTitle
                visibility = View.VISIBLE
            }
        } else {
            subtitle.hide()

            // Without a subtitle, icon and arrow follow the title, which is pinned to the bottom of the root
            val layout: ConstraintLayout = findViewById(R.id.root)
            // Cloning copies the root's current constraints, so only the three bottom connections
            // below change and everything else is kept.
            val set = ConstraintSet()

            set.clone(layout)

            set.connect(
                R.id.cardTermsAndConditionsIcon,
                ConstraintSet.BOTTOM,
                R.id.cardTermsAndConditionsTitle,
                ConstraintSet.BOTTOM,
                0
            )

            set.connect(
                R.id.cardTermsAndConditionsArrow,
                ConstraintSet.BOTTOM,
                R.id.cardTermsAndConditionsTitle,
                ConstraintSet.BOTTOM,
                0
            )

            set.connect(
                R.id.cardTermsAndConditionsTitle,
                ConstraintSet.BOTTOM,
                R.id.root,
                ConstraintSet.BOTTOM,
                0
            )

            set.applyTo(layout)
        }
    }

    private fun updateContentDescription(model: Model) {
        contentDescription = getTitleView().text.toString()
        makeAccessible()
        if(model.subTitle.isNotEmpty()) {
            // For title "Loan" and subtitle "Terms" this gives "Loan, Terms"; with an empty
            // subtitle the plain title set above stays.
            contentDescription = getTitleView().text.toString() + ", " + getSubtitleView().text
        }
    }

    private fun updateAccessibility() {
        makeAccessible()

        val accessibility = if (getSubtitleView().text.isEmpty()) {
            getTitleView().text.toString()
        } else {
            getTitleView().text.toString() + ", " + getSubtitleView().text
        }

        contentDescription = accessibility

    }

    companion object {
        @Suppress("UNUSED_PARAMETER")
        private fun invokeClickAction(action: () -> Unit, view: View) {
            action()
        }
    }

    data class Model(
        val title: String = "",
        val subTitle: String = "",
        val icon: String = ""
    ) : Parcelable {
        /**
         * Declared in the body, so it is left out of the data class equals, hashCode, copy and
         * toString, and it is not parceled: a Model rebuilt from a Parcel has a null action.
         */
        var action: (() -> Unit)? = null

        /**
         * Reads title, subtitle and icon in the order writeToParcel writes them; the non-null
         * assertion throws if a null string is read.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, p1: Int) {
            parcel.writeString(title)
            parcel.writeString(subTitle)
            parcel.writeString(icon)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Model> {
            override fun createFromParcel(parcel: Parcel): Model {
                return Model(parcel)
            }

            override fun newArray(size: Int): Array<Model?> {
                return arrayOfNulls(size)
            }
        }
    }
}
