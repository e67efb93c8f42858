/*
 * A bottom sheet that shows a title above a stack of description rows, each of which may have one
 * bold segment. Callers store the data in the fragment arguments through setSummaryArguments or
 * showSummary before the fragment is created. onCreate reads those arguments back into title and
 * descList. onViewCreated then binds the views, fills the heading, appends one TextView per
 * DescriptionModel to descriptionLayout and wires the close button to dismiss. DescriptionModel is
 * Parcelable so the list can travel inside the argument Bundle.
 */
package br.com.daldadex.iti.feature.customviews.bottomsheet

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import br.com.daldadex.iti.feature.extensions.applyBoldSpan
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setContentDescriptionExtension
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setHeadingExtension
import br.com.daldadex.iti.sdk.itiktxcore.extensions.colorExtension

import com.elrerix.ititextviewicon.ItiTextViewIcon

class LoanOriginationItiSummaryInfoBottomSheet : LoanOriginationBaseBottomSheetDialogFragment() {

    private lateinit var title: String
    private lateinit var descList: List<DescriptionModel>

    private lateinit var tvTitle: TextView
    private lateinit var btnClose: ItiTextViewIcon
    private lateinit var descriptionLayout: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.loan_origination_view_summary_info_bottomsheet)
        // Arguments are read here so the fields are filled before onViewCreated uses them. If the
        // arguments are missing, the title is empty and the list is empty, so no rows are added.
        loadArguments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        populateTexts()
        addDescriptions()
        setupCloseButton()
    }

    private fun bindViews(view: View) {
        tvTitle = view.findViewById(R.id.tvTitle)
        btnClose = view.findViewById(R.id.btnClose)
        descriptionLayout = view.findViewById(R.id.descriptionLayout)
    }

    private fun loadArguments() {
        title = arguments?.getString(ARGS_TITLE) ?: ""
        descList = arguments?.getParcelableArrayList<DescriptionModel>(ARGS_DESCRIPTION_LIST) ?: emptyList()
    }

    private fun setupCloseButton() = with(btnClose) {
        setContentDescriptionExtension()
        // This assignment runs after the extension call, so this string overrides any description
        // the extension set.
        contentDescription = getString(br.com.daldadex.iti.loanOrigination.R.string.loan_origination_ic_close_text)
        setOnClickListener { dismiss() }
    }

    private fun populateTexts() = with(tvTitle) {
        text = title
        // The title doubles as the accessibility description for the heading.
        contentDescription = title
        setHeadingExtension()
    }

    private fun addDescriptions() {
        descList.forEach { model ->
            addDescriptionRow(model)
        }
    }

    private fun addDescriptionRow(model: DescriptionModel) {
        // With COMPLEX_UNIT_PX, applyDimension returns its input unchanged. The margin is
        // therefore the pixel value that getDimension already resolved, for example 16 px stays
        // 16.
        val marginTopInDp = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.itimalia_padding_button),
            resources.displayMetrics
        )
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // toInt truncates, so a margin of 16.8 px becomes 16.
            topMargin = marginTopInDp.toInt()
        }

        // Each row gets a new TextView with its own layout params, added in list order.
        val textView = TextView(context).apply {
            TextViewCompat.setTextAppearance(this, R.style.iti_t_xs)
            setFormattedText(this, model.getDescription(), model.getDescriptionBold())
            setTextColor(context.colorExtension(R.color.iti_c_medium_dark_gray))
            layoutParams = params
        }
        descriptionLayout.addView(textView)
    }

    private fun setFormattedText(tv: TextView, text: String, boldPart: String) {
        // The bold span is applied only when a bold part is given; an empty boldPart leaves the
        // plain text.
        val spanned = if (boldPart.isNotEmpty()) text.applyBoldSpan(boldPart) else text
        tv.text = spanned
        // The description uses the unstyled string, so it carries no span formatting.
        tv.contentDescription = text
    }

    companion object {
        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_DESCRIPTION_LIST = "ARGS_DESCRIPTION_LIST"

        /**
         * Holds one row's text and its optional bold part. Equality and hashing compare both
         * strings.
         */
        class DescriptionModel(
            private val description: String = "",
            private val descriptionBold: String = ""
        ) : Parcelable {

            fun getDescription() = description

            fun getDescriptionBold() = descriptionBold

            override fun describeContents(): Int = 0

            /**
             * Both strings are written in this order, and createFromParcel must read them back in
             * the same order.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(description)
                dest.writeString(descriptionBold)
            }

            override fun hashCode(): Int {
                var result = description.hashCode()
                // Combines the two hashes with the factor 31, so equal models produce equal
                // hashes.
                result = 31 * result + descriptionBold.hashCode()
                return result
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DescriptionModel) return false

                if (description != other.description) return false
                if (descriptionBold != other.descriptionBold) return false

                return true
            }

            override fun toString(): String {
                return "DescriptionModel(description=$description, descriptionBold=$descriptionBold)"
            }

            companion object CREATOR : Parcelable.Creator<DescriptionModel> {
                override fun createFromParcel(parcel: Parcel): DescriptionModel {
                    // readString can return null; orEmpty turns that into an empty string.
                    return DescriptionModel(
                        description = parcel.readString().orEmpty(),
                        descriptionBold = parcel.readString().orEmpty(),
                    )
                }

                override fun newArray(size: Int): Array<DescriptionModel?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Must be called before the fragment is created, because onCreate reads the arguments. The
     * list is copied into an ArrayList, which is the type the Bundle accepts.
     */
    fun setSummaryArguments(
        title: String,
        descriptionList: List<DescriptionModel>,
    ) {
        // A new Bundle replaces any earlier arguments completely.
        arguments = Bundle().apply {
            putString(ARGS_TITLE, title)
            putParcelableArrayList(ARGS_DESCRIPTION_LIST, ArrayList(descriptionList))
        }
    }

    fun showSummary(
        title: String = "",
        description: String = "",
        descriptionBold: String = ""
    ) {
        // Wraps a single description into a one-element list. This only sets the arguments; it
        // does not display the sheet. With the default values, the sheet gets an empty title and
        // one empty row.
        setSummaryArguments(
            title = title,
            descriptionList = arrayListOf(DescriptionModel(description, descriptionBold))
        )
    }
}
