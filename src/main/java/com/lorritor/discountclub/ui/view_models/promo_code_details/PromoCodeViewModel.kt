/*
 * Turns taps on the promo code screen into a state flow and a stream of one-shot events for one
 * company and promo code. The init block replaces Initial with Success straight away. A copy tap
 * sends a copy event, switches to Copied and restarts a timer that sets Success again, so Copied
 * lasts one second after the latest tap.
 */
package com.lorritor.discountclub.ui.view_models.promo_code_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorritor.discountclub.data.entities.Company
import com.lorritor.discountclub.data.entities.PromoCode
import com.lorritor.discountclub.ui.data.entities.screen_data.PromoCodeScreenData

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class PromoCodeViewModel(company: Company, promoCode: PromoCode) : ViewModel() {

    private companion object {

        /**
         * Time Copied stays shown after the latest copy tap before Success returns.
         */
        const val COPY_STATE_DURATION_IN_MILLIS = 1000L
    }

    /**
     * The unlimited buffer keeps events sent while nothing collects, and receiveAsFlow hands each
     * event to only one collector.
     */
    private val screenEventChannel = Channel<PromoCodeScreenEvent>(Channel.UNLIMITED)

    private val mutableScreenState = MutableStateFlow<PromoCodeScreenState>(
        PromoCodeScreenState.Initial
    )

    private var screenData = PromoCodeScreenData(company, promoCode)

    /**
     * Pending return to Success, null before the first copy tap.
     */
    private var copiedStateJob: Job? = null

    init {
        showPromoCode()
    }

    fun getScreenEventFlow(): Flow<PromoCodeScreenEvent> {
        return screenEventChannel.receiveAsFlow()
    }

    fun getScreenStateFlow(): StateFlow<PromoCodeScreenState> {
        return mutableScreenState.asStateFlow()
    }

    fun onShoppingButtonClicked() {
        sendEvent(PromoCodeScreenEvent.ShowShopping(screenData.company))
    }

    fun onCopyPromoCodeClick() {
        sendEvent(PromoCodeScreenEvent.ShowCopying(screenData.promoCode))

        showCopiedPromoCode()

        // Return to the regular state once the "copied" state has been shown for a while after
        // the latest tap
        copiedStateJob?.cancel()
        // Example: taps at 0 ms and 600 ms cancel the first timer, so Success returns at 1600 ms.
        copiedStateJob = viewModelScope.launch {
            delay(COPY_STATE_DURATION_IN_MILLIS)

            showPromoCode()
        }
    }

    private fun showPromoCode() {
        mutableScreenState.value = PromoCodeScreenState.Success(screenData)
    }

    private fun showCopiedPromoCode() {
        mutableScreenState.value = PromoCodeScreenState.Copied(screenData)
    }

    private fun sendEvent(event: PromoCodeScreenEvent) {
        // Launching keeps sendEvent callable from non-suspending click handlers.
        viewModelScope.launch {
            screenEventChannel.send(event)
        }
    }
}
