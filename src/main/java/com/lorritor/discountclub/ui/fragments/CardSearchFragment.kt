/*
 * Runs the card search screen: a search field in the app bar sends each query change to a
 * presenter taken from the Koin scope through a Moxy delegate, and the presenter pushes matching
 * cards back through showCards. onViewCreated builds the views in a fixed order: insets, then the
 * app bar (which also creates the search field and the add-other-card panel), then the list, then
 * the keyboard listener. onDestroyView clears the nullable view references. Card row clicks and
 * add-card clicks go to the presenter. showCreationCard hands the chosen card to an
 * activity-scoped view model for navigation.
 */
package com.lorritor.discountclub.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.lorritor.app_bar_provider.AppBarSettings
import com.lorritor.discountclub.R
import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.Result
import com.lorritor.discountclub.databinding.CardSearchFragmentBinding
import com.lorritor.discountclub.databinding.OtherCardViewBinding
import com.lorritor.discountclub.databinding.SearchViewBinding
import com.lorritor.discountclub.mvp.presenters.CardSearchPresenter
import com.lorritor.discountclub.mvp.presenters.base.NavigationActionsViewModel
import com.lorritor.discountclub.mvp.views.CardSearchView
import com.lorritor.discountclub.ui.extensions.ContentLoading
import com.lorritor.discountclub.ui.extensions.ListExtension
import com.lorritor.discountclub.ui.fragments.base.BaseFragment
import com.lorritor.discountclub.ui.list.adapters.cards.CardSearchAdapter
import com.lorritor.discountclub.ui.list.view_holders.cards.CardRowViewHolder
import com.lorritor.discountclub.ui.view.SearchView
import com.lorritor.extensions.keyboard.KeyboardVisibilityProvider
import com.lorritor.extensions.view.AppBarView
import com.lorritor.extensions.view.InsetsExtension
import com.lorritor.extensions.view.addSystemUiPaddingBottom
import com.lorritor.extensions.view.delegates.keyboard
import com.lorritor.extensions.view.delegates.viewBinding
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoinScope

class CardSearchFragment :
    BaseFragment(R.layout.card_search_fragment),
    CardSearchView,
    ContentLoading,
    CardRowViewHolder.CardRowViewHolderListener,
    KeyboardVisibilityProvider.KeyboardVisibleChangeListener {

    private val keyboard by keyboard()
    private val binding by viewBinding(CardSearchFragmentBinding::bind)

    private val presenter by moxyPresenter {
        getKoinScope().get<CardSearchPresenter>()
    }

    /**
     * Scoped to the activity, so navigation requests reach whatever observes this view model
     * outside the fragment.
     */
    private val navigationActionsViewModel by activityViewModels<NavigationActionsViewModel>()

    /**
     * Created in initViews and set back to null in resetViews, so these objects do not hold the
     * destroyed view hierarchy while the fragment instance lives on.
     */
    private var appBarView: AppBarView? = null
    private var listExtension: ListExtension? = null
    private var adapter: CardSearchAdapter? = null
    private var otherCardViewBinding: OtherCardViewBinding? = null
    private var searchView: SearchView? = null

    // Life cycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        resetViews()
    }

    override fun onStop() {
        super.onStop()

        // Hides the soft keyboard every time the screen stops, using the fragment's current root
        // view.
        keyboard.hide(requireView())
    }

    // Content loading

    override fun getContentLoadingView() =
        binding.loadingView

    override fun getContentView() =
        binding.contentView

    override fun showContentLoadingError(error: Result.Failure) {
        // Clears any empty state left by an earlier showCards, so it does not stay visible next to
        // the error that the base implementation shows.
        binding.emptyStateView.root.isVisible = false
        super.showContentLoadingError(error)
    }

    // Cards view

    override fun showCards(cards: List<Card>) {
        // Example: no cards with query "ab" shows the empty state and hides the list; no cards
        // with a blank or null query hides both; any cards hides the empty state and shows the
        // list.
        val isCardsEmpty = cards.isEmpty()

        // The empty state is shown only when a non-blank query found nothing
        binding.emptyStateView.root.isVisible = isCardsEmpty &&
            !searchView?.getQuery().isNullOrBlank()
        binding.list.isGone = isCardsEmpty
        // Safe-call skips the update if the adapter was already released by resetViews.
        adapter?.updateItems(cards)
    }

    override fun showCreationCard(card: Card?) {
        navigationActionsViewModel.navigateToEnterCardNumber(card)
    }

    // Card row view holder

    override fun onCardClicked(card: Card) {
        presenter.onCardClicked(card)
    }

    // Keyboard

    override fun onVisibleChanged(isVisible: Boolean) {
        // Once the keyboard hides, focus moves to the root view, which takes it away from whatever
        // field had it.
        if (!isVisible) {
            binding.root.requestFocus()
        }
    }

    // Private methods

    private fun initViews() {
        // The search field and the add-other-card panel are built inside initAppBar, so the app
        // bar must exist before anything that uses them.
        setupInsets()
        initAppBar()
        initList()
        initKeyboard()
    }

    private fun setupInsets() {
        InsetsExtension.setupInsets(binding.root) {
            // Pads the root at the bottom by the system UI inset, so the content ends above the
            // system bars.
            binding.root.addSystemUiPaddingBottom(it)
        }
    }

    private fun initAppBar() {
        val viewBinding = binding.appBarView

        val settings = object : AppBarSettings {
            override val isBackButtonVisible =
                true
        }

        // Only the back button is configured; the title area is replaced next by the custom search
        // view.
        appBarView = AppBarView(settings, this, viewBinding.root)

        initCustomViewToolbar()
    }

    private fun initCustomViewToolbar() {
        // Yields null when appBarView is null, and in that case the search field is never created
        // and searchView stays null.
        val searchToolbarView = appBarView?.setCustomToolbarView(
            R.layout.search_toolbar_custom_view
        )

        // Inflated without a parent and then added to the collapsing part of the app bar; the row
        // and its button both trigger the same presenter action.
        otherCardViewBinding = OtherCardViewBinding.inflate(layoutInflater).apply {
            appBarView?.addViewToCollapsingView(root)

            addOtherCardView.setOnClickListener {
                presenter.onAddOtherCardClicked()
            }
            addCardButton.setOnClickListener {
                presenter.onAddOtherCardClicked()
            }
        }

        searchToolbarView?.let { initSearchView(it) }
    }

    private fun initSearchView(view: View) {
        this.searchView = SearchView(SearchViewBinding.bind(view)).apply {
            // Every query change, including a cleared one, goes to the presenter, which answers
            // through showCards.
            addQueryChangedListener {
                presenter.onQueryChanged(it)
            }
        }
    }

    private fun initList() {
        adapter = CardSearchAdapter(layoutInflater, this)

        listExtension = ListExtension(binding.list).apply {
            // The non-null assertion holds because adapter was assigned on the line before.
            setAdapter(adapter!!)
        }
    }

    private fun resetViews() {
        appBarView = null
        otherCardViewBinding = null
        adapter = null
        listExtension = null
        searchView = null
    }

    private fun initKeyboard() {
        // Registers this fragment so that onVisibleChanged receives keyboard show and hide events.
        keyboard.addKeyboardVisibleChangeListener(this)
    }
}
