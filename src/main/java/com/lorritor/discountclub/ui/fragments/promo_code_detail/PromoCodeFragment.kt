/*
 * Shows the detail screen for one promo code. The company and promo code from the navigation
 * arguments go into a Koin-built view model. Its screen states are turned into list items by a
 * generator and shown through an adapter. Its one-off events either open a browser or copy text to
 * the clipboard. User input flows the other way: the shopping button and the list's copy callback
 * call into the view model, which answers through those same flows. View-bound helpers are created
 * in onViewCreated and cleared in onDestroyView.
 */
package com.lorritor.discountclub.ui.fragments.promo_code_detail

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.lorritor.app_bar_provider.AppBarSettings
import com.lorritor.discountclub.R
import com.lorritor.discountclub.data.entities.Company
import com.lorritor.discountclub.data.entities.PromoCode
import com.lorritor.discountclub.databinding.PromoCodeFragmentBinding
import com.lorritor.discountclub.mvp.presenters.base.NavigationActionsViewModel
import com.lorritor.discountclub.ui.data.entities.screen_data.PromoCodeScreenData
import com.lorritor.discountclub.ui.extensions.ListExtension
import com.lorritor.discountclub.ui.fragments.base.BaseFragment
import com.lorritor.discountclub.ui.list.adapters.promo_code_detaill.PromoCodeDetailsAdapter
import com.lorritor.discountclub.ui.list.generators.PromoCodeDetailsGenerator
import com.lorritor.discountclub.ui.list.view_holders.promo_code_detail.CopyPromoCodeViewHolder
import com.lorritor.discountclub.ui.view_models.promo_code_details.PromoCodeScreenEvent
import com.lorritor.discountclub.ui.view_models.promo_code_details.PromoCodeScreenState
import com.lorritor.discountclub.ui.view_models.promo_code_details.PromoCodeViewModel
import com.lorritor.extensions.view.AppBarView
import com.lorritor.extensions.view.InsetsExtension
import com.lorritor.extensions.view.addSystemUiPaddingBottom
import com.lorritor.extensions.view.delegates.viewBinding
import com.lorritor.utils.ClipboardUtils
import com.lorritor.utils.IntentUtils
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Implementing the copy listener lets initList pass this fragment to the adapter, so copy clicks
 * from the list's view holders arrive at onCopyPromoCodeClick.
 */
class PromoCodeFragment :
    BaseFragment(R.layout.promo_code_fragment),
    CopyPromoCodeViewHolder.CopyPromoCodeViewHolderListener {

    private val binding by viewBinding(PromoCodeFragmentBinding::bind)

    /**
     * Nullable and view-scoped, like adapter and listExtension: resetViews clears all three in
     * onDestroyView so the fragment does not keep them after its view is gone.
     */
    private var appBarView: AppBarView? = null

    private val args: PromoCodeFragmentArgs by navArgs()

    /**
     * The lambda supplies the company and promo code from the navigation arguments as parameters
     * for the view model's construction.
     */
    private val viewModel: PromoCodeViewModel by viewModel { parametersOf(args.company, args.promoCode) }

    private val navigationActionsViewModel: NavigationActionsViewModel by activityViewModels()

    private var adapter: PromoCodeDetailsAdapter? = null

    private var listExtension: ListExtension? = null

    private val generator = PromoCodeDetailsGenerator()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before observation starts, because showPromoCodeData renders nothing
        // while the adapter is still null.
        initViews()
        observeStateAndEvents()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resetViews()
    }

    override fun onCopyPromoCodeClick() {
        viewModel.onCopyPromoCodeClick()
    }

    private fun initViews() {
        setupInsets()
        initAppBar()
        initList()
        setupListeners()
    }

    private fun setupInsets() {
        // Pads the root's bottom by the system UI insets so content is not drawn under the system
        // bars.
        InsetsExtension.setupInsets(binding.root) { windowInsets: WindowInsetsCompat ->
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

    private fun initList() {
        adapter = PromoCodeDetailsAdapter(layoutInflater, this)
        listExtension = ListExtension(binding.list).apply {
            // The adapter was assigned on the previous line, so the non-null assertion holds at
            // this point.
            setAdapter(adapter!!)
        }
    }

    private fun resetViews() {
        appBarView = null
        adapter = null
        listExtension = null
    }

    private fun setupListeners() {
        binding.shoppingButton.setOnClickListener {
            viewModel.onShoppingButtonClicked()
        }
    }

    private fun observeStateAndEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view lifecycle is at least STARTED; both collectors
            // are cancelled when it drops below and relaunched when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // State and events get separate coroutines because collect suspends until its flow
                // completes, so a second collect in the same coroutine could never start.
                launch {
                    observeState()
                }
                launch { observeEvents() }
            }
        }
    }

    private suspend fun observeState() {
        // Initial draws nothing; Success and Copied both rebuild the whole list from the same
        // screen data and differ only in the isCodeCopied flag.
        viewModel.getScreenStateFlow().collect { state ->
            when (state) {
                is PromoCodeScreenState.Initial -> Unit
                is PromoCodeScreenState.Success -> handleSuccessState(state.data)
                is PromoCodeScreenState.Copied -> handleCopiedState(state.data)
            }
        }
    }

    private fun handleSuccessState(data: PromoCodeScreenData) {
        showPromoCodeData(data.company, data.promoCode)
    }

    private fun handleCopiedState(data: PromoCodeScreenData) {
        showPromoCodeData(data.company, data.promoCode, isCodeCopied = true)
    }

    private suspend fun observeEvents() {
        viewModel.getScreenEventFlow().collect { event ->
            when (event) {
                is PromoCodeScreenEvent.ShowShopping -> handleShowShoppingEvent(event)
                is PromoCodeScreenEvent.ShowCopying -> handleShowCopyingEvent(event)
            }
        }
    }

    private fun handleShowShoppingEvent(event: PromoCodeScreenEvent.ShowShopping) {
        // A company with no website URL makes the shopping event do nothing.
        event.company.websiteUrl?.let { url ->
            IntentUtils.openWebBrowserActivity(requireContext(), url)
        }
    }

    private fun handleShowCopyingEvent(event: PromoCodeScreenEvent.ShowCopying) {
        // Copies only the code string of the promo code carried by the event.
        ClipboardUtils.copyToClipboard(event.promoCode.promoCode)
    }

    /**
     * isCodeCopied defaults to false, so only the Copied state asks the generator for the copied
     * variant; the safe call drops the update if the view has already been destroyed.
     */
    private fun showPromoCodeData(company: Company, promoCode: PromoCode, isCodeCopied: Boolean = false) {
        adapter?.updateWithDiffUtils(
            generator.createPromoCodeDetailsListItems(company, promoCode, isCodeCopied)
        )
    }
}
