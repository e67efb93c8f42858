/*
 * Builds a summary card that inflates a fixed layout holding an icon, a title and a subtitle. It
 * takes its corner radius and elevation from dimension resources and sets one accessibility
 * description for the whole card. The child views are looked up lazily, so they resolve only after
 * the init block has inflated the layout. Model carries three strings as a Parcelable and rebuilds
 * them in the order they were written.
 */
package br.com.daldadex.iti.feature.customviews.summary

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.resetAccessibility
import com.elrerix.ititextviewicon.ItiTextViewIcon

class LoanOriginationItiSummaryCardTermsAndConditions @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(
    context, attrs, defStyleAttr
) {

    companion object  {

        private fun handleClick(action: () -> Unit, view: View) {
            action.invoke()
        }

        private fun handleSecondaryClick(action: () -> Unit, view: View) {
            action.invoke()
        }
    }

    /**
     * Lookup is deferred until first use, because resolving it before the layout is inflated would
     * find nothing.
     */
    private val icon by lazy {
        findViewById<ItiTextViewIcon>(R.id.cardTermsAndConditionsIcon)
    }

    private val title by lazy {
        findViewById<TextView>(R.id.cardTermsAndConditionsTitle)
    }

    private val subtitle by lazy {
        findViewById<TextView>(R.id.cardTermsAndConditionsSubtitle)
    }

    /**
     * Inflation must come first, because updateContentDescription reads the lazily found title and
     * subtitle views.
     */
    init {
        inflate(context, R.layout.loan_origination_view_summary_card_terms_and_conditions, this)
        radius = context.resources.getDimension(R.dimen.card_radius)
        elevation = context.resources.getDimension(R.dimen.card_elevation)
        updateContentDescription()
    }

    /**
     * The strings default to empty, so a Model built with no arguments parcels three empty strings
     * rather than nulls.
     */
    class Model(
        private val title: String = "",
        private val subTitle: String = "",
        private val icon: String = ""
    ) : Parcelable {

        /**
         * The field order here must match the read order in createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(subTitle)
            parcel.writeString(icon)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is Model) {
                return false
            }

            if (title != other.title) {
                return false
            }

            if (subTitle != other.subTitle) {
                return false
            }

            if (icon != other.icon) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            // Combines the three string hashes with the multiplier 31, covering the same fields
            // that equals compares.
            var result = title.hashCode()
            result = 31 * result + subTitle.hashCode()
            result = 31 * result + icon.hashCode()
            return result
        }

        override fun toString(): String {
            return "Model(title=$title, subTitle=$subTitle, icon=$icon)"
        }

        companion object CREATOR : Parcelable.Creator<Model> {
            override fun createFromParcel(parcel: Parcel): Model {
                // The non-null assertions rely on writeToParcel having stored non-null strings,
                // and a parcel that holds a null at one of these positions throws here.
                return Model(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Model?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Yields "title, subtitle" when the subtitle has text, for example "Terms, Read before
     * signing", and just the title otherwise. It runs only from init, so it reflects the text the
     * inflated layout holds at that moment.
     */
    private fun updateContentDescription() {
        resetAccessibility()
        val contentDescription = if (this.subtitle.text.isNotEmpty()) {
            "${title.text}, ${subtitle.text}"
        } else {
            title.text.toString()
        }
        setContentDescription(contentDescription)
    }
}
