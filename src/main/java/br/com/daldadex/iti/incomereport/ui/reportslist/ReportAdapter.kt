package br.com.daldadex.iti.incomereport.ui.reportslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.incomereport.R
import br.com.daldadex.iti.incomereport.domain.models.IncomeReportYearBO
import br.com.daldadex.iti.incomereport.ui.customviews.ReportYearView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnClickListenerWithDelay
import java.io.File

internal class ReportAdapter(
    private val years: List<IncomeReportYearBO>,
    private val onReportClick: (IncomeReportYearBO) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val isSelectable = true
    private var fileCallback: ((File) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createHolder only creates ReportHolder.
        bindItem(holder as ReportHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    fun createHolder(parent: ViewGroup, viewType: Int): ReportHolder = ReportHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.row_year, parent, false)
    )

    fun bindItem(holder: ReportHolder, position: Int) {
        holder.bind(years[position])
    }

    override fun getItemCount(): Int = years.size

    inner class ReportHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val reportYearView by lazy { view.findViewById<ReportYearView>(R.id.reportYearView) }

        fun bind(yearBO: IncomeReportYearBO) {

            reportYearView.setOnClickListenerWithDelay {
                if (isSelectable) {
                    // Only the last clicked row's callback is kept. dispatchFile later stores the
                    // file on that row's yearBO and shows its check icon.
                    fileCallback = {
                        reportYearView.setIcon(R.string.icon_check)

                        yearBO.file = it
                    }

                    onReportClick(yearBO)
                }
            }

            reportYearView.setTitle(yearBO.year)

            // A row whose file is already set keeps the check icon when it is rebound after
            // scrolling.
            if (yearBO.file != null) {
                reportYearView.setIcon(R.string.icon_check)
            } else {
                reportYearView.setIcon(R.string.icon_download)
            }
        }
    }

    /**
     * This does nothing until a row has been clicked, because fileCallback starts as null.
     */
    fun dispatchFile(file: File) {
        fileCallback?.invoke(file)
    }

}
