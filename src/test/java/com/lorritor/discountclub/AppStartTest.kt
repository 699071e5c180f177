package com.lorritor.discountclub

import android.graphics.Bitmap
import android.graphics.Canvas
import com.lorritor.discountclub.ui.fragments.UserCardsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app starts on the Cards tab. Also the way to see the app in its host: the first
 * screen is saved as target/first-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest : AppTest() {

    @Test
    fun startsOnTheCardsTab() {
        val activity = launch()

        assertEquals(R.id.userCardsFragment, activity.tabsNav().currentDestination?.id)
        assertTrue(activity.currentFragment() is UserCardsFragment)
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/first-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
