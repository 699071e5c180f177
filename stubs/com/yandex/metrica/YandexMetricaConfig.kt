// Stand-in for AppMetrica's com.yandex.metrica.YandexMetricaConfig. The served mobmetricalib 3.16.2
// refuses the app's placeholder API key at once, so its activation can't run here.
package com.yandex.metrica

/**
 * The settings AppMetrica is activated with.
 */
class YandexMetricaConfig private constructor(val apiKey: String) {

    /**
     * Builds a [YandexMetricaConfig] for [apiKey].
     */
    class Builder internal constructor(private val apiKey: String) {
        fun build() = YandexMetricaConfig(apiKey)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}
