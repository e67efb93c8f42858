/*
 * Holds one goal's values in read-only properties, with hand-written equality, hashing and text
 * form that each cover all seventeen constructor properties. Because equals and hashCode read the
 * same fields, equal instances always hash alike and can serve as map keys or set members. A
 * property added to the constructor must be added to all three methods, or that contract breaks.
 */
package br.com.daldadex.iti.mygoals.domain.entity

import br.com.daldadex.iti.mygoals.domain.vo.GoalSchedulersVO
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsErrorV0
import java.math.BigDecimal

class MyGoalsGoalBO (
    val id:String,
    val name:String,
    val goalSchedulerTitle:String?,
    val goalSchedulerSubtitle:String?,
    val balance:BigDecimal,
    val incomeValue:BigDecimal,
    val incomeMessage:String,
    val tip:String,
    val evolution:Int,
    val rangeEvolution:Int,
    val targetValue:BigDecimal,
    val imageId:String,
    val rescueTitle:String,
    val rescueDescription:String,
    val goalTargetDate: String?,
    val error: List<MyGoalsErrorV0>?,
    val goalSchedulers: List<GoalSchedulersVO>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyGoalsGoalBO) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (goalSchedulerTitle != other.goalSchedulerTitle) return false
        if (goalSchedulerSubtitle != other.goalSchedulerSubtitle) return false
        // BigDecimal equality counts scale, so balances of 1.0 and 1.00 make two goals unequal.
        // The same holds for incomeValue and targetValue, and their hashes differ the same way.
        if (balance != other.balance) return false
        if (incomeValue != other.incomeValue) return false
        if (incomeMessage != other.incomeMessage) return false
        if (tip != other.tip) return false
        if (evolution != other.evolution) return false
        if (rangeEvolution != other.rangeEvolution) return false
        if (targetValue != other.targetValue) return false
        if (imageId != other.imageId) return false
        if (rescueTitle != other.rescueTitle) return false
        if (rescueDescription != other.rescueDescription) return false
        if (goalTargetDate != other.goalTargetDate) return false
        // Lists compare element by element and in order. A null list equals only another null
        // list, never an empty one.
        if (error != other.error) return false
        return goalSchedulers == other.goalSchedulers
    }

    override fun hashCode(): Int {
        // Folds each field into the running result by multiplying by 31 and adding its hash, in
        // the same order equals checks them. A null nullable field adds 0.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (goalSchedulerTitle?.hashCode() ?: 0)
        result = 31 * result + (goalSchedulerSubtitle?.hashCode() ?: 0)
        result = 31 * result + balance.hashCode()
        result = 31 * result + incomeValue.hashCode()
        result = 31 * result + incomeMessage.hashCode()
        result = 31 * result + tip.hashCode()
        // Int fields add their own value. Overflow wraps silently, which is harmless for a hash.
        result = 31 * result + evolution
        result = 31 * result + rangeEvolution
        result = 31 * result + targetValue.hashCode()
        result = 31 * result + imageId.hashCode()
        result = 31 * result + rescueTitle.hashCode()
        result = 31 * result + rescueDescription.hashCode()
        result = 31 * result + (goalTargetDate?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (goalSchedulers?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Every property appears, and a null nullable one prints as null.
        return "MyGoalsGoalBO(id=$id, name=$name, goalSchedulerTitle=$goalSchedulerTitle, " +
                "goalSchedulerSubtitle=$goalSchedulerSubtitle, balance=$balance, incomeValue=$incomeValue, " +
                "incomeMessage=$incomeMessage, tip=$tip, " +
                "evolution=$evolution, rangeEvolution=$rangeEvolution, " +
                "targetValue=$targetValue, imageId=$imageId, rescueTitle=$rescueTitle, " +
                "rescueDescription=$rescueDescription, goalTargetDate=$goalTargetDate, " +
                "error=$error, goalSchedulers=$goalSchedulers)"
    }


}
