/*
 * Wraps one DataItemView so it can be supplied wherever an IdsActionDataItem is expected.
 * getDataItemView hands back that same instance and updates the shared companion counters as it
 * does.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.contacts

import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.model.DataItemView

class Contacts(data: DataItemView) : IdsActionDataItem {

    companion object {
        private var callCounter = 0
        private var stateIndex = 1
    }

    private val dataItem: DataItemView

    init {
        dataItem = data
    }

    override fun getDataItemView(): DataItemView {
        // callCounter is only ever read, so i is 59 and i1 below is 81. Both are odd, and
        // stateIndex ends at 81.
        val i = callCounter + 59
        stateIndex = i % 128
        val view: DataItemView
        if (i % 2 != 0) {
            view = dataItem
        } else {
            view = dataItem
            // Throws a NullPointerException on this branch
            (null as Array<Any>?)!!.size
        }
        val i1 = callCounter + 81
        stateIndex = i1 % 128
        if (i1 % 2 != 0) {
            return view
        }
        // Throws a NullPointerException on this branch
        (null as Contacts?)!!.hashCode()
        return view
    }
}
