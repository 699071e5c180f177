/*
 * Screen for creating or editing a user card: it renders presenter state into two lists and sends
 * input events back to the presenter. A Moxy presenter, built by Koin with this screen's
 * navigation arguments, pushes state through the UserCardCreationView methods. The fragment turns
 * those fields into list items via the generator and hands them to the content adapter, while
 * matching cards go to a two-column suggestion list that slides in and out. Text, focus, button
 * and suggestion callbacks from the view holders flow back to the presenter. Adapters and list
 * wrappers exist only between initViews and resetViews, so adapter updates go through null-safe
 * calls.
 */
package com.lorritor.discountclub.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.lorritor.app_bar_provider.AppBarSettings
import com.lorritor.discountclub.R
import com.lorritor.discountclub.application.analytics.screens.user_card_creation.UserCardCreationAnalytics
import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.CardNumber
import com.lorritor.discountclub.data.fields.Field
import com.lorritor.discountclub.databinding.UserCardCreationFragmentBinding
import com.lorritor.discountclub.mvp.presenters.UserCardCreationPresenter
import com.lorritor.discountclub.mvp.presenters.base.NavigationActionsViewModel
import com.lorritor.discountclub.mvp.views.UserCardCreationView
import com.lorritor.discountclub.ui.data.contstants.list.ListItemIds
import com.lorritor.discountclub.ui.data.contstants.screen.ExtraCodes
import com.lorritor.discountclub.ui.data.entities.list_item.ListItem
import com.lorritor.discountclub.ui.data.entities.list_item.data.InputData
import com.lorritor.discountclub.ui.extensions.ListExtension
import com.lorritor.discountclub.ui.fragments.base.BaseFragment
import com.lorritor.discountclub.ui.list.adapters.cards.CardSuggestionsAdapter
import com.lorritor.discountclub.ui.list.adapters.cards.user.UserCardCreationAdapter
import com.lorritor.discountclub.ui.list.generators.UserCardCreationGenerator
import com.lorritor.discountclub.ui.list.view_holders.cards.ButtonViewHolder
import com.lorritor.discountclub.ui.list.view_holders.cards.CardSuggestionViewHolder
import com.lorritor.discountclub.ui.list.view_holders.cards.TextInputViewHolder
import com.lorritor.extensions.keyboard.KeyboardVisibilityProvider
import com.lorritor.extensions.view.AppBarView
import com.lorritor.extensions.view.InsetsExtension
import com.lorritor.extensions.view.addSystemUiPaddingBottom
import com.lorritor.extensions.view.delegates.keyboard
import com.lorritor.extensions.view.delegates.viewBinding
import com.lorritor.extensions.view.setVisibilityWithSlideAnimation
import com.lorritor.utils.resources.ResourcesUtils
import kotlin.math.min
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf

/**
 * Upper bound on the number of suggestions passed to the suggestion list; see showCardSuggests.
 */
private const val MAX_COUNT_SUGGESTIONS = 2

class UserCardCreationFragment :
    BaseFragment(R.layout.user_card_creation_fragment),
    UserCardCreationView,
    TextInputViewHolder.TextInputViewHolderListener,
    ButtonViewHolder.ButtonViewHolderListener,
    CardSuggestionViewHolder.CardSuggestionViewHolderListener,
    KeyboardVisibilityProvider.KeyboardVisibleChangeListener
{
    // --- ПЕРЕМЕННЫЕ ---
    /** ViewBinding */
    private val binding by viewBinding(UserCardCreationFragmentBinding::bind)
    /** Генератор списка */
    private val generator = UserCardCreationGenerator()

    /** Тулбар */
    private var appBarView: AppBarView? = null
    /** Основной список данных */
    private var adapter: UserCardCreationAdapter? = null
    /** Обертка вокруг контентного списка */
    private var listExtension: ListExtension? = null

    /** Список подсказок */
    private var suggestionsAdapter: CardSuggestionsAdapter? = null
    /** Обертка вокруг списка подсказок */
    private var suggestionsListExtension: ListExtension? = null

    /** Утилита для работы с клавиатурой */
    private val keyboard by keyboard()

    /** Presenter */
    private val presenter by moxyPresenter {
        // The navigation arguments are read when the presenter is first created and are given to
        // Koin as its construction parameter.
        getKoinScope().get<UserCardCreationPresenter>(
            parameters = {
                parametersOf(navArgs<UserCardCreationFragmentArgs>().value)
            }
        )
    }

    // Scoped to the activity, so the same instance is shared with the activity and its other
    // fragments.
    private val navigationActionsViewModel by activityViewModels<NavigationActionsViewModel>()

    // --- ЖИЗИНЕННЫЙ ЦИКЛ ---
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard when the screen stops, so it does not stay open after the screen
        // leaves the foreground.
        keyboard.hide(requireView())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapters and wrappers that refer to the destroyed view hierarchy; initViews
        // rebuilds them when a new view is created.
        resetViews()
    }

    // --- ИНТЕРФЕЙС ДЛЯ PRESENTER ---
    override fun showCard(card: Card) {
        adapter?.updateCard(card)
    }

    override fun showCardNumber(field: Field<CardNumber?>) {
        val cardNumberListItem = generator.createCardNumberListItem(field)
        adapter?.updateCardNumber(cardNumberListItem)
    }

    override fun showCardName(field: Field<String?>) {
        val cardNameListItem = generator.createCardNameListItem(field)
        adapter?.updateCardName(cardNameListItem)
    }

    override fun showUserCardIsValid() {
        adapter?.updateSaveButton(generator.createSaveButtonListItem(true))
    }

    override fun showUserCardIsInvalid() {
        adapter?.updateSaveButton(generator.createSaveButtonListItem(false))
    }

    override fun showCardSuggests(cards: List<Card>) {
        // Keeps at most MAX_COUNT_SUGGESTIONS items: five matches yield the first two, one match
        // yields one, and an empty list stays empty because min gives 0.
        val currentCards = cards.subList(0, min(cards.size, MAX_COUNT_SUGGESTIONS))

        suggestionsAdapter?.updateItems(currentCards)
        setCardSuggestsVisibilityWithAnimation(true)
    }

    override fun showCardSuggestsNotFound() {
        // Items are cleared only after the hide animation ends, so the list does not go blank
        // while it is still sliding out.
        setCardSuggestsVisibilityWithAnimation(false) {
            suggestionsAdapter?.updateItems(emptyList())
        }
    }

    override fun showUserCardCreated(card: Card) {
        UserCardCreationAnalytics.sendUserCardCreatedEvent(card)
        navigationActionsViewModel.navigateToUserCards()
    }

    override fun showUserCardUpdated() {
        // The previous screen gets USER_CARD_CHANGED as this screen's result before the pop
        // returns to it.
        setScreenResult(bundleOf(ExtraCodes.USER_CARD_CHANGED to true))
        findNavController().popBackStack()
    }

    override fun showCardSuggestsAvailable() {
        val suggestList = binding.suggestList
        suggestList.isVisible = true

        // The slide-in is replayed only when suggestions are already bound; an empty list is just
        // made visible and waits for showCardSuggests.
        if (suggestList.childCount != 0) {
            setCardSuggestsVisibilityWithAnimation(true)
        }
    }

    override fun showCardSuggestsUnavailable() {
        val suggestList = binding.suggestList
        // With no items there is nothing to animate, so the list is hidden at once; otherwise it
        // is hidden after sliding out.
        if (suggestList.childCount == 0) {
            suggestList.isVisible = false
        } else {
            setCardSuggestsVisibilityWithAnimation(false) {
                suggestList.isVisible = false
            }
        }
    }

    override fun startSavingUserCard() {
        // While the save is in progress, the save button item is rebuilt with its second flag set;
        // showUserCardIsValid and showUserCardIsInvalid rebuild it without that flag.
        adapter?.updateSaveButton(generator.createSaveButtonListItem(true, true))
    }

    // --- ИНТЕРФЕЙС ДЛЯ ViewHolder'ов ---
    override fun onTextChanged(listItem: ListItem) {
        // Assumes every input item carries InputData holding a String; any other payload throws
        // ClassCastException.
        val currentValue = (listItem.data as InputData).value as String

        // Items with any other id are ignored.
        when (listItem.id) {
            ListItemIds.INPUT_CARD_NUMBER.name -> presenter.onCardNumberChanged(currentValue)
            ListItemIds.INPUT_CARD_NAME.name -> presenter.onCardNameChanged(currentValue)
        }
    }

    override fun onFocusChanged(isFocus: Boolean, listItem: ListItem) {
        showKeyboardIfNeed(isFocus)

        // Only the card name field counts as focused; focus landing on any other field is reported
        // to the presenter as the name field losing focus.
        if (isFocus) {
            when (listItem.id) {
                ListItemIds.INPUT_CARD_NAME.name -> presenter.onCardNameFieldFocused()
                else -> presenter.onCardNameFieldDefocused()
            }
        } else {
            presenter.onCardNameFieldDefocused()
        }
    }

    override fun onButtonClick(listItem: ListItem) {
        presenter.onSaveButtonClicked()
    }

    override fun onCardSuggestionClick(card: Card) {
        presenter.onCardSuggestionClicked(card)
    }

    override fun onVisibleChanged(isVisible: Boolean) {
        if (!isVisible) {
            // When the keyboard hides, focus is requested for the root view so that the input
            // fields give it up.
            binding.root.requestFocus()
        }
    }

    // --- ОБЩИЕ МЕТОДЫ ---
    private fun initViews() {
        setupInsets()
        initAppBar()
        initLists()

        keyboard.addKeyboardVisibleChangeListener(this)
    }

    private fun setupInsets() {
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
            binding.appBarView.root,
        )

        appBarView?.toolbar?.setTitle(R.string.title_card_data)
    }

    private fun initLists() {
        initContentList()
        initSuggestsList()
    }

    private fun initContentList() {
        adapter = UserCardCreationAdapter(layoutInflater, this, this)
        listExtension = ListExtension(binding.list).apply {
            // adapter was assigned just above, so the non-null assertion holds here.
            setAdapter(this@UserCardCreationFragment.adapter!!)
        }
    }

    private fun initSuggestsList() {
        suggestionsAdapter = CardSuggestionsAdapter(layoutInflater, this)
        suggestionsListExtension = ListExtension(binding.suggestList).apply {
            // Two columns, so at most two suggestions fit in a single row.
            setLayoutManager(
                GridLayoutManager(requireContext(), 2)
            )
            setAdapter(suggestionsAdapter!!)
        }
        // The suggestion list starts hidden until the presenter reports matches.
        setCardSuggestsVisibilityWithAnimation(false)
    }

    private fun resetViews() {
        appBarView = null
        adapter = null
        suggestionsAdapter = null
        listExtension = null
        suggestionsListExtension = null
    }

    private fun showKeyboardIfNeed(isFocused: Boolean) {
        if (isFocused && !keyboard.isVisible()) {
            // Posting defers showing the keyboard to a later pass of the main thread's message
            // queue, after the current focus change has been handled.
            view?.post {
                keyboard.show(requireView())
            }
        }
    }

    private fun setCardSuggestsVisibilityWithAnimation(
        isVisible: Boolean,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        // The slide distance is one suggestion row's height, read from the card_suggestion_height
        // dimension.
        binding.suggestList.setVisibilityWithSlideAnimation(
            isVisible,
            ResourcesUtils.getDimensionPixels(R.dimen.card_suggestion_height),
            false,
            onAnimationEnd,
        )
    }
}
