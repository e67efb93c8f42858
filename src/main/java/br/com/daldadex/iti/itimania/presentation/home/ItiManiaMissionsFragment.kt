/*
 * Shows a list of missions in a RecyclerView. newInstance sets the two mission lists and the
 * listener on the new instance, and onViewCreated hands all three to ItiManiaItemAdapter.
 */
package br.com.daldadex.iti.itimania.presentation.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.itimania.R
import br.com.daldadex.iti.itimania.domain.entity.MissionItem
import br.com.daldadex.iti.itimania.domain.entity.MissionV2Item
import br.com.daldadex.iti.itimania.presentation.home.adapter.ItiManiaItemAdapter
import br.com.daldadex.iti.itimania.presentation.home.listener.ItiManiaListener

/** One page of the missions carousel: the month's missions in a list. */
internal class ItiManiaMissionsFragment : Fragment() {

    /**
     * Set only by newInstance; a fragment built by its no-argument constructor keeps these empty
     * defaults and a null listener.
     */
    private var missions: List<MissionItem> = emptyList()
    private var missionsV2: List<MissionV2Item> = emptyList()
    private var listener: ItiManiaListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_itimania_missions, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rvMissions).apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter is built on each view creation from whatever the fields hold at that
            // moment, so newInstance's values must be set before the view is created.
            adapter = ItiManiaItemAdapter(missions, missionsV2, listener)
        }
    }

    companion object {
        fun newInstance(
            missions: List<MissionItem>,
            missionsV2: List<MissionV2Item>,
            listener: ItiManiaListener
        ) = ItiManiaMissionsFragment().apply {
            this.missions = missions
            this.missionsV2 = missionsV2
            this.listener = listener
        }
    }
}
