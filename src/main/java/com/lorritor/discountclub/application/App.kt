/*
 * Sets up process-wide services at startup: keeps the Application in a static context field,
 * starts Koin with six modules, installs a Glide-based image loader creator and activates
 * analytics. Koin must start before setDefaultPermissionRequest, which resolves LocationModel from
 * it, and context is assigned first so code run in these steps can read it.
 */
package com.lorritor.discountclub.application

import android.app.Application
import android.content.Context
import com.lorritor.discountclub.application.analytics.AnalyticsManager
import com.lorritor.discountclub.di.databaseModule
import com.lorritor.discountclub.di.modelsModule
import com.lorritor.discountclub.di.networkModule
import com.lorritor.discountclub.di.presenterModule
import com.lorritor.discountclub.di.repositoriesModule
import com.lorritor.discountclub.di.viewModelsModule
import com.lorritor.discountclub.mvp.models.location.LocationModel
import com.lorritor.extensions.image_loaders.GlideLoaderCreator
import com.lorritor.extensions.image_loaders.ImageLoader
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class App : Application() {
    companion object {
        /**
         * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var context: Context
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        initKoin()
        initImageLoader()
        initAnalytics()
        setDefaultPermissionRequest()
    }

    /**
     * Инициализация внедрения зависимостей
     */
    private fun initKoin() {
        startKoin {
            androidLogger(Level.DEBUG)
            modules(presenterModule, modelsModule, databaseModule, networkModule,
                viewModelsModule, repositoriesModule)
        }
    }

    /**
     * Конфигурация базового менеджера загрузки изображений
     */
    private fun initImageLoader() {
        ImageLoader.loaderCreator = GlideLoaderCreator()
    }

    /**
     * Конфигурация аналитики
     */
    private fun initAnalytics() {
        AnalyticsManager.init(this)
    }

    private fun setDefaultPermissionRequest() {
        // This lookup fails unless startKoin has already run, hence the call order in onCreate.
        val locationModel = getKoinScope().get<LocationModel>()
        // Runs in a coroutine on the main dispatcher, so onCreate returns without waiting for the
        // flag to be saved.
        MainScope().launch {
            locationModel.saveLocationPermissionRequest(false)
        }
    }
}
