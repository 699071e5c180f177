package com.lorritor.discountclub.data.network.result.firebase

/*
    Ошибка при запросе к сервису
*/
sealed class FirebaseError {

    /**
     * The only variant; it carries the FirebaseThrowable describing the failure.
     */
    class Failure(val throwable: FirebaseThrowable) : FirebaseError()

}
