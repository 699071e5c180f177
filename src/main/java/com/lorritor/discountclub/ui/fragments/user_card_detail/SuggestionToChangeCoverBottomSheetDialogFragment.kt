/*
 * Shows a suggested card cover in a bottom sheet and lets the user apply it or close the
 * suggestion. The fragment builds a presenter from the Koin scope with its navigation arguments
 * and forwards both button clicks to it. The presenter answers through the three view methods.
 * showSuggestionCard fills the cover and name. The other two send an analytics event, set a
 * boolean flag in the screen result and dismiss the sheet. Whether the "showed" event was already
 * sent lives in an analytics state object that is saved and restored with the instance state.
 */
package com.lorritor.discountclub.ui.fragments.user_card_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import com.lorritor.discountclub.R
import com.lorritor.discountclub.application.analytics.screens.suggestion_to_change_cover.SuggestionToChangeCoverAnalytics
import com.lorritor.discountclub.application.analytics.screens.suggestion_to_change_cover.SuggestionToChangeCoverAnalyticsState
import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.databinding.SuggestionToChangeCoverFragmentBinding
import com.lorritor.discountclub.mvp.presenters.user_card_detail.SuggestionToChangeCoverPresenter
import com.lorritor.discountclub.mvp.views.user_card_detail.SuggestionToChangeCoverView
import com.lorritor.discountclub.ui.data.contstants.screen.ExtraCodes
import com.lorritor.discountclub.ui.fragments.base.BaseBottomSheetDialogFragment
import com.lorritor.discountclub.ui.view.CoverView
import com.lorritor.extensions.view.InsetsExtension
import com.lorritor.extensions.view.addSystemUiPaddingBottom
import com.lorritor.extensions.view.delegates.viewBinding
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf

class SuggestionToChangeCoverBottomSheetDialogFragment :
    BaseBottomSheetDialogFragment(), SuggestionToChangeCoverView {

    /**
     * Binds to a view that is already inflated rather than inflating one, so onCreateView must
     * inflate the matching suggestion_to_change_cover_fragment layout.
     */
    private val binding by viewBinding(SuggestionToChangeCoverFragmentBinding::bind)

    /**
     * The navigation arguments (card and userCardId) are passed as parameters to the presenter, so
     * the sheet must be opened with both; otherwise fromBundle throws when they are read.
     */
    private val presenter by moxyPresenter {
        getKoinScope().get<SuggestionToChangeCoverPresenter> {
            parametersOf(navArgs<SuggestionToChangeCoverBottomSheetDialogFragmentArgs>().value)
        }
    }

    /**
     * Wraps the cover image view; it is created in initViews and cleared in resetViews, so it is
     * non-null only while the view exists.
     */
    private var coverView: CoverView? = null

    /**
     * Holds only the "showed event sent" flag; it is written into the instance state and read
     * back, so it survives recreation of the fragment.
     */
    private val suggestionToChangeCoverAnalyticsState = SuggestionToChangeCoverAnalyticsState()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.suggestion_to_change_cover_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupListeners()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Reading the flag back here means a recreated sheet does not send the showed event a
        // second time.
        suggestionToChangeCoverAnalyticsState.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        suggestionToChangeCoverAnalyticsState.saveState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resetViews()
    }

    override fun showSuggestionCard(card: Card) {
        // Safe call: while coverView is null (no view), the cover is skipped.
        coverView?.showFrontSide(card.cover)
        binding.nameText.text = card.name
        sendSuggestionShowedEvent(card)
    }

    override fun showUserCardCoverChanged(card: Card) {
        SuggestionToChangeCoverAnalytics.sendSuggestionUsedEvent(card)

        // Tells the opening screen that the user card was changed; the flag is put into the result
        // before the sheet is dismissed.
        setScreenResult(bundleOf(ExtraCodes.USER_CARD_CHANGED to true))
        dismiss()
    }

    override fun showSuggestionCardClosed(card: Card) {
        SuggestionToChangeCoverAnalytics.sendSuggestionClosedEvent(card)

        // A different key than the change case, so the caller can tell closing apart from applying
        // the cover.
        setScreenResult(bundleOf(ExtraCodes.SUGGESTION_TO_CHANGE_COVER_IS_CLOSED to true))
        dismiss()
    }

    private fun initViews() {
        setupInsets()
        coverView = CoverView(binding.coverImage)
    }

    private fun setupInsets() {
        // Pads the root's bottom by the system UI insets so the sheet's content sits above them.
        InsetsExtension.setupInsets(binding.root) { windowInsets ->
            binding.root.addSystemUiPaddingBottom(windowInsets)
        }
    }

    private fun setupListeners() {
        // Clicks only notify the presenter; the visible reaction comes back through
        // showUserCardCoverChanged or showSuggestionCardClosed.
        binding.addCoverButton.setOnClickListener {
            presenter.onChangeCoverButtonClicked()
        }
        binding.closeButton.setOnClickListener {
            presenter.onCloseButtonClicked()
        }
    }

    private fun resetViews() {
        coverView = null
    }

    // The "showed" event is sent only once per screen, even across state restores
    private fun sendSuggestionShowedEvent(card: Card) {
        if (suggestionToChangeCoverAnalyticsState.isSuggestionShowedEventSent) {
            return
        }
        SuggestionToChangeCoverAnalytics.sendSuggestionShowedEvent(card)
        suggestionToChangeCoverAnalyticsState.isSuggestionShowedEventSent = true
    }

}
