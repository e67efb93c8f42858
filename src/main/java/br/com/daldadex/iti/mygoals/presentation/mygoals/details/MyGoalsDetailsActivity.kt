/*
 * Shows one goal, read from the intent and cached in MyGoalsDetailsViewModel, and turns each
 * tapped option into a route. The cached goal fills the header and the balance and target texts,
 * and it also builds the option list. A tap maps the option's DetailAdapterType to a screen that
 * is started with the goal or a converted copy of it. The exception is DELETE, which replaces the
 * embedded nav host's graph. onCreate must cache the goal before reading it back.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.details

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.data.mapper.toDeleteV0
import br.com.daldadex.iti.mygoals.data.mapper.toRescueVO
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.mygoals.base.MyGoalsBaseActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.details.adapter.DetailAdapterType
import br.com.daldadex.iti.mygoals.presentation.mygoals.details.adapter.DetailsAdapterModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.details.viewmodel.MyGoalsDetailsViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.rescue.MyGoalsRescueActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.update.MyGoalsUpdateActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.update.editscheduler.MyGoalsEditSchedulerActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import com.daldadex.ids.components.IdsActionListAdapter
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A goal's details ("extra_mygoals"): its name, saved and target amounts, and the options to edit
 * it, rescue money, delete it and change its scheduler.
 */
class MyGoalsDetailsActivity : MyGoalsBaseActivity(R.layout.activity_mygoals_details), MyGoalsComponent {

    /**
     * Koin view model tied to this activity; the goal is cached in it and read back from it.
     */
    private val viewModel: MyGoalsDetailsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Caches the goal only when the intent carries one; getCachedGoal then reads whatever the
        // view model holds.
        intent.getParcelableExtra<MyGoalsGoalV0>(EXTRA_GOAL)?.let { viewModel.cacheGoal(it) }
        // With no goal cached, the activity finishes before any view is filled.
        val goal = viewModel.getCachedGoal() ?: return finish()

        findViewById<IdsNavigationHeader>(R.id.header_mygoals_goal_details).apply {
            setTitleLarge(goal.name)
            setOnBackClick { finish() }
        }
        findViewById<IdsText>(R.id.txt_mygoals_goal_details_balance).text = goal.balance.formatCurrency()
        findViewById<IdsText>(R.id.txt_mygoals_goal_details_target).text = goal.targetValue.formatCurrency()

        // Subtitle options are added only for a non-empty goalSchedulerSubtitle; a null or ""
        // subtitle leaves just the base options.
        val options = viewModel.getDetailAdapters() +
            (goal.goalSchedulerSubtitle?.takeIf { it.isNotEmpty() }?.let { viewModel.getDetailAdaptersBySubtitle(it) } ?: emptyList())
        findViewById<RecyclerView>(R.id.recycler_mygoals_goal_details).apply {
            layoutManager = LinearLayoutManager(context)
            // Items that are not a DetailsAdapterModel are ignored, and the click position is not
            // used.
            adapter = IdsActionListAdapter(options) { item, _ -> (item as? DetailsAdapterModel)?.let { openOption(it.type, goal) } }
        }
    }

    private fun openOption(type: DetailAdapterType, goal: MyGoalsGoalV0) {
        when (type) {
            DetailAdapterType.EDIT -> startActivity(Intent(this, MyGoalsUpdateActivity::class.java).putExtra(EXTRA_GOAL, goal))
            DetailAdapterType.RESCUE -> startActivity(Intent(this, MyGoalsRescueActivity::class.java).putExtra(EXTRA_RESCUE, goal.toRescueVO()))
            DetailAdapterType.SCHEDULER -> startActivity(Intent(this, MyGoalsEditSchedulerActivity::class.java).putExtra(EXTRA_EDIT_SCHEDULER, goal))
            // DELETE stays in this activity. It sets the delete graph on the nav host and passes
            // the goal, converted by toDeleteV0, as the graph's arguments.
            DetailAdapterType.DELETE -> {
                val host = supportFragmentManager.findFragmentById(R.id.nav_host_my_goals_details) as NavHostFragment
                host.navController.setGraph(R.navigation.mygoals_nav_delete, Bundle().apply { putParcelable(EXTRA_DELETE, goal.toDeleteV0()) })
            }
        }
    }

    /**
     * The extra keys under which this activity hands the goal, or its converted form, to each
     * screen. EXTRA_GOAL is also the key it reads its own goal from.
     */
    private companion object {
        const val EXTRA_GOAL = "extra_mygoals"
        const val EXTRA_RESCUE = "mygoals_rescue_extra"
        const val EXTRA_EDIT_SCHEDULER = "mygoals_edit_scheduler_activity"
        const val EXTRA_DELETE = "mygoals_goal_delete"
    }
}
