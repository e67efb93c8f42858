/*
 * Runs the goal rescue flow. It finds the nav host, inflates the rescue navigation graph and reads
 * the rescue data passed in the intent. It then picks which fragment the graph starts on, so the
 * start screen is chosen once per creation instead of being fixed in the graph. The rescue data
 * goes into a view model that the fragments share. The view model's requestId is written to the
 * saved state bundle and read back on recreation. setupNavGraph must run before
 * handleIntentExtras, because navigation needs both lateinit fields.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.rescue

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsRescueV0
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.error.ErrorIdsParameter
import br.com.daldadex.iti.mygoals.presentation.error.ErrorType
import br.com.daldadex.iti.mygoals.presentation.extensions.showError
import br.com.daldadex.iti.mygoals.presentation.mygoals.base.MyGoalsBaseActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.rescue.viewmodel.MyGoalsRescueViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyGoalsRescueActivity :
    MyGoalsComponent,
    MyGoalsBaseActivity(
        R.layout.activity_mygoals_rescue
    ) {

    private lateinit var host: NavHostFragment
    private lateinit var graph: NavGraph

    private val viewModel: MyGoalsRescueViewModel by viewModel()

    /**
     * Life cycle
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to come first, since navigateToDestination reads host and graph, and reading a
        // lateinit field before it is set throws.
        setupNavGraph()
        handleIntentExtras()
        // The key matches the one written in onSaveInstanceState. When savedInstanceState is null
        // or the key is absent, requestId is left unchanged.
        savedInstanceState?.getString("savedInstanceState_cashout_flow")?.let {
            viewModel.requestId = it
        }
    }

    private fun setupNavGraph() {
        host = supportFragmentManager.findFragmentById(R.id.nav_host_my_goals_rescue) as NavHostFragment

        graph = host.navController.navInflater.inflate(R.navigation.mygoals_nav_rescue)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("savedInstanceState_cashout_flow", viewModel.requestId)
        super.onSaveInstanceState(outState)
    }

    private fun handleIntentExtras() {
        intent.extras?.let {
            // A missing extra gives null, and null fails the type check below, so it ends on the
            // same error path as a wrong type.
            val myGoalsRescueV0 = (intent.getParcelableExtra<Parcelable>("mygoals_rescue_extra"))

            if (myGoalsRescueV0 is MyGoalsRescueV0) {
                viewModel.rescue = myGoalsRescueV0
                navigateByRescueData(myGoalsRescueV0)
            } else {
                navigateToUnexpectedError()
            }
        } ?: run {
            navigateToUnexpectedError()
        }
    }

    private fun navigateByRescueData(myGoalsRescueV0: MyGoalsRescueV0) {
        if (viewModel.rescue.goalAchievedSuccessfully) {
            // Every character that is not a letter or digit is removed, for example "goal-12_a"
            // becomes "goal12a". The same cleaned id is used for both the check and the update.
            val idGoal = myGoalsRescueV0.id.filter { it.isLetterOrDigit() }
            if (viewModel.isGoalRescued(idGoal)) {
                viewModel.updateGoalRescue(true, idGoal)
                navigateToDestination(R.id.myGoalsFirstAccessRescueFragment)
            } else {
                navigateToDestination(R.id.myGoalsInputRescueFragment)
            }
        } else {
            navigateToDestination(R.id.myGoalsRescueFragment)
        }
    }

    private fun navigateToDestination(destinationFragment: Int) {
        // Assigning the changed graph to the controller makes it show the chosen fragment as the
        // root. Changing the start destination alone would not take effect.
        graph.setStartDestination(destinationFragment)
        host.navController.graph = graph
    }

    /**
     * Both callbacks close the screen through onBackPressed.
     */
    private fun navigateToUnexpectedError() = showError(
        ErrorType.UNEXPECTED,
        ErrorIdsParameter(
            this,
            { onBackPressed() },
            { onBackPressed() }
        )
    )
}
