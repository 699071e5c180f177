/*
 * Wraps the AppMetrica library: init activates it with the API key and turns on automatic activity
 * tracking, and sendEvent reports a named event with an optional parameter map.
 */
package com.lorritor.discountclub.application.analytics.managers

import android.app.Application
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

object AppMetricaManager {

    private const val API_KEY = "YOUR_APPMETRICA_API_KEY"

    /**
     * Конфигурация аналитики
     */
    fun init(application: Application) {
        val config = YandexMetricaConfig.newConfigBuilder(API_KEY).build()
        // Вызов метода инициализации
        YandexMetrica.activate(application, config)
        // Отслеживание жизненного цикла активностей
        YandexMetrica.enableActivityAutoTracking(application)
    }

    /**
     * Отправка события в аналитику
     */
    fun sendEvent(eventName: String, data: Map<String, Any>? = null) {
        // When no data argument is given, the event is reported with null parameters.
        YandexMetrica.reportEvent(eventName, data)
    }
}
