package br.com.daldadex.iti.migration.presentation.contract

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.migration.databinding.ItiMigrationItemContractParagraphBinding

/** The paragraphs of one contract, one text each. */
class ContractParagraphAdapter(private val paragraphs: List<String>) :
    RecyclerView.Adapter<ContractParagraphAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItiMigrationItemContractParagraphBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.title.text = paragraphs[position]
    }

    override fun getItemCount(): Int = paragraphs.size

    class ViewHolder(val binding: ItiMigrationItemContractParagraphBinding) : RecyclerView.ViewHolder(binding.root)
}
