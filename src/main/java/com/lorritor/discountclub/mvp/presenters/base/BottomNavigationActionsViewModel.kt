/*
 * Turns back presses into events queued in an unbounded channel, which screens read as a flow.
 */
package com.lorritor.discountclub.mvp.presenters.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class BottomNavigationActionsViewModel : ViewModel() {

    /**
     * Events wait here until they are collected, and with receiveAsFlow each one reaches a single
     * collector, even if several collect.
     */
    private val screenEventChannel = Channel<BottomNavigationAction>(Channel.UNLIMITED)
    val screenEventFlow: Flow<BottomNavigationAction>
        get() = screenEventChannel.receiveAsFlow()

    fun onBackPressed() {
        val event = BottomNavigationAction.OnBackPressed
        viewModelScope.launch {
            screenEventChannel.send(event)
        }
    }
}
