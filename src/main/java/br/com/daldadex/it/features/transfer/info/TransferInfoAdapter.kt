/*
 * Feeds a fixed list of TransferInfoQuestion items to a RecyclerView with one view type, one
 * item_transfer_info row per question. Each InfoHolder fills the question text, passing true to
 * visibilityString, and then fills the answer text.
 */
package br.com.daldadex.it.features.transfer.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.transferinfo.TransferInfoQuestion
import com.daldadex.iti.core.extensions.visibilityString

class TransferInfoAdapter(private val questions: List<TransferInfoQuestion>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * attachToRoot is false because the RecyclerView attaches rows itself; the parent is still
     * passed so the row's layout params resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_transfer_info, parent, false)
        return InfoHolder(root)
    }

    /**
     * The safe cast leaves any other holder type unbound. position stays below questions.size
     * because getItemCount reports that size.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? InfoHolder)
            ?.bindQuestion(questions[position])
    }

    override fun getItemCount() = questions.size

    class InfoHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindQuestion(question: TransferInfoQuestion) {
            // Both TextViews are looked up again on each bind, because the holder keeps no
            // references to them.
            this@InfoHolder.itemView.findViewById<TextView>(R.id.tvTransferInfoQuestion).apply {
                text = question.question
                visibilityString(true)
            }
            this@InfoHolder.itemView.findViewById<TextView>(R.id.tvTransferInfoAnswer).text = question.answer
        }
    }
}
