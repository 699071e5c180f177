/*
 * Hands out one shared ResultViewModel per requested class from a single lazily made factory, so
 * every owner that uses this factory gets the same object and results set by one reach the others.
 * Classes that do not match are built by the parent factory.
 */
package com.lorritor.extensions.screen.result.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Класс ViewModelFactory для получение или корректного создания ViewModel
 */
class ResultViewModelFactory : ViewModelProvider.NewInstanceFactory(){

    private val mapViewModels = mutableMapOf<Class<out ViewModel>, ViewModel>()

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ResultViewModel::class.java)){
            // The first request stores the new model under its class, and later requests return
            // that stored object instead of a fresh one.
            return if (mapViewModels.containsKey(modelClass)) {
                mapViewModels[modelClass] as T
            } else {
                ResultViewModel().also { mapViewModels[modelClass] = it } as T
            }
        }
        return super.create(modelClass)
    }

    companion object {
        /**
         * Built on the first read of instance; the default lazy mode runs this creation once, even
         * across threads.
         */
        private val viewModelFactory: ResultViewModelFactory by lazy { ResultViewModelFactory() }

        /**
         * Get instance of ResultViewModelFactory
         */
        val instance : ResultViewModelFactory
            get() = viewModelFactory
    }
}
