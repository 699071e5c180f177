/*
 * Shows a searchable list of company promo codes, driven by a view model's state and event flows.
 * On view creation the fragment builds the search field, keyboard listener, adapter and list
 * helper. Query edits and item clicks go to the view model, which emits screen states (loading,
 * success, not found, error) and one-off events (open details, scroll to top). Each state first
 * hides the list, loader and error view, then shows its own parts. The view-bound helpers are
 * nulled in onDestroyView, so rendering reaches them through safe calls.
 */
package com.lorritor.discountclub.ui.fragments.promo_codes

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorritor.discountclub.R
import com.lorritor.discountclub.data.entities.CompanyPromoCodes
import com.lorritor.discountclub.domain.results.ExecutionError
import com.lorritor.discountclub.mvp.presenters.base.NavigationActionsViewModel
import com.lorritor.discountclub.ui.data.entities.list_item.data.PromoCodeData
import com.lorritor.discountclub.ui.extensions.ListExtension
import com.lorritor.discountclub.ui.extensions.ScrollingViewBehavior
import com.lorritor.discountclub.ui.fragments.base.BaseFragment
import com.lorritor.discountclub.ui.list.adapters.promo_codes.PromoCodesAdapter
import com.lorritor.discountclub.ui.list.generators.PromoCodesGenerator
import com.lorritor.discountclub.ui.list.view_holders.promo_codes.PromoCodeViewHolder
import com.lorritor.discountclub.ui.view.SearchView
import com.lorritor.discountclub.ui.view_models.promo_codes.PromoCodesScreenEvent
import com.lorritor.discountclub.ui.view_models.promo_codes.PromoCodesScreenState
import com.lorritor.discountclub.ui.view_models.promo_codes.PromoCodesViewModel
import com.lorritor.discountclub.databinding.PromoCodesFragmentBinding
import com.lorritor.utils.resources.ResourcesUtils
import com.lorritor.extensions.keyboard.Keyboard
import com.lorritor.extensions.keyboard.KeyboardVisibilityProvider
import com.lorritor.extensions.view.delegates.keyboard
import com.lorritor.extensions.view.delegates.viewBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PromoCodesFragment :
    BaseFragment(R.layout.promo_codes_fragment), KeyboardVisibilityProvider.KeyboardVisibleChangeListener {

    private val binding: PromoCodesFragmentBinding by viewBinding(PromoCodesFragmentBinding::bind)
    private val viewModel: PromoCodesViewModel by viewModel()
    /**
     * Scoped to the host activity rather than this fragment, so navigation requests go to a view
     * model shared at activity level.
     */
    private val navigationActionsViewModel: NavigationActionsViewModel by activityViewModels()

    private val keyboard: Keyboard by keyboard()

    // Адаптер списка.
    private var adapter: PromoCodesAdapter? = null

    // Класс для дополнительной конфигурации списка.
    private var listExtension: ListExtension? = null

    // Поле поиска.
    private var searchView: SearchView? = null
    /**
     * Unlike the nullable view-bound fields, the generator lives as long as the fragment and is
     * not cleared in resetViews.
     */
    private var generator = PromoCodesGenerator()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before observing so that searchView and adapter already exist when the
        // first state is collected.
        initViews()
        observeStateAndEvents()
    }

    override fun onStop() {
        super.onStop()
        // The view still exists in onStop, since it is released only in onDestroyView, so
        // requireView does not throw here.
        keyboard.hide(requireView())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references to objects built around the view so they do not outlive it. Later state
        // callbacks then skip them through safe calls.
        resetViews()
    }

    override fun onVisibleChanged(isVisible: Boolean) {
        if (isVisible) {
            // A null behavior pins the search field in place while the keyboard is open.
            setSearchViewScrollingBehaviour(null)
        } else {
            // When the keyboard closes, scrolling with the list is restored and focus leaves the
            // search field.
            setSearchViewScrollingBehaviour(ScrollingViewBehavior())
            binding.root.clearFocus()
        }
    }

    private fun initViews() {
        initSearchView()
        initKeyboard()
        initList()
        setupListeners()
    }

    private fun initSearchView() {
        searchView = SearchView(binding.searchView).apply {
            setHint(ResourcesUtils.getString(R.string.label_enter_company_name))
            // Every text change is forwarded, and the view model decides what to load for it.
            addQueryChangedListener { query -> viewModel.onQueryChanged(query) }
        }
    }

    private fun initKeyboard() {
        keyboard.addKeyboardVisibleChangeListener(this)
    }

    private fun initList() {
        adapter = PromoCodesAdapter(
            layoutInflater,
            object : PromoCodeViewHolder.PromoCodeViewHolderListener {
                override fun onPromoCodeClick(promoCodeData: PromoCodeData) {
                    viewModel.onPromoCodeClicked(promoCodeData.company, promoCodeData.promoCode)
                }
            }
        )
        // The adapter was assigned just above, so the non-null assertion holds at this point.
        listExtension = ListExtension(binding.list).apply { setAdapter(adapter!!) }
    }

    private fun setupListeners() {
        // Слушатель нажатия на кнопку обновления при возникновении ошибки.
        binding.errorStateView.refreshButton.setOnClickListener {
            viewModel.onRefreshButtonClicked()
        }
    }

    private fun resetViews() {
        searchView = null
        adapter = null
        listExtension = null
    }

    private fun observeStateAndEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns. Each collect suspends for as long as its flow runs, so state and events
            // need separate child coroutines to be collected in parallel.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeState() }
                launch { observeEvents() }
            }
        }
    }

    // Начинаем подписку на состояние для получения данных.
    private suspend fun observeState() {
        viewModel
            .screenStateFlow
            .collect { state ->
                // При любом изменении состояния, нужно изначально скрыть все элементы,
                // характерные для каждого из них, а затем уже их отобразить при необходимости.
                resetScreenState()

                when (state) {
                    is PromoCodesScreenState.Initial -> Unit
                    is PromoCodesScreenState.Loading -> handleLoadingState(state)
                    is PromoCodesScreenState.Success -> handleSuccessState(state)
                    is PromoCodesScreenState.NotFound -> handleNotFoundState(state)
                    is PromoCodesScreenState.Error -> handleErrorState(state)
                }
            }
    }

    // Функция для скрытия всех элементов с разных состояний.
    private fun resetScreenState() {
        binding.list.isVisible = false
        binding.loadingView.isVisible = false
        binding.errorStateView.root.isVisible = false
    }

    // Функция отрисовки состояния загрузки.
    private fun handleLoadingState(state: PromoCodesScreenState.Loading) {
        // Every state carries its query, so the field is rewritten to match the query that
        // produced the current screen.
        searchView?.setText(state.query)
        binding.loadingView.isVisible = true
    }

    // Функция отрисовки состояния успеха.
    private fun handleSuccessState(state: PromoCodesScreenState.Success) {
        searchView?.setText(state.query)
        binding.list.isVisible = true
        showPromoCodes(state.companyPromoCodes)
    }

    // Функция отрисовки состояния промокоды не найдены.
    private fun handleNotFoundState(state: PromoCodesScreenState.NotFound) {
        searchView?.setText(state.query)
        // The not-found case still shows the list instead of the error view, filled with the
        // generator's not-found items.
        binding.list.isVisible = true
        showPromoCodesNotFound(state.companyPromoCodes)
    }

    // Функция отрисовки состояния ошибки.
    private fun handleErrorState(state: PromoCodesScreenState.Error) {
        searchView?.setText(state.query)
        // Only the error view is made visible here; the list keeps its last items but stays
        // hidden.
        binding.errorStateView.root.isVisible = true
        showError(state.error)
    }

    // Начинаем подписку на события экрана.
    private suspend fun observeEvents() {
        viewModel
            .screenEventFlow
            .collect { event ->
                when (event) {
                    is PromoCodesScreenEvent.ShowPromoCodeDetails -> handleShowPromoCodeDetailsEvent(event)
                    is PromoCodesScreenEvent.ShowPromoCodesFromStart -> handleShowPromoCodesFromStartEvent()
                }
            }
    }

    // Функция обработки отображения экрана с детальной информацией промокода.
    private fun handleShowPromoCodeDetailsEvent(event: PromoCodesScreenEvent.ShowPromoCodeDetails) {
        // Navigation is delegated to the activity-scoped view model rather than performed by this
        // fragment.
        navigationActionsViewModel.navigateToPromoCode(
            company = event.company,
            promoCode = event.promoCode
        )
    }

    // Функция прокрутки списка до начала.
    private fun handleShowPromoCodesFromStartEvent() {
        // post defers the scroll to a later turn of the main thread, after the work already queued
        // there.
        binding.list.post { binding.list.scrollToPosition(0) }
    }

    // Функция для отображения промокодов.
    private fun showPromoCodes(companyPromoCodes: List<CompanyPromoCodes>) {
        val listItems = generator.createPromoCodeListItems(companyPromoCodes)
        // After the view is destroyed, the adapter is null and the update is skipped.
        adapter?.updateWithDiffUtils(listItems)
    }

    private fun showPromoCodesNotFound(companyPromoCodes: List<CompanyPromoCodes>) {
        val listItems = generator.createNotFoundPromoCodeListItems(companyPromoCodes)
        adapter?.updateWithDiffUtils(listItems)
    }

    // Функция для отображения ошибки.
    private fun showError(error: ExecutionError) {
        // The when has no else branch, so it compiles only while these two branches cover every
        // ExecutionError case. A new error kind needs its own text resource here, for example
        // Expected maps to the server error text.
        @StringRes val errorTextResId = when (error) {
            is ExecutionError.Expected -> R.string.error_server
            is ExecutionError.Unknown -> R.string.error_unknown
        }
        binding.errorStateView.errorText.setText(ResourcesUtils.getString(errorTextResId))
    }

    private fun setSearchViewScrollingBehaviour(behavior: CoordinatorLayout.Behavior<View>?) {
        // The cast requires the search view's root to sit directly inside a CoordinatorLayout; any
        // other parent makes it throw ClassCastException.
        val layoutParams = binding.searchView.root.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.behavior = behavior
    }
}
