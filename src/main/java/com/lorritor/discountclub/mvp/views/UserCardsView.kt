package com.lorritor.discountclub.mvp.views

import com.lorritor.discountclub.data.entities.Location
import com.lorritor.discountclub.data.entities.UserCard
import com.lorritor.discountclub.mvp.views.base.ContentLoadingView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * List of the user's cards.
 */
interface UserCardsView : ContentLoadingView {

    /**
     * Reports to the presenter whether the location permission is granted.
     */
    @OneExecution
    fun checkLocationPermission()

    /**
     * Asks the user for the location permission.
     */
    @OneExecution
    fun showLocationPermissionRequest()

    /**
     * Starts the location provider, which then takes one location on each resume by itself.
     */
    @OneExecution
    fun startSingleLocationTrackingOnEachResume()

    /**
     * Shows the user's cards.
     */
    @AddToEndSingle
    fun showCards(cards: List<UserCard>)

    /**
     * Shows the search results in place of the card list.
     */
    @AddToEndSingle
    fun showSearchResultAvailable()

    /**
     * Shows the card list in place of the search results.
     */
    @AddToEndSingle
    fun showSearchResultUnavailable()

    /**
     * Opens the details of [userCard].
     */
    @OneExecution
    fun showUserCardDetail(userCard: UserCard, userLocation: Location?)
}
