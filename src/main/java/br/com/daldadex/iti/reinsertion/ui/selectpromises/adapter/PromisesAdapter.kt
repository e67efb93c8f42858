/*
 * Shows a list of Promise objects as cards and reports a tapped card's button back to the caller
 * by its adapter position. onCreateViewHolder inflates one item layout per holder, and
 * onBindViewHolder fills that holder's card from the promise at the same list index. Each card
 * shows the simulated amount as currency, the proposed due date as day plus month name, a title
 * from promiseDays, and an action button that calls onPromiseClick.
 */
package br.com.daldadex.iti.reinsertion.ui.selectpromises.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.domain.model.response.Promise
import br.com.daldadex.iti.reinsertion.ui.customviews.ItiCustomContainerCardView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.locale
import br.com.daldadex.iti.sdk.itiktxcore.extensions.text
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toCalendar
import com.elrerix.core.extensions.color
import java.util.Calendar

class PromisesAdapter(
    private val promiseList: List<Promise>,
    private val onPromiseClick: (position: Int) -> Unit
) : RecyclerView.Adapter<PromisesAdapter.PromiseViewHolder>() {

    override fun getItemCount() = promiseList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        createPromiseViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: PromiseViewHolder, position: Int) =
        bindPromiseViewHolder(holder, position)

    private fun createPromiseViewHolder(parent: ViewGroup, viewType: Int) =
        inflateItemView(parent).let { PromiseViewHolder(it) }

    private fun bindPromiseViewHolder(holder: PromiseViewHolder, position: Int) {
        // With recycling turned off, RecyclerView does not put this holder back in the recycled
        // pool, so a filled card is not reused for another position.
        holder.setIsRecyclable(false)
        holder.bind(promiseList[position])
    }

    private fun inflateItemView(parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        // Passing the parent supplies layout params, and attachToRoot is false because
        // RecyclerView adds the item view itself.
        return inflater.inflate(R.layout.view_item_promise, parent, false)
    }

    inner class PromiseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view is looked up once per holder, on the first bind, and cached after that.
         */
        private val containerCardView by lazy {
            itemView.findViewById<ItiCustomContainerCardView>(R.id.container_card_view_promise)
        }

        fun bind(promise: Promise) {
            fillCard(promise)
        }

        private fun fillCard(promise: Promise) {
            containerCardView.apply {
                setPrice(promise.value.simulatedAmount.formatCurrency())
                setDueDate(promise.value.proposedDueDate.formatDueDate())
                setTitle(promise.promiseDays)
                setupButton(this)
            }
        }

        private fun setupButton(view: ItiCustomContainerCardView) {
            val text = view.text(R.string.card_view_button_action)
            val color = view.color(R.color.itimalia_pink_califoria)
            view.configureButton(text, color) {
                // adapterPosition is read when the click happens, not when the card is bound, so
                // the callback gets the holder's current position (RecyclerView.NO_POSITION, -1,
                // if the holder no longer has one).
                onPromiseClick(adapterPosition)
            }
        }

        // Formats a "yyyy-MM-dd" date as "<day> <lowercase month name>"
        private fun String.formatDueDate(): String {
            // The day comes from the integer calendar field, so it is never zero-padded: a "05"
            // day prints as "5". The month uses the locale's long name, lowercased with that same
            // locale.
            val calendar = toCalendar("yyyy-MM-dd", false)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            return "$day ${calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, locale)?.lowercase(locale)}"
        }
    }

}
