/*
 * Shows one user card's back side with delete and edit buttons. Clicks go to a Moxy presenter that
 * Koin builds from the navigation args. The presenter answers through the UserCardView callbacks,
 * and navigation requests are handed to an activity-scoped view model. showCard fills the card
 * view and sends a one-time analytics event whose flag is saved and restored with instance state.
 * Results from other screens come back through onScreenResultReceive and are routed to the
 * presenter by bundle key.
 */
package com.lorritor.discountclub.ui.fragments.user_card_detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.lorritor.app_bar_provider.AppBarSettings
import com.lorritor.discountclub.R
import com.lorritor.discountclub.application.analytics.screens.user_card.UserCardAnalytics
import com.lorritor.discountclub.application.analytics.screens.user_card.UserCardAnalyticsState
import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.UserCard
import com.lorritor.discountclub.databinding.UserCardFragmentBinding
import com.lorritor.discountclub.mvp.presenters.base.NavigationActionsViewModel
import com.lorritor.discountclub.mvp.presenters.user_card_detail.UserCardPresenter
import com.lorritor.discountclub.mvp.views.user_card_detail.UserCardView
import com.lorritor.discountclub.ui.data.contstants.screen.ExtraCodes
import com.lorritor.discountclub.ui.fragments.base.BaseFragment
import com.lorritor.discountclub.ui.view.BackSideOfUserCardView
import com.lorritor.extensions.view.AppBarView
import com.lorritor.extensions.view.InsetsExtension
import com.lorritor.extensions.view.addSystemUiPaddingBottom
import com.lorritor.extensions.view.delegates.viewBinding
import com.lorritor.extensions.view.setLightStatusBars
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf

class UserCardFragment :
    BaseFragment(R.layout.user_card_fragment),
    UserCardView {

    private val binding by viewBinding(UserCardFragmentBinding::bind)

    /**
     * Created in initAppBar on each view creation and cleared in resetViews, so it never holds
     * views from an earlier view hierarchy.
     */
    private var appBarView: AppBarView? = null

    /**
     * Nullable for the same lifecycle reason; showCard uses a safe call, so a card pushed while no
     * view exists is silently not shown.
     */
    private var backSideOfUserCardView: BackSideOfUserCardView? = null

    /**
     * Scoped to the activity, so navigation requests are shared with the host activity rather than
     * tied to this fragment's lifecycle.
     */
    private val navigationActionsViewModel by activityViewModels<NavigationActionsViewModel>()

    /**
     * The args delegate is read inside the factory, so the arguments are resolved only when Moxy
     * first creates the presenter, then passed to Koin as its parameters.
     */
    private val presenter by moxyPresenter {
        val args: UserCardFragmentArgs by navArgs()
        getKoinScope().get<UserCardPresenter> { parametersOf(args) }
    }

    /**
     * One state holder per fragment instance; its flag is written to the Bundle in
     * onSaveInstanceState and read back in onViewStateRestored.
     */
    private val userCardAnalyticsState = UserCardAnalyticsState()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        userCardAnalyticsState.restoreState(savedInstanceState)
    }

    /**
     * Paired with onStop: the light status bar flag is off only while this screen is started and
     * is set back to true when it stops.
     */
    override fun onStart() {
        super.onStart()

        requireActivity().window.setLightStatusBars(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        userCardAnalyticsState.saveState(outState)
    }

    override fun onStop() {
        super.onStop()

        requireActivity().window.setLightStatusBars(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        resetViews()
    }

    override fun showCard(userCard: UserCard) {
        backSideOfUserCardView?.show(userCard)
        sendUserCardUsedEvent(userCard.card)
    }

    override fun showConfirmationOfUserCardDeletion(userCard: UserCard) {
        navigationActionsViewModel.navigateToConfirmationOfUserCardDeletion(userCard.id)
    }

    override fun showSuggestionToChangeCover(userCardId: String, card: Card) {
        navigationActionsViewModel.navigateToSuggestionToChangeCover(userCardId, card)
    }

    override fun showEditingUserCard(userCard: UserCard) {
        navigationActionsViewModel.navigateToEditUserCard(userCard)
    }

    /**
     * Returns true when a known key is handled; otherwise the base class decides.
     * USER_CARD_CHANGED is checked first, so a bundle holding both keys only triggers
     * onUserCardChanged.
     */
    override fun onScreenResultReceive(bundle: Bundle): Boolean {
        with(bundle) {
            return when {
                containsKey(ExtraCodes.USER_CARD_CHANGED) -> {
                    presenter.onUserCardChanged()
                    true
                }
                containsKey(ExtraCodes.SUGGESTION_TO_CHANGE_COVER_IS_CLOSED) -> {
                    presenter.onSuggestionToChangeCoverClosed()
                    true
                }
                else -> super.onScreenResultReceive(bundle)
            }
        }
    }

    /**
     * Runs on every onViewCreated, rebuilding the helpers that resetViews dropped in
     * onDestroyView.
     */
    private fun initViews() {
        setupInsets()
        initAppBar()
        initUserCardView()
        setupListeners()
    }

    private fun setupInsets() {
        // Pads the root's bottom by the system UI inset delivered in each insets callback.
        InsetsExtension.setupInsets(binding.root) { windowInsets ->
            binding.root.addSystemUiPaddingBottom(windowInsets)
        }
    }

    private fun initAppBar() {
        appBarView = AppBarView(
            object : AppBarSettings {
                override val isBackButtonVisible = true
            },
            this,
            binding.appBarView.root
        )
    }

    private fun initUserCardView() {
        backSideOfUserCardView = BackSideOfUserCardView(this, binding.backSideOfUserCardView)
    }

    private fun setupListeners() {
        binding.deleteCardButton.setOnClickListener { presenter.onDeleteCardButtonClicked() }
        binding.editCardButton.setOnClickListener { presenter.onEditButtonClicked() }
    }

    /**
     * Drops the helpers that wrap binding views so they are not kept alive after the view is
     * destroyed.
     */
    private fun resetViews() {
        appBarView = null
        backSideOfUserCardView = null
    }

    // The event is sent only once; the flag survives state restoration
    private fun sendUserCardUsedEvent(card: Card?) {
        if (userCardAnalyticsState.isUserCardUsedEventSent) return

        // The card may be null; it is passed through unchanged, and the flag is set right after
        // sending.
        UserCardAnalytics.sendUserCardUsedEvent(card)
        userCardAnalyticsState.isUserCardUsedEventSent = true
    }
}
