/*
 * Wraps one private SharedPreferences file, named at construction, with typed read and write
 * helpers. Every writer opens a fresh editor and saves one change per call. The "Immediately"
 * methods use commit, which writes synchronously, while the others use apply. Getters return fixed
 * fallbacks when a key is absent: null for strings, false by default for booleans, and -1 for
 * numbers.
 */
package com.lorritor.extensions

import android.content.Context
import android.content.SharedPreferences
import com.lorritor.discountclub.application.App

/**
 * Позволяет работать с хранилищем данных [SharedPreferences].
 * */
class SharedPreferencesStorage(sharedPreferencesName: String) {

    /**
     * App.context is read when the instance is constructed, so it must be available before any
     * storage is created.
     */
    private val sharedPreferences =
        App.context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)

    fun contains(fieldName: String) = sharedPreferences.contains(fieldName)

    fun setValueImmediately(fieldName: String, value: String?) {
        val editor = sharedPreferences.edit()

        // A null value removes the key, so contains then returns false.
        editor.putString(fieldName, value)

        // commit blocks the calling thread until the write finishes.
        editor.commit()
    }

    // Boolean
    fun setValue(fieldName: String, value: Boolean) {
        val editor = sharedPreferences.edit()

        editor.putBoolean(fieldName, value)

        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply()
    }

    // String
    fun setValue(fieldName: String, value: String?) {
        val editor = sharedPreferences.edit()

        editor.putString(fieldName, value)

        editor.apply()
    }

    // Long
    fun setValue(fieldName: String, value: Long) {
        val editor = sharedPreferences.edit()

        editor.putLong(fieldName, value)

        editor.apply()
    }

    // Int
    fun setValue(fieldName: String, value: Int) {
        val editor = sharedPreferences.edit()

        editor.putInt(fieldName, value)

        editor.apply()
    }

    // Float
    fun setValue(fieldName: String, value: Float) {
        val editor = sharedPreferences.edit()

        editor.putFloat(fieldName, value)

        editor.apply()
    }

    // String
    fun getStringValue(fieldName: String) = sharedPreferences.getString(fieldName, null)

    // Boolean
    fun getBooleanValue(fieldName: String, defaultValue: Boolean = false) =
        sharedPreferences.getBoolean(fieldName, defaultValue)

    // Long
    fun getLongValue(fieldName: String) = sharedPreferences.getLong(fieldName, -1)

    // Float
    fun getFloatValue(fieldName: String) = sharedPreferences.getFloat(fieldName, -1f)

    // Int
    fun getIntValue(fieldName: String) = sharedPreferences.getInt(fieldName, -1)

    fun clear() {
        val editor = sharedPreferences.edit()
        editor.clear()
        editor.apply()
    }

    /**
     * This is the same as clear, but it uses commit, so the file is emptied before the method
     * returns.
     */
    fun clearImmediately() {
        val editor = sharedPreferences.edit()
        editor.clear()
        editor.commit()
    }

    /**
     * Removing a missing key changes nothing.
     */
    fun removeField(fieldName: String) {
        val editor = sharedPreferences.edit()
        editor.remove(fieldName)
        editor.apply()
    }
}
