/*
 * Lets the user edit a goal's schedulers. On create it sets up the navigation graph, reads the
 * goal from the intent and asks the view model to fetch monthly saving simulation data. The view
 * model holds two goals: the working `goal` and a cached one. A goal without schedulers starts the
 * scheduler flow activity for a result; a goal with schedulers shows the hub fragment. Results
 * from that flow update both goals and then close the activity or show the hub.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.update.editscheduler

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.data.mapper.copyGoalWithSchedulers
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.mygoals.base.MyGoalsBaseActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.schedulers.MyGoalsSchedulerFlowActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.update.editscheduler.viewmodel.MyGoalsEditSchedulerViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Activity de edição de agendadores de um objetivo.
 * Carrega os agendadores existentes e permite editá-los.
 */
class MyGoalsEditSchedulerActivity : MyGoalsBaseActivity(R.layout.activity_mygoals_edit_scheduler), MyGoalsComponent {

    private var navHostFragment: NavHostFragment? = null
    private var graph: NavGraph? = null

    private val viewModel: MyGoalsEditSchedulerViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before loadGoalFromIntent, because that path may call navigateToDestination,
        // which needs `graph` already inflated.
        initNavigation()
        loadGoalFromIntent()
        viewModel.fetchMyGoalsToSimulationSaveMonthly()

        // Recebe o objetivo devolvido pelo fluxo de schedulers e decide entre encerrar ou voltar ao hub
        setActivityResultCallback { activityResult ->
            activityResult.data?.let { intent ->
                intent.getParcelableExtra<MyGoalsGoalV0>("extra_mygoals_temp")?.let {
                    // The temporary goal from the flow replaces the working goal, while the cached
                    // goal changes only from the "extra_mygoals" extra.
                    viewModel.goal = it
                }
                intent.getParcelableExtra<MyGoalsGoalV0>("extra_mygoals")?.let {
                    viewModel.cacheGoal(it)
                }
            }
            // 23334 is the same code this activity's finish override sets.
            if (activityResult.resultCode == 23334) {
                finish()
            } else if (activityResult.resultCode == 233345) {
                navigateToDestination(R.id.myGoalsEditSchedulerHubFragment)
            }
        }
    }

    /** Desserializa o objetivo recebido via Intent e inicia o scheduler se necessário. */
    private fun loadGoalFromIntent() {
        // With no extras or no goal, nothing is launched and no destination is set.
        val extras = intent.extras ?: return
        if (extras.isEmpty) return

        val goal: MyGoalsGoalV0 = (extras.getParcelable("mygoals_edit_scheduler_activity") as MyGoalsGoalV0?) ?: return
        // The working goal and the cached goal each get their own copyGoalWithSchedulers call.
        viewModel.goal = goal.copyGoalWithSchedulers()
        viewModel.cacheGoal(goal.copyGoalWithSchedulers())
        launchSchedulerIfNeeded()
    }

    /** Navega para o hub de schedulers se já existirem; caso contrário, lança o fluxo de schedulers. */
    private fun launchSchedulerIfNeeded() {
        // True for a missing goal, a null scheduler list or an empty one.
        if (viewModel.goal?.goalSchedulers.isNullOrEmpty()) {
            resultLauncher.launch(Intent(this, MyGoalsSchedulerFlowActivity::class.java).apply {
                putExtra("extra_mygoals", viewModel.goal)
            })
        } else {
            navigateToDestination(R.id.myGoalsEditSchedulerHubFragment)
        }
    }

    /** Inicializa o NavHostFragment e carrega o grafo de navegação de edição de schedulers. */
    private fun initNavigation() {
        navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_edit_scheduler) as? NavHostFragment

        // Stays null if the host fragment is not found, which makes navigateToDestination do
        // nothing.
        graph = navHostFragment?.navController?.navInflater?.inflate(R.navigation.mygoals_nav_edit_scheduler)
    }

    private fun navigateToDestination(destination: Int) {
        // The start destination is changed before setGraph, so the controller restarts on that
        // screen instead of pushing it on top.
        graph?.setStartDestination(destination)
        graph?.let { navHostFragment?.navController?.setGraph(it) }
    }

    override fun onBackPressed() {
        setResult(100, Intent().apply {
            putExtra("extra_mygoals", viewModel.loadGoal())
        })
        super.onBackPressed()
    }

    /**
     * Every close through finish, including the one in the result callback, returns code 23334
     * with the view model's loaded goal.
     */
    override fun finish() {
        setResult(23334, Intent().apply {
            putExtra("extra_mygoals", viewModel.loadGoal())
        })
        super.finish()
    }
}
