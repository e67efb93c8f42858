/*
 * Shows a header card with a title and subtitle taken from a parcelable model, then combines both
 * texts into a single accessibility description on the inner container and moves accessibility
 * focus there. The layout is inflated in init, so the lazily looked-up views are found the first
 * time bind reads them.
 */
package br.com.daldadex.iti.feature.customviews.home

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.accessibilityFocus

internal class LoanOriginationHomeHeaderCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Inflation attaches the layout to this card before any lazy view is first read, so the
     * findViewById calls below find the inflated children.
     */
    init {
        inflate(context, R.layout.loan_origination_home_card_header_view, this)
    }

    private val tvHeaderNewHomeTitle: TextView by lazy { findViewById<TextView>(R.id.tvHeaderNewHomeTitle) }
    private val tvHeaderNewHomeSubTitle: TextView by lazy { findViewById<TextView>(R.id.tvHeaderNewHomeSubTitle) }
    private val containerNewHomeHeaderCardView: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.containerNewHomeHeaderCardView) }

    /**
     * Joins the two displayed texts with a space, so a title "Loans" and subtitle "Up to 10x"
     * become "Loans Up to 10x" and are read as one item.
     */
    private fun updateContentDescription() {
        val title = tvHeaderNewHomeTitle.text.toString()
        val subtitle = tvHeaderNewHomeSubTitle.text.toString()
        containerNewHomeHeaderCardView.contentDescription = "$title $subtitle"
        containerNewHomeHeaderCardView.accessibilityFocus()
    }

    /**
     * A null model does nothing: the current texts, description and focus stay unchanged.
     */
    fun bind(model: Model?) {
        model?.let { safeModel ->
            tvHeaderNewHomeTitle.text = safeModel.title
            tvHeaderNewHomeSubTitle.text = safeModel.subTitle
            // Runs after both texts are set, so the description matches what is displayed.
            updateContentDescription()
        }
    }

    data class Model(
        val title: String,
        val subTitle: String
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(subTitle)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Model> {
            override fun createFromParcel(parcel: Parcel): Model {
                // Reads the strings in the order writeToParcel writes them; each !! throws if a
                // null string comes back from the parcel.
                return Model(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Model?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
             * mechanism looks for it.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Model> = Creator()
        }
    }

}
