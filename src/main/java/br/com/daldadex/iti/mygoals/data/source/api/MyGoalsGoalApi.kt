/*
 * Retrofit interface for goal work: creating, editing and deleting goals, moving money in and out,
 * reading balances and simulations, and creating, editing and querying schedulers. Every
 * suspending call targets the same relative path goallink and differs only by its Operation tag,
 * HTTP verb, body type and response type. Calls that send data use POST, with the DTO serialized
 * as the request body through @Body. The two readers, getAggregatedBalance and getSimulation, use
 * GET with no parameters.
 */
package br.com.daldadex.iti.mygoals.data.source.api

import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsCashInData
import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsCashOutData
import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsDeleteData
import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsGoalData
import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsSchedulersCreatedData
import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsSchedulersEditData
import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsUpdateData
import br.com.daldadex.iti.mygoals.data.dto.response.GoalResponse
import br.com.daldadex.iti.mygoals.data.dto.response.GoalSchedulersResponse
import br.com.daldadex.iti.mygoals.data.dto.response.MyGoalsBalanceHubResponse
import br.com.daldadex.iti.mygoals.data.dto.response.MyGoalsCashOutResponse
import br.com.daldadex.iti.mygoals.data.dto.response.SimuResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

@CloudApi(awsType = AwsType.CHARON)
interface MyGoalsGoalApi {

    @Mock
    @Operation("goalcre3")
    @POST("goallink")
    suspend fun createGoal(@Body body: MyGoalsGoalData): GoalResponse

    @Mock
    @Operation("aggrbal3")
    @GET("goallink")
    suspend fun getAggregatedBalance(): MyGoalsBalanceHubResponse

    @Mock
    @Operation("goalsimu")
    @GET("goallink")
    suspend fun getSimulation(): SimuResponse

    @Mock
    @Operation("goalcaou")
    @POST("goallink")
    suspend fun cashOut(@Body body: MyGoalsCashOutData): MyGoalsCashOutResponse

    /**
     * Although it reads status, it is a POST that reuses the scheduler edit body type, so it needs
     * the same input as editScheduler rather than none.
     */
    @Mock
    @Operation("schestat")
    @POST("goallink")
    suspend fun getSchedulerStatus(@Body body: MyGoalsSchedulersEditData): GoalSchedulersResponse

    @Mock
    @Operation("goalcai3")
    @POST("goallink")
    suspend fun cashIn(@Body body: MyGoalsCashInData): GoalResponse

    @Mock
    @Operation("schecreg")
    @POST("goallink")
    suspend fun createScheduler(@Body body: MyGoalsSchedulersCreatedData): GoalResponse

    @Mock
    @Operation("scheedig")
    @POST("goallink")
    suspend fun editScheduler(@Body body: MyGoalsSchedulersEditData): GoalResponse

    @Mock
    @Operation("goaledi3")
    @POST("goallink")
    suspend fun updateGoal(@Body body: MyGoalsUpdateData): GoalResponse

    /**
     * The reply is parsed into the same type as the request body, not into GoalResponse as the
     * other mutations are.
     */
    @Mock
    @Operation("goaldele")
    @POST("goallink")
    suspend fun deleteGoal(@Body body: MyGoalsDeleteData): MyGoalsDeleteData
}
