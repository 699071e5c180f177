package com.lorritor.extensions.screen.result

import android.os.Bundle

/**
 * Слушатель результат
 */
interface ResultListener {
    /**
     * Событие, вызываемое при получении результата
     *
     * @param bundle - полученные данные для дальнейшего использования
     */
    fun onResult(bundle: Bundle)
}
