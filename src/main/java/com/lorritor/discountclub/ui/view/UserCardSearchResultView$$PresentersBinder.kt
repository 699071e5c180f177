/*
 * Wires the presenter field of UserCardSearchResultView into Moxy. The binder reports one
 * PresenterField named "presenter" with a null tag. Its providePresenter defers to the view's own
 * factory method, and its bind stores the supplied presenter in the view's lateinit property.
 */
package com.lorritor.discountclub.ui.view

import com.lorritor.discountclub.mvp.presenters.UserCardSearchResultPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `UserCardSearchResultView$$PresentersBinder` : moxy.PresenterBinder<UserCardSearchResultView>() {

    override fun getPresenterFields(): MutableList<PresenterField<in UserCardSearchResultView>> {
        return mutableListOf(
            PresenterBinder()
        )
    }

    inner class PresenterBinder : PresenterField<UserCardSearchResultView>(
        "presenter",
        null,
        UserCardSearchResultPresenter::class.java
    ) {

        override fun bind(
            view: UserCardSearchResultView,
            presenter: MvpPresenter<*>
        ) {
            // The unchecked cast relies on this field being declared for
            // UserCardSearchResultPresenter, so Moxy hands back an instance of that class.
            view.presenter = presenter as UserCardSearchResultPresenter
        }

        override fun providePresenter(view: UserCardSearchResultView): MvpPresenter<*> {
            return view.providePresenter()
        }

    }

}
