package com.daldadex.iti.features.receive.ui.components.contactlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row view of the contact list (header or contact). */
abstract class ContactListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
