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
    private val fileCallbacks = mutableMapOf<String, (File) -> Unit>()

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
                    // Each clicked year keeps its row's callback. dispatchFile later stores the
                    // file on that year's yearBO and shows its check icon.
                    fileCallbacks[yearBO.year] = {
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
     * Hands the file to the clicked year whose PDF it is (the year is in the file's name); it does
     * nothing for a year that was not clicked.
     */
    fun dispatchFile(file: File) {
        fileCallbacks.entries.firstOrNull { file.name.contains(it.key) }?.value?.invoke(file)
    }

}
