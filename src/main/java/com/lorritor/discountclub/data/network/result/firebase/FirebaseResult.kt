package com.lorritor.discountclub.data.network.result.firebase

/**
 * Success may carry a null responseBody, so callers must handle null.
 */
sealed class FirebaseResult<ResponseBody> {

    // Успешный результат
    class Success<ResponseBody>(
        val responseBody: ResponseBody?
    ) : FirebaseResult<ResponseBody>()

    // Ошибка
    class Error(
        val error: FirebaseError
    ) : FirebaseResult<Nothing>()

}
