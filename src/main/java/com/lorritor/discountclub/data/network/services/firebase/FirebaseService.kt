package com.lorritor.discountclub.data.network.services.firebase

import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.Company
import com.lorritor.discountclub.data.entities.PromoCode
import com.lorritor.discountclub.data.network.converters.firebase.CardsConverter
import com.lorritor.discountclub.data.network.converters.firebase.CompaniesConverter
import com.lorritor.discountclub.data.network.converters.firebase.PromoCodesConverter
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/*
    Сервис для работы с Firebase
*/
class FirebaseService() {

    /**
     * Card files sit under "CardsAndroid" in Storage, while card records sit under "Cards" in
     * Database.
     */
    companion object {

        // Пути к файлам в Storage
        const val STORAGE_CARDS_REFERENCE_PATH = "CardsAndroid"
        const val STORAGE_COMPANIES_REFERENCE_PATH = "Companies"

        // Пути к дочерним элементам в Database
        const val DATABASE_CARDS_REFERENCE_PATH = "Cards"
        const val DATABASE_COMPANIES_REFERENCE_PATH = "Companies"
        /**
         * No Storage path is needed: promo codes are converted from the snapshot alone.
         */
        const val DATABASE_PROMO_CODES_REFERENCE_PATH = "PromoCodes"

    }

    /*
        Получить список сохраненных дисконтных карт
    */
    suspend fun getCards(): List<Card> {
        // The continuation is resumed once: on success with the converted list, on a read failure
        // or converter exception with that exception. suspendCoroutine cannot be cancelled, so the
        // caller waits until a listener fires.
        return suspendCoroutine { continuation ->

            // Подключение к разделу хранилища карт
            val databaseReference = Firebase.database.reference
                    .child(DATABASE_CARDS_REFERENCE_PATH)

            // Получение снапшота из базы данных
            databaseReference.get().addOnSuccessListener { snapshot ->
                try {
                    // Создание ссылки на файлы в Storage
                    val storageReference = Firebase.storage.reference
                            .child(STORAGE_CARDS_REFERENCE_PATH)
                    // Преобразование снапшота в список Card
                    val cards = CardsConverter().convertToCards(snapshot, storageReference)
                    // Возвращаем список Card
                    continuation.resume(cards)
                } catch(exception: Exception) {
                    // Converter exceptions are caught and resumed here; otherwise they would
                    // escape the listener and the caller would stay suspended forever.
                    continuation.resumeWithException(exception)
                }
            }.addOnFailureListener { exception ->
                continuation.resumeWithException(exception)
            }

        }
    }

    /*
        Получить список клубов-партнеров
    */
    suspend fun getCompanies(): List<Company> {
        // Same flow as getCards, reading Companies and resolving files under the Companies Storage
        // folder.
        return suspendCoroutine { continuation ->

            // Подключение к разделу хранилища клубов-партнеров
            val databaseReference = Firebase.database.reference
                    .child(DATABASE_COMPANIES_REFERENCE_PATH)

            // Получение снапшота из базы данных
            databaseReference.get().addOnSuccessListener { snapshot ->
                try {
                    // Создание ссылки на файлы в Storage
                    val storageReference = Firebase.storage.reference
                            .child(STORAGE_COMPANIES_REFERENCE_PATH)
                    // Преобразование снапшота в список Company
                    val companies = CompaniesConverter().convertToCompanies(snapshot, storageReference)
                    // Возвращаем список Company
                    continuation.resume(companies)
                } catch(exception: Exception) {
                    // As in getCards, converter exceptions must resume the continuation, or the
                    // caller stays suspended.
                    continuation.resumeWithException(exception)
                }
            }.addOnFailureListener { exception ->
                continuation.resumeWithException(exception)
            }

        }
    }

    /*
        Получить список промокодов
    */
    suspend fun getPromoCodes(): List<PromoCode> {
        // Same flow as getCards, but no Storage reference is built.
        return suspendCoroutine { continuation ->

            // Подключение к разделу хранилища промокодов
            val databaseReference = Firebase.database.reference
                    .child(DATABASE_PROMO_CODES_REFERENCE_PATH)

            // Получение снапшота из базы данных
            databaseReference.get().addOnSuccessListener { snapshot ->
                try {
                    // Преобразование снапшота в список PromoCode
                    val promoCodes = PromoCodesConverter().convertToPromoCodes(snapshot)
                    // Возвращаем список PromoCode
                    continuation.resume(promoCodes)
                } catch(exception: Exception) {
                    // Converter exceptions resume the continuation here; otherwise the caller
                    // would never resume.
                    continuation.resumeWithException(exception)
                }
            }.addOnFailureListener { exception ->
                continuation.resumeWithException(exception)
            }

        }
    }

}
