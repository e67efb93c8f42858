/*
 * One success and two payload-free errors, generic and network.
 */
package br.com.daldadex.iti.financiallife.domain.state

sealed class FakeDoorState{
    object FakeDoorSuccess : FakeDoorState()
    object FakeDoorError : FakeDoorState()

    object FakeDoorNetWorkError : FakeDoorState()
}
