/*
 * Shows a list of charge actions as styled buttons. Tapping a button calls navigateTo with the
 * action type's name as the segue, and passes the sale id, the charge type and this adapter's
 * class name as arguments. It then calls the update callback. The view holder is an inner class,
 * so its click handler can read the adapter's constructor values.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.statement.charges

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.CallToActionVO
import br.com.daldadex.iti.mybusinessmanage.data.model.charges.ItemActionVO
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.navigateTo
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString

import com.elrerix.core.extensions.getBackground
import com.elrerix.core.extensions.getColorInt
import com.elrerix.core.extensions.setAccessibilityDescription

class ChargeActionAdapter(
    private val actions: List<ItemActionVO>,
    private val saleId: String,
    private val chargeType: String,
    private val updatePositionCallback: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The cast assumes every holder came from onCreateViewHolder, which only ever builds a
     * ChargeActionViewHolder; viewType is ignored there.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bindActionAt(holder as ChargeActionViewHolder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        inflateViewHolder(parent, viewType)

    fun inflateViewHolder(parent: ViewGroup, viewType: Int) : ChargeActionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.my_business_manage_action_item, parent, false)

        return ChargeActionViewHolder(view)
    }

    /**
     * The position indexes straight into actions, whose size getItemCount reports.
     */
    fun bindActionAt(holder: ChargeActionViewHolder, position: Int) =
        holder.bind(actions[position])

    override fun getItemCount(): Int = actions.size

    inner class ChargeActionViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

        private val actionButton = rootView.findViewById<AppCompatTextView>(R.id.bt_action)

        fun bind(action: ItemActionVO) {
            // Every button gets the same bottom-sheet accessibility string, while the visible text
            // comes from each action's title.
            actionButton.setAccessibilityDescription(actionButton.getString(R.string.my_business_manage_bottom_sheet_action))
            actionButton.text = action.title
            // The background and text colors both come from the action's type, so actions of the
            // same type look the same.
            actionButton.background = actionButton.getBackground(action.type.backgroundColor)
            actionButton.setTextColor(actionButton.getColorInt(action.type.textColor))
            actionButton.setOnClickListener {
                // The adapter's javaClass.name is passed as the from value, which buildArgs stores
                // under the "deleteFrom" key.
                rootView.navigateTo(
                    CallToActionVO(segue = action.type.name),
                    buildArgs(saleId, chargeType, this@ChargeActionAdapter.javaClass.name)
                )
                // The callback runs after navigateTo is called and gets no hint of which action
                // was tapped.
                updatePositionCallback()
            }
        }
    }

}
