/*
 * Shows a bottom sheet dialog with a title and a stack of description paragraphs, each of which
 * can have one substring in bold. Callers supply the content through putArguments or setSummary
 * before the sheet is shown. Both methods write it into the fragment's arguments Bundle, and
 * onCreate reads it back once into title and descList. onViewCreated then binds the views, sets
 * the title, adds one TextView per description to descriptionLayout, and wires up the close
 * button. Arguments set after onCreate has run are never read.
 */
package br.com.daldadex.iti.feature.customviews

import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import br.com.daldadex.iti.feature.customviews.dialog.BaseBottomSheetDialogFragment
import br.com.daldadex.iti.feature.customviews.extensions.boldSubstring
import br.com.daldadex.iti.feature.customviews.iconitau.AfterSalesButtonIcon
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.accessibilityClear
import br.com.daldadex.iti.sdk.itiktxcore.extensions.accessibilityHide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.androidColor

import kotlinx.parcelize.Parcelize

class AfterSalesSummaryInfoBottomSheet : BaseBottomSheetDialogFragment() {

    private lateinit var title: String
    private lateinit var descList: List<DescriptionModel>
    private lateinit var tvTitle: TextView
    private lateinit var btnClose: AfterSalesButtonIcon
    private lateinit var descriptionLayout: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentLayoutId = R.layout.after_sales_view_summary_info_bottomsheet
        setContentLayoutId(contentLayoutId)
        // A missing Bundle or key gives an empty title instead of an error.
        title = arguments?.getString(ARGS_TITLE) ?: ""
        descList =
            arguments?.getParcelableArrayList<DescriptionModel>(ARGS_DESCRIPTION_LIST) ?: emptyList()
    }

    /**
     * Replaces any earlier arguments completely. The list is copied into an ArrayList because
     * putParcelableArrayList accepts only that type.
     */
    fun putArguments(title: String, descriptionList: List<DescriptionModel>) {
        arguments = Bundle().apply {
            putString(ARGS_TITLE, title)
            putParcelableArrayList(ARGS_DESCRIPTION_LIST, ArrayList(descriptionList))
        }
    }

    /**
     * Builds a one-paragraph summary. For example, setSummary("T", "Pay now", "now") stores one
     * DescriptionModel in which "now" is bolded. It overwrites any list set before.
     */
    fun setSummary(
        title: String = "",
        description: String = "",
        descriptionBold: String = ""
    ) {
        putArguments(title, arrayListOf(DescriptionModel(description, descriptionBold)))
    }

    /**
     * Views must be bound first, because reading a lateinit field before it is assigned throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        populateTitle()
        addDescriptions()
        expandBottomSheet()
    }

    private fun bindViews(view: View) {
        tvTitle = view.findViewById(R.id.tvTitle)
        btnClose = view.findViewById(R.id.btnClose)
        descriptionLayout = view.findViewById(R.id.descriptionLayout)
    }

    private fun addDescriptions() {
        descList.forEach { descriptionModel ->
            addDescriptionView(descriptionModel)
        }
    }

    private fun addDescriptionView(descriptionModel: DescriptionModel) {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // The dimension value is already in pixels, so applyDimension with COMPLEX_UNIT_PX returns
        // it unchanged. toInt drops any fraction.
        params.topMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.after_sales_size_12),
            resources.displayMetrics
        ).toInt()

        // Each description becomes a new TextView, added in list order. An empty list adds no
        // children.
        val descriptionTextView = TextView(context)
        val textStyle =
            R.style.iti_t_xs
        TextViewCompat.setTextAppearance(descriptionTextView, textStyle)
        descriptionTextView.setRichText(descriptionModel.description, descriptionModel.descriptionBold)
        // The color is set after the text appearance, so it overrides any color from the style.
        descriptionTextView.setTextColor(descriptionTextView.context.androidColor(R.color.after_sales_grey_dark_6B6B6B))
        descriptionTextView.layoutParams = params
        descriptionLayout.addView(descriptionTextView)
    }

    private fun expandBottomSheet() {
        btnClose.accessibilityHide()
        btnClose.contentDescription = getString(R.string.after_sales_ic_close_text)
        // Tapping the close button dismisses the sheet.
        btnClose.setOnClickListener { dismiss() }
    }

    private fun populateTitle() {
        tvTitle.text =  title
        tvTitle.contentDescription =  title
        tvTitle.accessibilityClear()
    }

    /**
     * An empty boldText shows the text as is; otherwise boldSubstring applies the bold styling.
     * The content description always gets the unstyled text.
     */
    private fun TextView.setRichText(text: String, boldText: String) {
        this.text = when {
            boldText.isEmpty() -> text
            else -> text.boldSubstring(boldText)
        }
        this.contentDescription = text
    }

    companion object {
        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_DESCRIPTION_LIST = "ARGS_DESCRIPTION_LIST"

        @Suppress("MemberVisibilityCanBePrivate")
        @Parcelize
        data class DescriptionModel(
            val description: String = "",
            val descriptionBold: String = ""
        ) : Parcelable
    }
}
