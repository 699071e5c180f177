package com.lorritor.utils.resources

import android.content.res.Resources
import androidx.annotation.ArrayRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.lorritor.discountclub.application.App
import kotlin.math.roundToInt

/**
 * Reads the app's resources through the application context.
 */
object ResourcesUtils {

    private val resources: Resources
        get() = App.context.resources

    fun getString(@StringRes id: Int): String = resources.getString(id)

    /**
     * The string with [args] put into its format placeholders.
     */
    fun getString(@StringRes id: Int, vararg args: Any): String = resources.getString(id, *args)

    fun getStringArray(@ArrayRes id: Int): Array<String> = resources.getStringArray(id)

    fun getScreenWidthInPixels(): Int = resources.displayMetrics.widthPixels

    /**
     * [dp] converted to pixels for the screen density, rounded to the nearest pixel.
     */
    fun getPxByDp(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()

    /**
     * The dimension [id] in pixels, not rounded.
     */
    fun getDimensionPixels(@DimenRes id: Int): Float = resources.getDimension(id)
}
