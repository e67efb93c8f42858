/*
 * Pairs a goal id with a list of schedulers as a JSON body, which Gson writes under goal_id and
 * goal_schedulers. Both the list and its elements may be null. The hand-written equals and
 * hashCode cover goalId and the list, and a null list adds 0 to the hash.
 */
package br.com.daldadex.iti.mygoals.data.dto.body

import com.google.gson.annotations.SerializedName

data class MyGoalsSchedulersCreatedData(
     @SerializedName("goal_id")
     private val goalId: String,
     @SerializedName("goal_schedulers")
     private val scheduler: List<MyGoalSchedulersData?>?
) {

     override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is MyGoalsSchedulersCreatedData) return false
          if (goalId != other.goalId) return false
          if (scheduler != other.scheduler) return false

          return true
     }

     override fun hashCode(): Int {
          var result: Int = goalId.hashCode()
          result = 31 * result + (scheduler?.hashCode() ?: 0)
          return result
     }

     override fun toString(): String {
          return "MyGoalsSchedulersCreatedData(" +
                  "goalId=" + goalId +
                  ", scheduler=" + scheduler +
                  ")"
     }
}
