/*
 * Registers Koin factories for the app's presenters, so each injection builds a fresh presenter
 * instead of sharing one. Screen-specific presenters take their fragment's navigation arguments,
 * which the caller must pass as a parameter when requesting them. Remaining constructor arguments
 * are resolved by type from other Koin definitions via get().
 */
package com.lorritor.discountclub.di

import com.lorritor.discountclub.mvp.presenters.CardSearchPresenter
import com.lorritor.discountclub.mvp.presenters.EnterCardNumberPresenter
import com.lorritor.discountclub.mvp.presenters.UserCardCreationPresenter
import com.lorritor.discountclub.mvp.presenters.UserCardSearchResultPresenter
import com.lorritor.discountclub.mvp.presenters.UserCardsPresenter
import com.lorritor.discountclub.mvp.presenters.user_card_detail.ConfirmationOfUserCardDeletionPresenter
import com.lorritor.discountclub.mvp.presenters.user_card_detail.SuggestionToChangeCoverPresenter
import com.lorritor.discountclub.mvp.presenters.user_card_detail.UserCardPresenter
import com.lorritor.discountclub.ui.fragments.EnterCardNumberFragmentArgs
import com.lorritor.discountclub.ui.fragments.UserCardCreationFragmentArgs
import com.lorritor.discountclub.ui.fragments.user_card_detail.ConfirmationOfUserCardDeletionBottomSheetDialogFragmentArgs
import com.lorritor.discountclub.ui.fragments.user_card_detail.SuggestionToChangeCoverBottomSheetDialogFragmentArgs
import com.lorritor.discountclub.ui.fragments.user_card_detail.UserCardFragmentArgs
import org.koin.dsl.module

val presenterModule = module {
    factory { UserCardsPresenter(get(), get(), get()) }
    factory { CardSearchPresenter(get()) }
    // The destructured args come from the parameters given at injection time, so this presenter
    // cannot be built if they are not supplied.
    factory { (args: EnterCardNumberFragmentArgs) ->
        EnterCardNumberPresenter(args.card)
    }
    // Card, card number and user card come from the arguments, and the two trailing dependencies
    // are looked up by type.
    factory { (args: UserCardCreationFragmentArgs) ->
        UserCardCreationPresenter(
            args.card,
            args.cardNumber,
            args.userCard,
            get(), get()
        )
    }
    factory { UserCardSearchResultPresenter(get()) }
    factory { (args: UserCardFragmentArgs) ->
        UserCardPresenter(args.cardId, args.userLocation, get(), get())
    }
    factory { (args: ConfirmationOfUserCardDeletionBottomSheetDialogFragmentArgs) ->
        ConfirmationOfUserCardDeletionPresenter(
            args.cardId,
            get()
        )
    }
    // This sheet passes userCardId, while the deletion sheet above passes cardId.
    factory { (args: SuggestionToChangeCoverBottomSheetDialogFragmentArgs) ->
        SuggestionToChangeCoverPresenter(
            args.userCardId,
            args.card,
            get()
        )
    }
}
