/*
 * Records each UserCardsView call as a command in viewCommands and forwards it to every attached
 * view. Every method runs the command strategy's beforeApply before checking for views. With no
 * view attached it returns before afterApply, leaving the command queued for the next attach.
 * Permission, location and detail commands are one-execution and leave the queue after one
 * delivery. List, search and error commands keep their newest entry. startContentLoading resets
 * the queue to itself alone.
 */
package com.lorritor.discountclub.mvp.views

import com.lorritor.discountclub.data.entities.Location
import com.lorritor.discountclub.data.entities.Result
import com.lorritor.discountclub.data.entities.UserCard
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SingleStateStrategy

/**
 * View state of [UserCardsView], written as moxy-compiler would generate it. Each call is kept as
 * a command under the strategy of its annotation and replayed to views that attach later.
 */
class `UserCardsView$$State` : MvpViewState<UserCardsView>(), UserCardsView {

    override fun checkLocationPermission() {
        // OneExecutionStateStrategy appends the check, and afterApply drops it after the attached
        // views have run it, so re-attaching does not check again.
        val command = CheckLocationPermissionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.checkLocationPermission() }
        viewCommands.afterApply(command)
    }

    inner class CheckLocationPermissionCommand :
        ViewCommand<UserCardsView>(
            "checkLocationPermission", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: UserCardsView) = mvpView.checkLocationPermission()
    }

    override fun showLocationPermissionRequest() {
        // If no view is attached, the request waits in the queue and is shown on the first attach,
        // then removed.
        val command = ShowLocationPermissionRequestCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showLocationPermissionRequest() }
        viewCommands.afterApply(command)
    }

    inner class ShowLocationPermissionRequestCommand :
        ViewCommand<UserCardsView>(
            "showLocationPermissionRequest", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: UserCardsView) = mvpView.showLocationPermissionRequest()
    }

    override fun startSingleLocationTrackingOnEachResume() {
        val command = StartSingleLocationTrackingOnEachResumeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.startSingleLocationTrackingOnEachResume() }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution: it is delivered once, to the views attached at that moment or to the next
     * attach if none is.
     */
    inner class StartSingleLocationTrackingOnEachResumeCommand :
        ViewCommand<UserCardsView>(
            "startSingleLocationTrackingOnEachResume", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: UserCardsView) =
            mvpView.startSingleLocationTrackingOnEachResume()
    }

    override fun showCards(cards: List<UserCard>) {
        // AddToEndSingleStrategy drops the earlier ShowCardsCommand and appends this one, so
        // replay shows only the newest cards.
        val command = ShowCardsCommand(cards)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCards(cards) }
        viewCommands.afterApply(command)
    }

    inner class ShowCardsCommand(val cards: List<UserCard>) :
        ViewCommand<UserCardsView>("showCards", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UserCardsView) = mvpView.showCards(cards)
    }

    override fun showSearchResultAvailable() {
        // With available, unavailable, available, the queue keeps unavailable then available, so
        // replay ends with the results shown.
        val command = ShowSearchResultAvailableCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSearchResultAvailable() }
        viewCommands.afterApply(command)
    }

    inner class ShowSearchResultAvailableCommand :
        ViewCommand<UserCardsView>(
            "showSearchResultAvailable", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: UserCardsView) = mvpView.showSearchResultAvailable()
    }

    override fun showSearchResultUnavailable() {
        val command = ShowSearchResultUnavailableCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSearchResultUnavailable() }
        viewCommands.afterApply(command)
    }

    inner class ShowSearchResultUnavailableCommand :
        ViewCommand<UserCardsView>(
            "showSearchResultUnavailable", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: UserCardsView) = mvpView.showSearchResultUnavailable()
    }

    /**
     * Both the card and the location, which may be null, are stored so that a delayed delivery
     * passes the same pair.
     */
    override fun showUserCardDetail(userCard: UserCard, userLocation: Location?) {
        val command = ShowUserCardDetailCommand(userCard, userLocation)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showUserCardDetail(userCard, userLocation) }
        viewCommands.afterApply(command)
    }

    inner class ShowUserCardDetailCommand(val userCard: UserCard, val userLocation: Location?) :
        ViewCommand<UserCardsView>("showUserCardDetail", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserCardsView) =
            mvpView.showUserCardDetail(userCard, userLocation)
    }

    /**
     * Kept with AddToEndSingle, so the newest error replays on each attach until
     * startContentLoading clears the queue.
     */
    override fun showContentLoadingError(error: Result.Failure) {
        val command = ShowContentLoadingErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showContentLoadingError(error) }
        viewCommands.afterApply(command)
    }

    inner class ShowContentLoadingErrorCommand(val error: Result.Failure) :
        ViewCommand<UserCardsView>("showContentLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UserCardsView) = mvpView.showContentLoadingError(error)
    }

    override fun startContentLoading() {
        // SingleStateStrategy empties the queue before adding this command. Cards, error, search
        // state and any one-execution command not yet delivered are all removed, so only
        // startContentLoading and later calls replay.
        val command = StartContentLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.startContentLoading() }
        viewCommands.afterApply(command)
    }

    inner class StartContentLoadingCommand :
        ViewCommand<UserCardsView>("startContentLoading", SingleStateStrategy::class.java) {
        override fun apply(mvpView: UserCardsView) = mvpView.startContentLoading()
    }

    override fun endContentLoading() {
        // Appended after StartContentLoadingCommand, so after start and then end the queue holds
        // start then end, and a re-attached view replays both in that order.
        val command = EndContentLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.endContentLoading() }
        viewCommands.afterApply(command)
    }

    inner class EndContentLoadingCommand :
        ViewCommand<UserCardsView>("endContentLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UserCardsView) = mvpView.endContentLoading()
    }
}
