package br.com.daldadex.iti.home.data.remote

import br.com.daldadex.iti.home.domain.model.HomeScreen
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The home screen's backend calls (the paths are not in the tree: plain ones are named here).
 */
interface HomeScreenApi {

    @GET("home/screen")
    suspend fun fetchHomeScreen(@Query("entityType") entityType: String): HomeScreen

    @GET("home/screen/update")
    suspend fun fetchUpdateHomeScreen(
        @Query("entityType") entityType: String,
        @Query("id") id: String,
        @Query("version") version: String
    ): HomeScreen
}
