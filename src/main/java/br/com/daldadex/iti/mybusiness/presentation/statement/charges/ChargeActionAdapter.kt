/*
 * Shows a list of charge actions as buttons and navigates to an action's segue when its button is
 * tapped. The adapter holds the actions, the sale id and the charge type for its whole lifetime.
 * Its inner view holder reads these values directly, styles each button from the action's type,
 * and calls the position-update callback after navigating.
 */
package br.com.daldadex.iti.mybusiness.presentation.statement.charges

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.CallToActionVO
import br.com.daldadex.iti.mybusiness.data.model.charges.ItemActionVO
import br.com.daldadex.iti.mybusiness.presentation.extensions.navigateTo
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString

import com.elrerix.core.extensions.getColorCompat
import com.elrerix.core.extensions.getDrawableCompat
import com.elrerix.core.extensions.setAccessibilityActionLabel

internal class ChargeActionAdapter(
    private val actions: List<ItemActionVO>,
    private val saleId: String,
    private val chargeType: String,
    private val updatePositionCallback: () -> Unit,
) : RecyclerView.Adapter<ChargeActionAdapter.ChargeActionViewHolder>() {

    override fun onBindViewHolder(holder: ChargeActionViewHolder, position: Int) {
        // Positions map one-to-one onto the actions list, so any position must be below
        // getItemCount.
        holder.bind(actions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChargeActionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = inflater.inflate(R.layout.my_business_action_item, parent, false)

        return ChargeActionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return actions.size
    }

    /**
     * Declared inner so the click handler can read saleId, chargeType and updatePositionCallback
     * from the adapter.
     */
    inner class ChargeActionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val actionButton = view.findViewById<AppCompatTextView>(R.id.bt_action)
        val rootView: View = view

        fun bind(action: ItemActionVO) {
            // This string, read from resources, becomes the label of the button's accessibility
            // action.
            val resources = actionButton.getString(R.string.my_business_bottom_sheet_action)

            actionButton.setAccessibilityActionLabel(resources)

            actionButton.text = action.name
            // Background and text colour both come from the action's type, so every action of one
            // type looks the same.
            actionButton.background = actionButton.getDrawableCompat(action.type.backgroundColor)

            actionButton.setTextColor(actionButton.getColorCompat(action.type.textColor))

            actionButton.setOnClickListener {

                rootView.navigateTo(
                    callToAction = CallToActionVO(
                        segue = action.segue,
                    ),
                    arguments = createArguments(saleId, chargeType, ChargeActionAdapter::class.java.name)
                )

                // Runs once per tap, only after navigateTo returns.
                updatePositionCallback()
            }
        }
    }
}
