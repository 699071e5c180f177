package com.lorritor.discountclub.data.network.result.firebase

/**
 * Success carries the value the request returned. Error is typed as Nothing so, with out
 * variance, it fits any FirebaseResult<T>.
 */
sealed class FirebaseResult<out ResponseBody> {

    // Успешный результат
    class Success<ResponseBody>(
        val responseBody: ResponseBody
    ) : FirebaseResult<ResponseBody>()

    // Ошибка
    class Error(
        val error: FirebaseError
    ) : FirebaseResult<Nothing>()

}
