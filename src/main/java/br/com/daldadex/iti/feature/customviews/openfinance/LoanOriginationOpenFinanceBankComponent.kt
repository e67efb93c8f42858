/*
 * A custom ConstraintLayout inflates a bank row and renders one Model into it: a base64 brand
 * image, a name, a progress value and status-dependent sections. setModel drives every update, and
 * its order matters. updateStatusVisibility must run before updateContentDescription, because the
 * accessibility text picks its two- or three-parameter form from the visibility of layoutDaysLeft.
 * The child views are looked up lazily, so the lookups only happen after init has inflated the
 * layout.
 */
package br.com.daldadex.iti.feature.customviews.openfinance

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.feature.utils.loadBase64Image
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getStringRes

class LoanOriginationOpenFinanceBankComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each lookup resolves on first access, which works only because init has already attached the
     * inflated children.
     */
    private val bankContainer by lazy { findViewById<ConstraintLayout>(R.id.bankContainer) }
    private val imgBrandImage by lazy { findViewById<AppCompatImageView>(R.id.imgBrandImage) }
    private val tvBrandName by lazy { findViewById<TextView>(R.id.tvBrandName) }
    private val progressbar by lazy { findViewById<ProgressBar>(R.id.progressbar) }
    private val layoutConcluded by lazy { findViewById<ConstraintLayout>(R.id.layoutConcluded) }
    private val tvDataAnalyze by lazy { findViewById<TextView>(R.id.tvDataAnalyze) }
    private val layoutDaysLeft by lazy { findViewById<ConstraintLayout>(R.id.layoutDaysLeft) }
    private val tvDaysLeft by lazy { findViewById<TextView>(R.id.tvDaysLeft) }

    init {
        // Inflating with this as the root attaches the children directly to this layout, so the
        // lazy findViewById calls can find them.
        View.inflate(context, R.layout.loan_origination_open_finance_bank_component_view, this)
    }

    /**
     * A null model is ignored, and the views keep whatever they showed before.
     */
    fun setModel(model: Model?) {
        model?.let {
            loadBrandImage(it.brandImage)
            tvBrandName.text = it.brandName
            progressbar.progress = it.progress
            updateStatusVisibility(it.status)
            updateDaysLeft(it.daysLeft)
            updateContentDescription(it)
        }
    }

    // Relies on the visibility set by updateStatusVisibility
    private fun updateContentDescription(model: Model?) {
        model?.let {
            // Only PROCESSING leaves the days-left layout visible. A processing row therefore gets
            // a three-part description that includes the days phrase, while COMPLETED and unknown
            // statuses get two parts.
            if (layoutDaysLeft.visibility == VISIBLE) {
                bankContainer.contentDescription = getStringRes(
                    R.string.loan_origination_bank_container_accessibility_3_parameters,
                    it.brandName,
                    getStatusLabel(it.status),
                    getDaysLeftDescription(it.daysLeft)
                )
            } else {
                bankContainer.contentDescription = getStringRes(
                    R.string.loan_origination_bank_container_accessibility_2_parameters,
                    it.brandName,
                    getStatusLabel(it.status)
                )
            }
        }
    }

    private fun getStatusLabel(status: String): String {
        // Any status other than COMPLETED, including empty or unknown values, is labelled as data
        // analysis.
        return if (status == STATUS_COMPLETED) getStringRes(R.string.loan_origination_concluded)
        else getStringRes(R.string.loan_origination_data_analysis)
    }

    private fun getDaysLeftDescription(daysLeft: Int): String {
        // Exactly 1 uses the singular string. Every other value, including 0 and negatives, fills
        // the formatted string, so 5 passes "5".
        return if (daysLeft == 1) getStringRes(R.string.loan_origination_days_left_1_accessibility)
        else getStringRes(R.string.loan_origination_days_left_accessibility, daysLeft.toString())
    }

    private fun updateDaysLeft(daysLeft: Int) {
        val daysLeftText = if (daysLeft == 1) {
            getStringRes(R.string.loan_origination_days_left_1)
        } else {
            getStringRes(R.string.loan_origination_days_left, daysLeft.toString())
        }
        // The text is set for every status, even when its layout is hidden.
        tvDaysLeft.text = daysLeftText
    }

    private fun updateStatusVisibility(status: String) {
        when (status) {
            STATUS_COMPLETED -> {
                layoutConcluded.visibility = VISIBLE
                tvDataAnalyze.visibility = GONE
                layoutDaysLeft.visibility = GONE
            }
            STATUS_PROCESSING -> {
                layoutConcluded.visibility = GONE
                tvDataAnalyze.visibility = VISIBLE
                layoutDaysLeft.visibility = VISIBLE
            }
            else -> {
                layoutConcluded.visibility = GONE
                tvDataAnalyze.visibility = GONE
                layoutDaysLeft.visibility = GONE
            }
        }
    }

    private fun loadBrandImage(brandImage: String) {
        try {
            // An empty string skips loading. An IllegalArgumentException from loading is caught
            // and logged, so setModel still goes on to fill the remaining views.
            if (brandImage.isNotEmpty()) imgBrandImage.loadBase64Image(brandImage)
        } catch (ex: IllegalArgumentException) {
            Log.e(TAG, ex.toString())
        }
    }

    /**
     * With the defaults of empty strings and zeros, a Model shows no image and hides every status
     * section.
     */
    data class Model(
        val brandImage: String = "",
        val brandName: String = "",
        val progress: Int = 0,
        val status: String = "",
        val daysLeft: Int = 0
    )


    companion object {
        private const val TAG = "LoanOriginationOpenFinanceBankComponent"
        private const val STATUS_PROCESSING = "PROCESSING"
        private const val STATUS_COMPLETED = "COMPLETED"
    }
}
