/*
 * Draws a card cover into a single ImageView. The front side loads a Firebase Storage image when
 * the cover has a URL. Otherwise it looks up a drawable by name: the cover's local path, or a
 * random pattern from a random CardDesign. The back side does not load an image; it sets the
 * view's background from the cover's hex colors. With both colors it uses a top-left to
 * bottom-right gradient, with one it uses a solid color, and with none it changes nothing.
 */
package com.lorritor.discountclub.ui.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.ktx.storage
import com.lorritor.discountclub.data.entities.Colors
import com.lorritor.discountclub.data.entities.Cover
import com.lorritor.discountclub.ui.data.contstants.CardDesign
import com.lorritor.extensions.image_loaders.ImageLoader

class CoverView(private val image: ImageView) {

    fun showFrontSide(cover: Cover?) {
        val imageUrl = cover?.imageUrl

        if (!imageUrl.isNullOrEmpty()) {
            showImageFromUrl(storageReference = Firebase.storage.getReference(imageUrl))
        } else {
            showImageFromDrawable(drawableRes = getPlaceholderDrawableResource(cover = cover))
        }
    }

    fun showBackSide(cover: Cover?) {
        val colors: Colors? = cover?.colors

        // When neither color is present, no branch matches and the previous background stays.
        when {
            colors?.primaryInHex != null
                    && colors.secondaryInHex != null -> image.background = createGradient(colors = colors)

            // Color.parseColor throws IllegalArgumentException for strings it can't read, such as
            // a hex value missing its leading "#".
            colors?.primaryInHex != null -> image.setBackgroundColor(
                Color.parseColor(colors.primaryInHex)
            )

            colors?.secondaryInHex != null -> image.setBackgroundColor(
                Color.parseColor(colors.secondaryInHex)
            )
        }
    }

    private fun showImageFromUrl(storageReference: StorageReference) {
        ImageLoader
            .load(url = storageReference)
            .into(view = image)
    }

    private fun showImageFromDrawable(drawableRes: Int) {
        ImageLoader
            .load(resourceId = drawableRes)
            .into(view = image)
    }

    private fun createGradient(colors: Colors): GradientDrawable {
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(
                Color.parseColor(colors.primaryInHex),
                Color.parseColor(colors.secondaryInHex)
            )
        )

        // A zero radius keeps the gradient's corners square.
        gradient.cornerRadius = 0f

        return gradient
    }

    private fun getDrawableResourceByName(name: String): Int {
        // Resources.getIdentifier returns 0 when no drawable with that name exists in the app
        // package.
        return image.resources.getIdentifier(
            name,
            DRAWABLE_RESOURCE_TYPE,
            image.context.packageName
        )
    }

    private fun getPlaceholderDrawableResource(cover: Cover?): Int {
        // The random design is picked even when localImagePath is used. Without a path, each call
        // can choose a different pattern for the same cover.
        val cardDesign = CardDesign.values().random()

        return getDrawableResourceByName(
            name = cover?.localImagePath
                ?: cardDesign.patterns.random()
        )
    }

    companion object {
        private const val DRAWABLE_RESOURCE_TYPE = "drawable"
    }
}
