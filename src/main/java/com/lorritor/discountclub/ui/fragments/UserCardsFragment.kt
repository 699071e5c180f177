/*
 * Shows the user's saved cards with a search bar, acting as the Moxy view that UserCardsPresenter
 * drives. The presenter asks for a permission check, and the fragment either reports the current
 * grant or launches a request, then returns the result to the presenter. Once tracking starts,
 * each location fix is converted and forwarded, and updates pause until the next resume. Search
 * queries go to both the presenter and the result panel, and the presenter switches which panel is
 * visible. Helper views live only between onViewCreated and onDestroyView, and navigation goes
 * through the activity-scoped view model.
 */
package com.lorritor.discountclub.ui.fragments

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.lorritor.discountclub.R
import com.lorritor.discountclub.data.entities.Location
import com.lorritor.discountclub.data.entities.UserCard
import com.lorritor.discountclub.databinding.UserCardsFragmentBinding
import com.lorritor.discountclub.mvp.presenters.UserCardsPresenter
import com.lorritor.discountclub.mvp.presenters.base.NavigationActionsViewModel
import com.lorritor.discountclub.mvp.views.UserCardsView
import com.lorritor.discountclub.ui.extensions.ContentLoading
import com.lorritor.discountclub.ui.fragments.base.BaseFragment
import com.lorritor.discountclub.ui.view.SearchView
import com.lorritor.discountclub.ui.view.UserCardSearchResultView
import com.lorritor.discountclub.ui.view.UserCardsView as CardsView
import com.lorritor.extensions.keyboard.KeyboardVisibilityProvider
import com.lorritor.extensions.location.LocationProvider
import com.lorritor.extensions.view.checkPermissionGranted
import com.lorritor.extensions.view.delegates.keyboard
import com.lorritor.extensions.view.delegates.viewBinding
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class UserCardsFragment :
    BaseFragment(R.layout.user_cards_fragment),
    UserCardsView,
    ContentLoading,
    KeyboardVisibilityProvider.KeyboardVisibleChangeListener,
    UserCardSearchResultView.UserCardSearchResultViewListener,
    CardsView.UserCardsViewListener {

    private val binding by viewBinding(UserCardsFragmentBinding::bind)

    /**
     * These helpers exist only while a view exists, so calls made through ?. with no view do
     * nothing.
     */
    private var searchView: SearchView? = null
    private var userCardSearchResultView: UserCardSearchResultView? = null
    private var userCardsView: CardsView? = null

    private val keyboard by keyboard()

    /**
     * Assigned in onCreate, so any use before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var locationProvider: LocationProvider

    private val presenter by moxyPresenter { get<UserCardsPresenter>() }
    private val navigationActionsViewModel by activityViewModels<NavigationActionsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built once per fragment instance rather than per view, so it survives the view being
        // recreated.
        initLocationProvider()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onStop() {
        super.onStop()

        // прячем клавиатуру при остановке фрагмента
        keyboard.hide(requireView())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resetViews()
    }

    /**
     * The add-card button is hidden while the keyboard is open. When the keyboard closes, clearing
     * focus on the root takes focus away from the search field.
     */
    override fun onVisibleChanged(isVisible: Boolean) {
        binding.userCardsView.addCardFloatingButton
            .visibility = if (isVisible) View.GONE else View.VISIBLE

        if (!isVisible) {
            binding.root.clearFocus()
        }
    }

    override fun getContentView(): CoordinatorLayout = binding.root

    /**
     * The search bar appears only when there is at least one card, so an empty list hides it, but
     * the list still goes to the cards view.
     */
    override fun showCards(cards: List<UserCard>) {
        val areCardsAvailable = cards.isNotEmpty()
        binding.searchView.root.isVisible = areCardsAvailable

        userCardsView?.showCards(cards = cards)
    }

    /**
     * Reports the current grant state at once; the presenter decides whether to call
     * showLocationPermissionRequest.
     */
    override fun checkLocationPermission() {
        val isPermissionGranted = checkPermissionGranted(
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        presenter.onLocationPermissionRequestReceived(
            isGranted = isPermissionGranted
        )
    }

    override fun showLocationPermissionRequest() {
        requestPermissions.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * The location callback pauses updates after the first fix, giving one fix per resume.
     */
    override fun startSingleLocationTrackingOnEachResume() {
        locationProvider.startLocationUpdates()
    }

    /**
     * Search results and the card list are never shown together; each of these two methods shows
     * one and hides the other.
     */
    override fun showSearchResultAvailable() {
        binding.userCardSearchResultView.root.visibility = View.VISIBLE
        binding.userCardsView.root.visibility = View.GONE
    }

    override fun showSearchResultUnavailable() {
        binding.userCardSearchResultView.root.visibility = View.GONE
        binding.userCardsView.root.visibility = View.VISIBLE
    }

    /**
     * Only the card id is passed on, and userLocation is null when no fix has been received.
     */
    override fun showUserCardDetail(userCard: UserCard, userLocation: Location?) {
        navigationActionsViewModel.navigateToUserCard(
            cardId = userCard.id,
            userLocation = userLocation,
        )
    }

    override fun onUserCardClick(card: UserCard) {
        presenter.onUserCardClicked(card)
    }

    override fun onAddCardClick() {
        navigationActionsViewModel.navigateToCardSearch()
    }

    /**
     * Registered in a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires. The result is true when the permission was granted.
     */
    private val requestPermissions = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { result ->
        presenter.onLocationPermissionRequestReceived(isGranted = result)
    }

    /**
     * With waitForAccurateLocation = false, the first available fix is accepted. Its time in
     * milliseconds and its coordinates are copied into the app's Location entity.
     */
    private fun initLocationProvider() {
        locationProvider = LocationProvider.with(this)
            .forRequest(
                LocationProvider.Request(waitForAccurateLocation = false)
            )
            .onLocationResultReceive { location ->
                presenter.onLocationReceived(
                    Location(
                        dateInMilliseconds = location.time,
                        latitude = location.latitude,
                        longitude = location.longitude
                    )
                )
                // одно обновление местоположения до следующего onResume
                locationProvider.pauseLocationUpdatesUntilOnResume()
            }
            .build()
    }

    private fun initViews() {
        initSearchView()
        initKeyboard()
        initUserCardsView()
    }

    private fun initSearchView() {
        searchView = SearchView(binding.searchView).also { searchView ->
            searchView.addQueryChangedListener { query ->
                presenter.onQueryChanged(query)
                userCardSearchResultView?.onQueryChanged(query)
            }
        }

        // The fragment's mvpDelegate is passed as the parent delegate, and create() is called
        // right after construction.
        userCardSearchResultView = UserCardSearchResultView(
            parentMvpDelegate = mvpDelegate,
            fragment = this,
            binding = binding.userCardSearchResultView,
            listener = this
        ).also { searchResultView ->
            searchResultView.create()
        }
    }

    private fun initKeyboard() {
        keyboard.addKeyboardVisibleChangeListener(this)
    }

    private fun initUserCardsView() {
        userCardsView = CardsView(
            fragment = this,
            binding = binding.userCardsView,
            listener = this
        )
    }

    /**
     * Runs after super.onDestroyView, dropping references to views of the old binding. The next
     * onViewCreated builds new ones.
     */
    private fun resetViews() {
        searchView = null
        userCardSearchResultView = null
        userCardsView = null
    }
}
