/*
 * Holds the goals hub screen as Gson fills it from JSON: screen texts, summarized balances, the
 * goal list, the nested flow toggles and an optional migration modal map. Fields marked lateinit
 * must be present in the JSON, because equals, hashCode and toString read all of them and
 * otherwise throw UninitializedPropertyAccessException. Nullable fields stay null when their key
 * is missing. Equality is by value across all twelve fields, and hashCode uses the same fields, so
 * equal instances hash alike.
 */
package br.com.daldadex.iti.mygoals.data.dto.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class MyGoalsHubResponse {
    @SerializedName("main_account_balance")
    var mainAccountBalance: BigDecimal? = null

    /**
     * A free-form map with string keys and untyped values; equality compares its entries with each
     * value's own equals.
     */
    @SerializedName("migration_modal")
    var migrationModal: HashMap<String, Any>? = null

    @SerializedName("goals_summarized_income")
    var goalsSummarizedIncome: BigDecimal? = null
    /**
     * This nested object is compared by value through MyGoalsToggleActiveFlowResponse.equals.
     */
    @SerializedName("toggle_active_flow")
    lateinit var toggleActiveFlow: MyGoalsToggleActiveFlowResponse

    @SerializedName("goals_hub_title")
    lateinit var title: String

    @SerializedName("goals_hub_footer")
    lateinit var footerAlertLabel: String

    /**
     * The nullable Boolean keeps three states: true, false, or null when the key is absent.
     */
    @SerializedName("able_create_new_goals")
    var ableCreateNewGoals: Boolean? = null

    /**
     * The date is kept as the raw string from JSON, and no date parsing happens here.
     */
    @SerializedName("goals_current_date")
    lateinit var goalsCurrentDate: String

    @SerializedName("goals")
    var goals: List<GoalResponse>? = null

    @SerializedName("goals_hub_icon_footer")
    lateinit var iconFooter: String

    @SerializedName("goals_summarized_balance")
    var goalsSummarizedBalance: BigDecimal? = null

    @SerializedName("goals_hub_text")
    lateinit var subTitle: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyGoalsHubResponse) return false

        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (footerAlertLabel != other.footerAlertLabel) return false
        if (iconFooter != other.iconFooter) return false
        // BigDecimal equality includes scale, so 5.0 and 5.00 differ.
        if (goalsSummarizedBalance != other.goalsSummarizedBalance) return false
        if (goalsSummarizedIncome != other.goalsSummarizedIncome) return false
        if (ableCreateNewGoals != other.ableCreateNewGoals) return false
        if (mainAccountBalance != other.mainAccountBalance) return false
        if (goalsCurrentDate != other.goalsCurrentDate) return false
        // The goal lists are compared element by element through GoalResponse's equals.
        if (goals != other.goals) return false
        if (toggleActiveFlow != other.toggleActiveFlow) return false
        if (migrationModal != other.migrationModal) return false

        return true
    }

    override fun hashCode(): Int {
        // Non-null fields hash directly, and nullable ones add 0 when null.
        var result = title.hashCode()
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + footerAlertLabel.hashCode()
        result = 31 * result + iconFooter.hashCode()
        result = 31 * result + (goalsSummarizedBalance?.hashCode() ?: 0)
        result = 31 * result + (goalsSummarizedIncome?.hashCode() ?: 0)
        result = 31 * result + (ableCreateNewGoals?.hashCode() ?: 0)
        result = 31 * result + (mainAccountBalance?.hashCode() ?: 0)
        result = 31 * result + goalsCurrentDate.hashCode()
        result = 31 * result + (goals?.hashCode() ?: 0)
        result = 31 * result + toggleActiveFlow.hashCode()
        result = 31 * result + (migrationModal?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MyGoalsHubResponse(title=$title, subTitle=$subTitle, " +
                "footerAlertLabel=$footerAlertLabel, " +
                "iconFooter=$iconFooter, " +
                "goalsSummarizedBalance=$goalsSummarizedBalance, " +
                "goalsSummarizedIncome=$goalsSummarizedIncome, " +
                "ableCreateNewGoals=$ableCreateNewGoals, " +
                "mainAccountBalance=$mainAccountBalance, goalsCurrentDate=$goalsCurrentDate, " +
                "goals=$goals, toggleActiveFlow=$toggleActiveFlow, migrationModal=$migrationModal)"
    }
}
