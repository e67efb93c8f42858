package br.com.daldadex.iti.mybusinessmanage.presentation.customviews.cards.simplelistinline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.SimpleInlineListItemVO
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.formatText

/**
 * Adapter para popular uma lista de [SimpleInlineListItemVO].
 */
class SimpleInlineListItemAdapter(private val items: List<SimpleInlineListItemVO>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * @see RecyclerView.Adapter.getItemCount
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * @see RecyclerView.Adapter.onCreateViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    /**
     * @see RecyclerView.Adapter.onBindViewHolder
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        bindItem(
            viewHolder as ItemViewHolder,
            position
        )
    }

    /**
     * Cria uma instância de [ItemViewHolder], com base em um layout.
     *
     * @param parent [ViewGroup] tipo de view na qual outra view será inserida.
     * @param viewType Tipo de view.
     *
     * @return [ItemViewHolder] ViewHolder para um item lista
     */
    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflatedView = LayoutInflater.from(parent.context)
            .inflate(R.layout.my_business_manage_view_simple_card_inline_list_item, parent, false)
        return ItemViewHolder(inflatedView)
    }

    /**
     * Faz o bind entre o ViewHolder e o item na posição [position].
     *
     * @param itemHolder Holder do item a ser atualizado.
     * @param position Posição do item.
     */
    fun bindItem(itemHolder: ItemViewHolder, position: Int) {
        val item = items[position]
        val label = item.title
        val value = item.value
        if (label != null) {
            itemHolder.setLabel(label)
        }
        if (value != null) {
            itemHolder.setValue(value)
        }
        itemHolder.setDescription(label, value)
    }

    /**
     * Representa um holder para um item da lista.
     *
     * @property labelView Referência para um [AppCompatTextView] do label do item.
     * @property valueView Referência para um [AppCompatTextView] do texto do item.
     */
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val labelView: AppCompatTextView? = view.findViewById(R.id.tvLabel)
        private val valueView: AppCompatTextView? = view.findViewById(R.id.tvValue)

        /**
         * Seta o label no [labelView].
         *
         * @param label Novo texto a ser inserida no [labelView].
         */
        fun setLabel(label: String) {
            labelView?.text = label.formatText()
        }

        /**
         * Seta o valor no [valueView].
         *
         * @param value Novo texto a ser inserida no [valueView].
         */
        fun setValue(value: String) {
            valueView?.text = value.formatText()
        }

        /**
         * Seta a descrição do item, a ser utilizada por leitores de tela de acessibilidade.
         *
         * @param label Label a ser adicionado à descrição.
         * @param value Valor a ser adicionado à descrição.
         */
        fun setDescription(label: String?, value: String?) {
            itemView.contentDescription = "${label.orEmpty().formatText()}, ${
                (value ?: "").replace("", "").formatText()
            }"
        }
    }
}
