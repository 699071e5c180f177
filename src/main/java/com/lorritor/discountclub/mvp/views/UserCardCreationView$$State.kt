/*
 * Records each UserCardCreationView call as a command in viewCommands and forwards it to every
 * attached view. Every method queues its command through its strategy before checking for views,
 * so calls made while detached are delivered on the next attach. Most commands are AddToEndSingle:
 * each command class keeps only its newest entry, moved to the end of the queue. The two
 * leave-the-screen commands are one-execution and are removed once a view has run them.
 */
package com.lorritor.discountclub.mvp.views

import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.CardNumber
import com.lorritor.discountclub.data.fields.Field
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * View state of [UserCardCreationView], written as moxy-compiler would generate it. Each call is
 * kept as a command under the strategy of its annotation and replayed to views that attach later.
 */
class `UserCardCreationView$$State` : MvpViewState<UserCardCreationView>(), UserCardCreationView {

    override fun showCard(card: Card) {
        val command = ShowCardCommand(card)
        // AddToEndSingleStrategy removes a queued ShowCardCommand and appends this one, so a
        // re-attached view sees only the last card.
        viewCommands.beforeApply(command)
        // With no view attached, the method stops here and the command waits in the queue. For
        // AddToEndSingle, afterApply leaves the queue as it is, so the command also replays on
        // later attaches.
        if (hasNotView()) return
        views.forEach { it.showCard(card) }
        viewCommands.afterApply(command)
    }

    inner class ShowCardCommand(val card: Card) :
        ViewCommand<UserCardCreationView>("showCard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UserCardCreationView) = mvpView.showCard(card)
    }

    override fun showCardName(field: Field<String?>) {
        val command = ShowCardNameCommand(field)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCardName(field) }
        viewCommands.afterApply(command)
    }

    /**
     * The command holds the Field object itself. On replay the view gets that same instance, with
     * whatever value and validation result it has by then.
     */
    inner class ShowCardNameCommand(val field: Field<String?>) :
        ViewCommand<UserCardCreationView>("showCardName", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UserCardCreationView) = mvpView.showCardName(field)
    }

    override fun showCardNumber(field: Field<CardNumber?>) {
        val command = ShowCardNumberCommand(field)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCardNumber(field) }
        viewCommands.afterApply(command)
    }

    /**
     * Same as the name field: the newest ShowCardNumberCommand replaces the earlier one, and the
     * held Field instance is what the view receives.
     */
    inner class ShowCardNumberCommand(val field: Field<CardNumber?>) :
        ViewCommand<UserCardCreationView>("showCardNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UserCardCreationView) = mvpView.showCardNumber(field)
    }

    override fun showUserCardIsValid() {
        // Valid and invalid are separate command classes, so each keeps its own newest entry.
        // Calling valid, then invalid, then valid leaves the queue as invalid then valid, so
        // replay ends with valid.
        val command = ShowUserCardIsValidCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showUserCardIsValid() }
        viewCommands.afterApply(command)
    }

    inner class ShowUserCardIsValidCommand :
        ViewCommand<UserCardCreationView>(
            "showUserCardIsValid", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: UserCardCreationView) = mvpView.showUserCardIsValid()
    }

    override fun showUserCardIsInvalid() {
        val command = ShowUserCardIsInvalidCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showUserCardIsInvalid() }
        viewCommands.afterApply(command)
    }

    inner class ShowUserCardIsInvalidCommand :
        ViewCommand<UserCardCreationView>(
            "showUserCardIsInvalid", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: UserCardCreationView) = mvpView.showUserCardIsInvalid()
    }

    override fun startSavingUserCard() {
        // Stays queued after delivery, so every view that attaches later runs startSavingUserCard
        // again.
        val command = StartSavingUserCardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.startSavingUserCard() }
        viewCommands.afterApply(command)
    }

    inner class StartSavingUserCardCommand :
        ViewCommand<UserCardCreationView>(
            "startSavingUserCard", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: UserCardCreationView) = mvpView.startSavingUserCard()
    }

    override fun showCardSuggests(cards: List<Card>) {
        // The list passed here is the one replayed; only the newest ShowCardSuggestsCommand is
        // kept.
        val command = ShowCardSuggestsCommand(cards)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCardSuggests(cards) }
        viewCommands.afterApply(command)
    }

    inner class ShowCardSuggestsCommand(val cards: List<Card>) :
        ViewCommand<UserCardCreationView>("showCardSuggests", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UserCardCreationView) = mvpView.showCardSuggests(cards)
    }

    override fun showCardSuggestsNotFound() {
        // For example, suggests, then notFound, then suggests leaves notFound before suggests in
        // the queue, so replay clears the list and then shows the newest cards.
        val command = ShowCardSuggestsNotFoundCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCardSuggestsNotFound() }
        viewCommands.afterApply(command)
    }

    inner class ShowCardSuggestsNotFoundCommand :
        ViewCommand<UserCardCreationView>(
            "showCardSuggestsNotFound", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: UserCardCreationView) = mvpView.showCardSuggestsNotFound()
    }

    override fun showCardSuggestsAvailable() {
        // Available and unavailable keep one entry each in call order. With available,
        // unavailable, available, the queue ends with available.
        val command = ShowCardSuggestsAvailableCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCardSuggestsAvailable() }
        viewCommands.afterApply(command)
    }

    inner class ShowCardSuggestsAvailableCommand :
        ViewCommand<UserCardCreationView>(
            "showCardSuggestsAvailable", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: UserCardCreationView) = mvpView.showCardSuggestsAvailable()
    }

    override fun showCardSuggestsUnavailable() {
        val command = ShowCardSuggestsUnavailableCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCardSuggestsUnavailable() }
        viewCommands.afterApply(command)
    }

    inner class ShowCardSuggestsUnavailableCommand :
        ViewCommand<UserCardCreationView>(
            "showCardSuggestsUnavailable", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: UserCardCreationView) = mvpView.showCardSuggestsUnavailable()
    }

    override fun showUserCardCreated(card: Card) {
        // OneExecutionStateStrategy appends the command, and afterApply removes it once the views
        // have run it. If no view is attached, it stays queued and runs on the next attach, then
        // is removed.
        val command = ShowUserCardCreatedCommand(card)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showUserCardCreated(card) }
        viewCommands.afterApply(command)
    }

    /**
     * The saved card travels in the command, so a delayed delivery still gets it.
     */
    inner class ShowUserCardCreatedCommand(val card: Card) :
        ViewCommand<UserCardCreationView>(
            "showUserCardCreated", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: UserCardCreationView) = mvpView.showUserCardCreated(card)
    }

    override fun showUserCardUpdated() {
        // One-execution like showUserCardCreated: it leaves the queue after one delivery, so a
        // recreated view does not leave the screen twice.
        val command = ShowUserCardUpdatedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showUserCardUpdated() }
        viewCommands.afterApply(command)
    }

    inner class ShowUserCardUpdatedCommand :
        ViewCommand<UserCardCreationView>(
            "showUserCardUpdated", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: UserCardCreationView) = mvpView.showUserCardUpdated()
    }
}
