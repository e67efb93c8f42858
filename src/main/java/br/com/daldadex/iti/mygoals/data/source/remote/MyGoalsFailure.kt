/*
 * Three singleton outcomes that toFailure and toLeftFailure map thrown errors onto.
 */
package br.com.daldadex.iti.mygoals.data.source.remote

sealed class MyGoalsFailure {
    object BackendMyGoalsFailure : MyGoalsFailure()
    object NoActionMyGoalsFailure : MyGoalsFailure()
    object NoInternetConnection : MyGoalsFailure()
}
