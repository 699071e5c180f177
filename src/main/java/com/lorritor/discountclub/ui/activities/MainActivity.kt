/*
 * Runs top-level navigation by turning navigation actions emitted by a view model into
 * NavController moves on the main fragment container. onCreate applies the theme and window setup,
 * then collects the action flow while the activity is started. A when maps each action to a
 * handler that builds a generated direction object from the action's fields and navigates. Back
 * presses go to a separate bottom-navigation view model whenever the bottom navigation container
 * is in the view hierarchy; otherwise the default back handling runs.
 */
package com.lorritor.discountclub.ui.activities

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.lorritor.discountclub.MainGraphDirections
import com.lorritor.discountclub.R
import com.lorritor.discountclub.mvp.presenters.base.BottomNavigationActionsViewModel
import com.lorritor.discountclub.mvp.presenters.base.NavigationAction
import com.lorritor.discountclub.mvp.presenters.base.NavigationActionsViewModel
import com.lorritor.discountclub.ui.activities.base.BaseActivity
import com.lorritor.discountclub.ui.fragments.CardSearchFragmentDirections
import com.lorritor.discountclub.ui.fragments.EnterCardNumberFragmentDirections
import com.lorritor.discountclub.ui.fragments.user_card_detail.UserCardFragmentDirections
import com.lorritor.extensions.view.setCompatDecorFitsSystemWindows
import com.lorritor.extensions.view.setLightNavigationBars
import com.lorritor.extensions.view.setLightStatusBars
import kotlinx.coroutines.launch

class MainActivity : BaseActivity(R.layout.main_activity) {

    /**
     * Activity-scoped view model whose screenEventFlow drives every screen change handled below.
     */
    private val navigationActionsViewModel: NavigationActionsViewModel by viewModels()
    /**
     * Takes over back presses while the bottom navigation container exists; see onBackPressed.
     */
    private val bottomNavigationActionsViewModel: BottomNavigationActionsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the layout inflated from the constructor's layout id
        // already uses this theme.
        setTheme(R.style.Theme_DiscountClub)
        super.onCreate(savedInstanceState)
        setupFullScreen()

        lifecycleScope.launch {
            // Collection runs only between onStart and onStop and restarts on each start, so no
            // navigation is attempted while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { collectNavigationActions() }
            }
        }
    }

    private fun setupFullScreen() {
        window.setLightStatusBars(true)
        window.setLightNavigationBars(true)
        window.setCompatDecorFitsSystemWindows(false)
    }

    override fun onBackPressed() {
        // Whether the bottom navigation container is present decides the route. If it is found,
        // back goes to the view model and the default handling is skipped. If it is absent, the
        // activity's usual back behaviour runs.
        if (findBottomNavController() != null) {
            bottomNavigationActionsViewModel.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    private fun findBottomNavController(): NavController? {
        val bottomNavigationFragmentContainerView =
            findViewById<View>(R.id.bottom_navigation_fragment_container_view)

        // findViewById gives null when the container isn't in the current hierarchy; the safe call
        // turns that into a null controller instead of a crash.
        return bottomNavigationFragmentContainerView?.findNavController()
    }

    /**
     * This is the main container's controller, which every handler below uses. The lookup assumes
     * the container is present, and findNavController throws if the view has no NavController.
     */
    private fun getNavController(): NavController {
        return findViewById<View>(R.id.fragment_container_view).findNavController()
    }

    /**
     * Suspends for as long as the collecting coroutine lives; it is cancelled when
     * repeatOnLifecycle leaves STARTED.
     */
    private suspend fun collectNavigationActions() {
        navigationActionsViewModel.screenEventFlow.collect { action ->
            openScreenByNavigationAction(action)
        }
    }

    private fun openScreenByNavigationAction(action: NavigationAction?) {
        // Null emissions are dropped without navigating.
        if (action == null) return

        when (action) {
            is NavigationAction.NavigateToUserCards -> handleNavigateToUserCards()
            is NavigationAction.NavigateToUserCard -> handleNavigateToUserCard(action)
            is NavigationAction.NavigateToCardSearch -> handleNavigateToCardSearch()
            is NavigationAction.NavigateToConfirmationOfUserCardDeletion -> {
                handleNavigateToConfirmationOfUserCardDeletion(action)
            }
            is NavigationAction.NavigateToSuggestionToChangeCover -> {
                handleNavigateToSuggestionToChangeCover(action)
            }
            is NavigationAction.NavigateToEditUserCard -> {
                handleNavigateToEditUserCard(action)
            }
            is NavigationAction.NavigateToEnterCardNumber -> {
                handleNavigateToEnterCardNumber(action)
            }
            is NavigationAction.NavigateToUserCardCreation -> {
                handleNavigateToUserCardCreation(action)
            }
            is NavigationAction.NavigateToPromoCode -> {
                handleNavigateToPromoCode(action)
            }
        }
    }
    /**
     * Global actions from MainGraphDirections work from any destination of the main graph; this
     * one opens the bottom navigation screen.
     */
    private fun handleNavigateToUserCards() {
        val bottomNavigationScreen = MainGraphDirections.goToBottomNavigation()
        getNavController().navigate(bottomNavigationScreen)
    }

    private fun handleNavigateToUserCard(action: NavigationAction.NavigateToUserCard) {
        val userCardScreen = MainGraphDirections.goToUserCard(
            cardId = action.cardId,
            userLocation = action.userLocation
        )
        getNavController().navigate(userCardScreen)
    }

    private fun handleNavigateToCardSearch() {
        val cardSearchScreen = MainGraphDirections.goToCardSearch()
        getNavController().navigate(cardSearchScreen)
    }

    private fun handleNavigateToConfirmationOfUserCardDeletion(
        action: NavigationAction.NavigateToConfirmationOfUserCardDeletion
    ) {
        // Fragment-level directions like this one are valid only while UserCardFragment is the
        // current destination. From anywhere else, navigate throws because the action id is
        // unknown there.
        val confirmationOfUserCardDeletionScreen =
            UserCardFragmentDirections.actionUserCardToConfirmationOfUserCardDeletion(
                cardId = action.cardId
            )
        getNavController().navigate(confirmationOfUserCardDeletionScreen)
    }

    private fun handleNavigateToSuggestionToChangeCover(
        action: NavigationAction.NavigateToSuggestionToChangeCover
    ) {
        val suggestionToChangeCoverScreen =
            UserCardFragmentDirections.actionUserCardToSuggestionToChangeCover(
                card = action.card,
                userCardId = action.userCardId
            )
        getNavController().navigate(suggestionToChangeCoverScreen)
    }

    private fun handleNavigateToEditUserCard(action: NavigationAction.NavigateToEditUserCard) {
        // Editing reuses the card creation screen, passing the existing card as its userCard
        // argument.
        val editUserCardScreen = UserCardFragmentDirections.actionUserCardToUserCardCreation(
            userCard = action.card
        )
        getNavController().navigate(editUserCardScreen)
    }

    private fun handleNavigateToEnterCardNumber(
        action: NavigationAction.NavigateToEnterCardNumber
    ) {
        // Valid only while CardSearchFragment is the current destination.
        val enterCardNumberScreen = CardSearchFragmentDirections.actionCardSearchToEnterCardNumber(
            card = action.card
        )
        getNavController().navigate(enterCardNumberScreen)
    }

    private fun handleNavigateToUserCardCreation(
        action: NavigationAction.NavigateToUserCardCreation
    ) {
        // Needs EnterCardNumberFragment as the current destination; the number entered there
        // travels with the card into the creation screen.
        val userCardCreationScreen = EnterCardNumberFragmentDirections.actionEnterCardNumberToCreationCard(
            card = action.card,
            cardNumber = action.cardNumber
        )

        getNavController().navigate(userCardCreationScreen)
    }

    private fun handleNavigateToPromoCode(action: NavigationAction.NavigateToPromoCode) {
        val promoCodeScreen = MainGraphDirections.goToPromoCode(
            company = action.company,
            promoCode = action.promoCode
        )
        getNavController().navigate(promoCodeScreen)
    }

    private fun canOpenWithoutBottomNavigation(): Boolean {
        return findBottomNavController() == null
    }
}
