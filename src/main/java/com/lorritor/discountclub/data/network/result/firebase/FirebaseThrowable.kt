package com.lorritor.discountclub.data.network.result.firebase

import com.lorritor.discountclub.application.ApplicationThrowable

/*
    Класс для обработки ошибок работы с Firebase
*/
sealed class FirebaseThrowable(
    cause: Throwable
): ApplicationThrowable(cause) {

    // Общий класс для ошибок Firebase
    class FirebaseError(cause: Throwable): FirebaseThrowable(cause)

    // Неизвестная ошибка
    class Unknown(cause: Throwable): FirebaseThrowable(cause)

}
