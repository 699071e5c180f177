/*
 * Wraps Realm storage of remote cards and user cards in suspend functions. Each public method
 * passes a transaction body and a DatabaseCallback to RealmUtils.doTransactionAsync, then suspends
 * until the callback resumes it. The result is Result.Success with the data given to onSuccess, or
 * Result.Failure.Error with the error given to onError, so callers get failures as values rather
 * than exceptions. The constructor must run before any of these calls because it initialises Realm
 * and its default configuration. Removal walks a user card's linked objects and deletes children
 * before their parents.
 */
package com.lorritor.discountclub.data.database.realm

import android.content.Context
import com.lorritor.discountclub.data.contstants.CardType
import com.lorritor.discountclub.data.database.realm.converters.RemoteCardConverter
import com.lorritor.discountclub.data.database.realm.converters.UserCardConverter
import com.lorritor.discountclub.data.database.realm.entities.CardRealm
import com.lorritor.discountclub.data.database.realm.entities.RemoteCardRealm
import com.lorritor.discountclub.data.database.realm.entities.UserCardRealm
import com.lorritor.discountclub.data.database.realm.entities.UserCardUsagePlacesRealm
import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.Result
import com.lorritor.discountclub.data.entities.UserCard
import io.realm.Realm
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RealmDatabase(context: Context) {
    init {
        // Realm.init must come before the default configuration is set up; each new instance
        // repeats both steps.
        Realm.init(context)
        RealmConfigurator.initDefaultRealmConfiguration()
    }

    /**
     * Replaces the whole stored set of remote cards, so a card missing from the new list is gone
     * afterwards, and an empty list leaves none.
     */
    suspend fun saveCards(cards: List<Card>): Result<Any> =
        suspendCoroutine { cont ->
            RealmUtils.doTransactionAsync(
                object : DatabaseCallback<Any> {
                    override fun onSuccess(data: Any) {
                        cont.resume(Result.Success(data))
                    }

                    override fun onError(error: Throwable) {
                        cont.resume(Result.Failure.Error(error))
                    }
                },
                {
                    val cardsRealm = RemoteCardConverter.convertToRemoteCardsRealm(cards)
                    // Clearing the table before the upsert means rows are not only updated but
                    // also dropped when absent from the new list.
                    delete(RemoteCardRealm::class.java)

                    copyToRealmOrUpdate(cardsRealm)
                }
            )
        }

    /**
     * Reads every stored remote card and resumes with the converted list.
     */
    suspend fun loadCards(): Result<List<Card>> =
        suspendCoroutine { cont ->
            RealmUtils.doTransactionAsync(
                object : DatabaseCallback<List<Card>> {
                    override fun onSuccess(data: List<Card>) {
                        cont.resume(Result.Success(data))
                    }

                    override fun onError(error: Throwable) {
                        cont.resume(Result.Failure.Error(error))
                    }
                },
                {
                    // The query and its conversion both run inside the transaction body, where the
                    // results can still be read.
                    val cardsRealm = where(RemoteCardRealm::class.java).findAll()
                    RemoteCardConverter.convertToCards(cardsRealm)
                }
            )
        }

    /**
     * Inserts the user card, or updates the row with the same primary key; other stored user cards
     * are left untouched, unlike in saveCards.
     */
    suspend fun saveUserCard(userCard: UserCard): Result<Any> =
        suspendCoroutine { cont ->
            RealmUtils.doTransactionAsync(
                object : DatabaseCallback<Any> {
                    override fun onSuccess(data: Any) {
                        cont.resume(Result.Success(data))
                    }

                    override fun onError(error: Throwable) {
                        cont.resume(Result.Failure.Error(error))
                    }
                },
                {
                    copyToRealmOrUpdate(UserCardConverter.convertToUserCardRealm(userCard))
                }
            )
        }

    /**
     * Upserts the whole list in one transaction body, without clearing existing user cards first.
     */
    suspend fun saveUserCards(userCards: List<UserCard>): Result<Any> =
        suspendCoroutine { cont ->
            RealmUtils.doTransactionAsync(
                object : DatabaseCallback<Any> {
                    override fun onSuccess(data: Any) {
                        cont.resume(Result.Success(data))
                    }

                    override fun onError(error: Throwable) {
                        cont.resume(Result.Failure.Error(error))
                    }
                },
                {
                    copyToRealmOrUpdate(UserCardConverter.convertToUserCardsRealm(userCards))
                }
            )
        }

    suspend fun loadUserCards(): Result<List<UserCard>> =
        suspendCoroutine { cont ->
            RealmUtils.doTransactionAsync(
                object : DatabaseCallback<List<UserCard>> {
                    override fun onSuccess(data: List<UserCard>) {
                        cont.resume(Result.Success(data))
                    }

                    override fun onError(error: Throwable) {
                        cont.resume(Result.Failure.Error(error))
                    }
                },
                {
                    val userCardsFromDb = where(UserCardRealm::class.java)
                        .findAll()
                    UserCardConverter.convertToUserCards(userCardsFromDb)
                }
            )
        }

    /**
     * A missing id gives Success(null), not a Failure.
     */
    suspend fun loadUserCard(cardId: String): Result<UserCard?> =
        suspendCoroutine { cont ->
            RealmUtils.doTransactionAsync(
                object : DatabaseCallback<UserCard?> {
                    override fun onSuccess(data: UserCard?) {
                        cont.resume(Result.Success(data))
                    }

                    override fun onError(error: Throwable) {
                        cont.resume(Result.Failure.Error(error))
                    }
                },
                {
                    val userCardFromDb = where(UserCardRealm::class.java)
                        .equalTo("id", cardId)
                        .findFirst()
                    userCardFromDb?.let { userCardRealm ->
                        UserCardConverter.convertToUserCard(userCardRealm)
                    }
                }
            )
        }

    /**
     * Deletes a user card together with its usage places, its number and that number's image, and
     * also its card when that card is LOCAL.
     */
    suspend fun removeUserCard(cardId: String): Result<Any> =
        suspendCoroutine { cont ->
            RealmUtils.doTransactionAsync(
                object : DatabaseCallback<Any> {
                    override fun onSuccess(data: Any) {
                        cont.resume(Result.Success(data))
                    }

                    override fun onError(error: Throwable) {
                        cont.resume(Result.Failure.Error(error))
                    }
                },
                {
                    val userCardRealm = where(UserCardRealm::class.java)
                        .equalTo("id", cardId)
                        .findFirst()

                    // A missing user card, card or type, or a type name that CardType lacks,
                    // throws here before anything is deleted.
                    val type = CardType.valueOf(userCardRealm?.card?.type!!)

                    // Only locally created cards are owned by the user card and removed with it
                    userCardRealm?.card?.let { cardRealm ->
                        if (type == CardType.LOCAL) {
                            removeCardFromRealm(cardRealm)
                        }
                    }
                    // Realm does not cascade deletes, so each linked object is removed explicitly
                    // before its parent.
                    removeUsagePlaces(userCardRealm!!.usagePlaces)
                    // The image is reached through the number, so it must be deleted while the
                    // number is still valid.
                    userCardRealm.number?.image?.deleteFromRealm()
                    userCardRealm.number?.deleteFromRealm()
                    userCardRealm.deleteFromRealm()
                    // Returns a non-null value so that onSuccess receives something for its Any
                    // parameter.
                    return@doTransactionAsync true
                }
            )
        }

    /**
     * Deletes the cover's colors, then the cover, then the card, because each child is read
     * through a parent that must not yet be deleted.
     */
    private fun removeCardFromRealm(cardRealm: CardRealm?) {
        cardRealm?.cover?.colors?.deleteFromRealm()
        cardRealm?.cover?.deleteFromRealm()
        cardRealm?.deleteFromRealm()
    }

    private fun removeUsagePlaces(userCardUsagePlacesRealm: UserCardUsagePlacesRealm?) {
        // Each place's locations go first, since they can only be reached through places that
        // still exist.
        userCardUsagePlacesRealm?.usagePlaces?.forEach {
            it.locations?.deleteAllFromRealm()
        }
        userCardUsagePlacesRealm?.usagePlaces?.deleteAllFromRealm()
        // The holder is deleted last, after the list it owns has been emptied.
        userCardUsagePlacesRealm?.deleteFromRealm()
    }
}
