/*
 * Fills the back side of a user card. show paints the cover colors through a CoverView created at
 * construction, sets the holder's name, then shows the card number both as an image and as text.
 * The barcode image is loaded from a stored file path when one exists. Otherwise it is generated
 * in a coroutine bound to the fragment's view lifecycle, so the work is cancelled when the view is
 * destroyed. The class implements DefaultLifecycleObserver but overrides none of its callbacks.
 */
package com.lorritor.discountclub.ui.view

import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.lifecycleScope
import com.lorritor.discountclub.data.entities.CardNumber
import com.lorritor.discountclub.data.entities.UserCard
import com.lorritor.discountclub.databinding.BackSideOfUserCardViewBinding
import com.lorritor.discountclub.ui.extensions.CardNumberImageGenerator
import com.lorritor.extensions.image_loaders.ImageLoader
import kotlinx.coroutines.launch

class BackSideOfUserCardView(
    private val fragment: Fragment,
    private val binding: BackSideOfUserCardViewBinding
) : DefaultLifecycleObserver {

    /**
     * Assigned in init, so it is non-null by the time show runs.
     */
    private var coverView: CoverView? = null

    init {
        initViews()
    }

    fun show(userCard: UserCard) {
        coverView?.showBackSide(cover = userCard.card?.cover)

        binding.nameText.text = userCard.name

        showCardNumber(cardNumber = userCard.number)
    }

    private fun initViews() {
        coverView = CoverView(image = binding.coverImage)
    }

    private fun showCardNumber(cardNumber: CardNumber) {
        showCardNumberImage(cardNumber = cardNumber)
        showCardNumberText(cardNumber = cardNumber)
    }

    private fun showCardNumberImage(cardNumber: CardNumber) {
        // A missing image or path yields null and falls back to generating the image.
        val uri = cardNumber.image?.path?.toUri()

        if (uri != null) {
            ImageLoader
                .load(uri = uri)
                .into(view = binding.barcodeImage)
        } else {
            generateAndShowCardNumberImage(cardNumber = cardNumber)
        }
    }

    private fun generateAndShowCardNumberImage(cardNumber: CardNumber) {
        // Fragment.viewLifecycleOwner throws when the fragment has no view, so this path needs
        // show to be called while the view exists.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val bitmap = try {
                // If generation fails, the coroutine ends and the barcode view keeps whatever
                // image it had.
                CardNumberImageGenerator(cardNumber).generate()
            } catch (exception: Exception) {
                return@launch
            }

            try {
                // Any error while setting the bitmap is swallowed.
                binding.barcodeImage.setImageBitmap(bitmap)
            } catch (ignored: Exception) {
            }
        }
    }

    private fun showCardNumberText(cardNumber: CardNumber) {
        binding.barcodeText.text = cardNumber.value
    }
}
