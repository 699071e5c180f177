/*
 * Drives the card search results panel inside a host fragment, with its own Moxy delegate attached
 * as a child of the host's delegate. The constructor builds the delegate, observes the fragment's
 * view lifecycle and wires up the list and add-card buttons. The host must then call create(),
 * which injects the presenter. After that, queries go through onQueryChanged to the presenter. The
 * presenter answers with startSearching, showCards and endSearching, which toggle the root, the
 * empty state and the result list. Row taps and add-card taps are forwarded to the listener.
 */
package com.lorritor.discountclub.ui.view

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver

import com.lorritor.discountclub.data.entities.UserCard
import com.lorritor.discountclub.databinding.UserCardSearchViewBinding
import com.lorritor.discountclub.mvp.presenters.UserCardSearchResultPresenter
import com.lorritor.discountclub.ui.extensions.ListExtension
import com.lorritor.discountclub.ui.list.adapters.cards.user.UserCardSearchAdapter
import com.lorritor.discountclub.ui.list.view_holders.cards.user.UserCardRowViewHolder

import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import org.koin.java.KoinJavaComponent

class UserCardSearchResultView(
    parentMvpDelegate: MvpDelegate<*>,
    private val fragment: Fragment,
    private val binding: UserCardSearchViewBinding,
    private val listener: UserCardSearchResultViewListener
) : DefaultLifecycleObserver,
    com.lorritor.discountclub.mvp.views.UserCardSearchResultView,
    UserCardRowViewHolder.UserCardRowViewHolderListener {

    @InjectPresenter
    lateinit var presenter: UserCardSearchResultPresenter

    @ProvidePresenter
    fun providePresenter(): UserCardSearchResultPresenter {
        // Moxy reaches this through the generated binder, and the instance comes from Koin's root
        // scope rather than being constructed here.
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope
            .get(UserCardSearchResultPresenter::class)
    }

    /**
     * Nullable only because it is assigned in initMvpDelegate during init. Every later access uses
     * !!.
     */
    private var mvpDelegate: MvpDelegate<UserCardSearchResultView>? = null

    private var adapter: UserCardSearchAdapter? = null
    private var listExtension: ListExtension? = null

    init {
        initMvpDelegate(parentMvpDelegate)
        // The fragment's viewLifecycleOwner is only available while its view exists, so this
        // object must be built after the fragment view is created.
        fragment.viewLifecycleOwner.lifecycle.addObserver(this)
        initViews()
    }

    override fun startSearching() {
        binding
            .root
            .visibility = View.VISIBLE
    }

    override fun showCards(cards: List<UserCard>) {
        // Exactly one of the two areas is shown. An empty list shows the empty state with its
        // add-card actions, while three cards hide it and show the list.
        val isEmpty = cards.isEmpty()
        val isListVisible = !isEmpty

        binding
            .searchEmptyStateView
            .root
            .visibility =
            if (isEmpty) View.VISIBLE
            else View.GONE

        binding
            .searchResultList
            .visibility =
            if (isListVisible) View.VISIBLE
            else View.GONE

        // The adapter is set by initList during init, so the list contents are replaced on every
        // call.
        adapter
            ?.updateItems(cards)
    }

    /**
     * Everything is hidden here. After the next startSearching, the root is visible with neither
     * child until showCards decides which one to show.
     */
    override fun endSearching() {
        binding
            .root
            .visibility = View.GONE

        binding
            .searchEmptyStateView
            .root
            .visibility = View.GONE

        binding
            .searchResultList
            .visibility = View.GONE
    }

    override fun onCardClicked(card: UserCard) {
        listener.onUserCardClick(card)
    }

    /**
     * onCreate runs before onAttach: the presenter is injected on creation and this view is
     * attached afterwards. Calling onQueryChanged before this throws, because the presenter is
     * lateinit.
     */
    fun create() {
        mvpDelegate!!.onCreate()
        mvpDelegate!!.onAttach()
    }

    fun onQueryChanged(query: String) {
        presenter.onQueryChanged(query)
    }

    private fun initViews() {
        initList()
        initAddCardButton()
    }

    private fun initList() {
        // This object is the row listener, so a tapped row arrives in onCardClicked and goes on to
        // the host listener.
        adapter = UserCardSearchAdapter(
            layoutInflater = fragment.layoutInflater,
            userCardRowViewHolderListener = this
        )

        listExtension = ListExtension(
            listView = binding
                .searchResultList
        )

        listExtension!!
            .setAdapter(
                adapter = adapter!!
            )
    }

    private fun initAddCardButton() {
        // Both the whole other-card view and its button lead to the same add-card callback.
        binding
            .searchEmptyStateView
            .otherCardView
            .addOtherCardView
            .setOnClickListener {
                listener
                    .onAddCardClick()
            }

        binding
            .searchEmptyStateView
            .otherCardView
            .addCardButton
            .setOnClickListener {
                listener
                    .onAddCardClick()
            }
    }

    private fun initMvpDelegate(parentMvpDelegate: MvpDelegate<*>) {
        // The delegate targets this object, so the generated binder fills its presenter field.
        mvpDelegate = MvpDelegate(this)

        // Child delegate is attached to the host's delegate under the class name
        mvpDelegate!!
            .setParentDelegate(
                parentMvpDelegate,
                javaClass.simpleName
            )
    }

    interface UserCardSearchResultViewListener {
        fun onUserCardClick(card: UserCard)
        fun onAddCardClick()
    }

}
