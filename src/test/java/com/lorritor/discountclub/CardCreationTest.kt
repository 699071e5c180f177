/*
 * Drives adding a card end to end under Robolectric with native graphics, and also checks the
 * form's validation and the barcode format mapping directly. pickCard clicks from the Cards tab
 * through the catalogue to the number screen. From there a number arrives in one of three ways: a
 * hand-built camera frame, a gallery picture returned as an activity result, or manual entry.
 * creationForm then waits for the four-row form that follows. Rows are addressed by index through
 * NAME, NUMBER and the save row, so the tests rely on the form's row order. Camera permission is
 * granted before each test so the number screen starts its camera.
 */
package com.lorritor.discountclub

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.impl.TagBundle
import androidx.recyclerview.widget.RecyclerView
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.lorritor.discountclub.data.contstants.CardNumberType
import com.lorritor.discountclub.data.contstants.CardType
import com.lorritor.discountclub.data.entities.CardNumber
import com.lorritor.discountclub.data.fields.user_card.UserCardFieldSet
import com.lorritor.discountclub.data.fields.validations.LengthValidation
import com.lorritor.discountclub.data.database.realm.entities.UserCardRealm
import com.lorritor.discountclub.ui.activities.MainActivity
import com.lorritor.discountclub.ui.data.contstants.CardDesign
import com.lorritor.discountclub.ui.data.convertes.CardNumberTypeConverter
import com.lorritor.discountclub.ui.fragments.CardSearchFragment
import com.lorritor.discountclub.ui.fragments.EnterCardNumberFragment
import com.lorritor.discountclub.ui.fragments.EnterCardNumberFragmentArgs
import com.lorritor.discountclub.ui.fragments.UserCardCreationFragment
import com.lorritor.discountclub.ui.fragments.UserCardCreationFragmentArgs
import com.lorritor.discountclub.ui.fragments.UserCardsFragment
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration

/** From the catalogue to the number screen, the creation form and a saved card. */
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardCreationTest : AppTest() {

    @Before
    fun allowCamera() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)

    @Test
    fun catalogueCardOrOtherCardOpensTheNumberScreen() {
        val activity = launch()

        val picked = activity.pickCard("Juniper & Co Pharmacy")
        // A catalogue card reaches the number screen as a navigation argument carrying its id.
        assertEquals("card_juniper", EnterCardNumberFragmentArgs.fromBundle(picked.requireArguments()).card?.id)

        @Suppress("DEPRECATION") activity.onBackPressed()
        waitFor { activity.currentFragment() is CardSearchFragment }
        val other = activity.pickCard(null)
        // Other card passes no card argument at all.
        assertNull(EnterCardNumberFragmentArgs.fromBundle(other.requireArguments()).card)
    }

    @Test
    fun cameraFrameWithAQrCodeFillsTheForm() {
        val activity = launch()
        val screen = activity.pickCard("Tinfox Electronics")

        // CameraX starts with its Camera2 implementation; the host has no camera device to bind.
        waitFor { ShadowLog.getLogsForTag("Camera").isNotEmpty() }
        // Exactly one Camera log entry, and its throwable reports that no camera is available,
        // showing that binding failed as expected.
        assertTrue(ShadowLog.getLogsForTag("Camera").single().throwable.message!!.startsWith("No available camera"))
        // So the frame is handed to the analyzer that the screen gave the camera.
        val analysis = screen.field<Any>("camera").field<ImageAnalysis>("imageAnalysisUseCase")
        // A 240 by 240 QR code for the number; Frame turns its set modules into dark luminance
        // bytes.
        val frame = Frame(MultiFormatWriter().encode("DC-0042-7781", BarcodeFormat.QR_CODE, 240, 240))
        // Calls the analyzer CameraX would feed, read from ImageAnalysis's private subscriber
        // field, directly on the test thread.
        analysis.field<ImageAnalysis.Analyzer>("mSubscribedAnalyzer").analyze(frame)

        val form = activity.creationForm()
        assertEquals("Tinfox Electronics", form.input(NAME).text.toString())
        assertEquals("DC-0042-7781", form.input(NUMBER).text.toString())
        assertEquals(CardNumberType.QR_CODE, activity.creationArgs().cardNumber?.type)
        // The analyzer must close the frame it was given, since ImageAnalysis delivers no further
        // frames until the current one is closed.
        assertTrue(frame.isClosed)
    }

    @Test
    fun galleryPictureWithAnEan13FillsTheForm() {
        val activity = launch()
        activity.pickCard("Bramblewood Market")

        activity.findViewById<View>(R.id.open_gallery_button).performClick()
        // The gallery button must start a GET_CONTENT request for any image type.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        assertEquals("image/*", request.type)
        // An EAN-13 barcode drawn into a PNG in the cache directory; its file Uri is returned as
        // the picked content.
        val picture = File(activity.cacheDir, "barcode.png")
        picture.outputStream().use {
            MultiFormatWriter().encode("4006381333931", BarcodeFormat.EAN_13, 400, 200).toBitmap()
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        val form = activity.creationForm()
        // The decoded digits fill the number row, and the scanned format becomes EAN_13.
        assertEquals("4006381333931", form.input(NUMBER).text.toString())
        assertEquals(CardNumberType.EAN_13, activity.creationArgs().cardNumber?.type)
    }

    @Test
    fun enteringByHandOpensTheFormWithoutANumber() {
        val activity = launch()
        activity.pickCard("Quillhaven Books")

        activity.findViewById<View>(R.id.enter_manually_button).performClick()
        val form = activity.creationForm()
        // Manual entry navigates with no card number, so the number row starts empty.
        assertNull(activity.creationArgs().cardNumber)
        // Row 0 is the cover, titled with the catalogue card's name.
        assertEquals("Quillhaven Books", form.getChildAt(0).findViewById<TextView>(R.id.name_text).text.toString())
        assertEquals("Quillhaven Books", form.input(NAME).text.toString())
        assertEquals("", form.input(NUMBER).text.toString())
        // Save stays disabled while the required number is empty.
        assertFalse(form.saveButton().isEnabled)
    }

    @Test
    fun otherCardIsValidatedSavedAndListed() {
        val activity = launch()
        activity.pickCard(null)
        activity.findViewById<View>(R.id.enter_manually_button).performClick()
        val form = activity.creationForm()
        // Without a catalogue card, the cover reads Other card and the name row starts blank.
        assertEquals("Other card", form.getChildAt(0).findViewById<TextView>(R.id.name_text).text.toString())
        assertEquals("", form.input(NAME).text.toString())

        form.input(NUMBER).setText("77001234")
        idle()
        // A number alone is not enough, because the name is still required.
        assertFalse(form.saveButton().isEnabled)
        form.input(NAME).setText("Corner bakery")
        // Waited for rather than asserted at once, since the button's state may change only after
        // the main looper runs.
        waitFor { form.saveButton().isEnabled }
        form.saveButton().performClick()

        // Saving returns to the Cards tab, whose list shows the single new card.
        waitFor { activity.currentFragment() is UserCardsFragment }
        val cards = activity.currentFragment().requireView().findViewById<RecyclerView>(R.id.list)
        waitFor { cards.childCount == 1 }
        assertEquals("Corner bakery", cards.getChildAt(0).findViewById<TextView>(R.id.name_text).text.toString())
        val realm = Realm.getDefaultInstance()
        // Exactly one card is stored in Realm; single fails if there are none or several.
        val saved = realm.where(UserCardRealm::class.java).findAll().single()
        assertEquals("77001234", saved.number!!.value)
        assertEquals(CardType.LOCAL.name, saved.card!!.type)
        // The other card gets the LOCAL type and a cover image path listed in one of CardDesign's
        // patterns.
        assertTrue(CardDesign.values().any { saved.card!!.cover!!.localImagePath in it.patterns })
        // The number's rendered image is stored behind the app's own content provider, and
        // querying its size confirms a non-empty file.
        val image = Uri.parse(saved.number!!.image!!.path)
        assertEquals("${activity.packageName}.provider", image.authority)
        activity.contentResolver.query(image, arrayOf(OpenableColumns.SIZE), null, null, null)!!.use {
            assertTrue(it.moveToFirst() && it.getLong(0) > 0)
        }
        realm.close()
        // Saving logs an analytics event under the AppMetrica tag, and the event names the cover
        // title Other card rather than the typed name.
        assertTrue("event add_card {card_name=Other card}" in ShadowLog.getLogsForTag("AppMetrica").map { it.msg })
    }

    @Test
    fun typedNameSuggestsAtMostTwoCatalogueCards() {
        val activity = launch()
        activity.pickCard(null)
        activity.findViewById<View>(R.id.enter_manually_button).performClick()
        val form = activity.creationForm()
        val suggestions = activity.findViewById<RecyclerView>(R.id.suggest_list)

        form.input(NAME).requestFocus()
        // All four sample names contain an o, yet only the first two in catalogue order are
        // suggested.
        form.input(NAME).setText("o")
        waitFor { suggestions.names() == listOf("Bramblewood Market", "Juniper & Co Pharmacy") }
        // A Cyrillic query reaches Tinfox Electronics through its aliases.
        form.input(NAME).setText("ЭЛЕКТРО")
        waitFor { suggestions.names() == listOf("Tinfox Electronics") }

        suggestions.getChildAt(0).performClick()
        // Advances the main looper clock by a second so that tasks the tap posted with a delay
        // also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Picking a suggestion fills the name row, retitles the cover and hides the suggestions.
        assertEquals("Tinfox Electronics", form.input(NAME).text.toString())
        assertEquals("Tinfox Electronics", form.getChildAt(0).findViewById<TextView>(R.id.name_text).text.toString())
        assertEquals(View.GONE, suggestions.visibility)
    }

    @Test
    fun cardFieldsAreRequired() {
        // No name, and an EAN_13 number with no value: validate marks errors and resetValidation
        // clears them, so isValid goes false, then true.
        val fields = UserCardFieldSet(cardName = null, cardNumber = CardNumber(type = CardNumberType.EAN_13))
        fields.validate()
        assertFalse(fields.isValid())
        fields.resetValidation()
        assertTrue(fields.isValid())

        fields.onNameChanged("Bakery")
        // An empty number fails even when a name is present.
        fields.onNumberChanged("")
        fields.validate()
        assertFalse(fields.isValid())
        fields.onNumberChanged("4006381333931")
        fields.validate()
        assertTrue(fields.isValid())
        // Typing keeps the scanned format; a number typed from nothing is CODE_128.
        assertEquals(CardNumberType.EAN_13, fields.getNumberField().value?.type)
        assertEquals(CardNumberType.CODE_128, UserCardFieldSet(null, null).apply { onNumberChanged("1") }
            .getNumberField().value?.type)

        // LengthValidation(4) accepts the four-character 1234 and rejects null; with no length
        // set, an empty string is still rejected.
        assertTrue(LengthValidation(4).isValid("1234"))
        assertFalse(LengthValidation(4).isValid<String?>(null))
        assertFalse(LengthValidation(null).isValid(""))
    }

    @Test
    fun scannedFormatsMapToCardNumberTypesAndBack() {
        val scanned = mapOf(
            Barcode.FORMAT_QR_CODE to BarcodeFormat.QR_CODE, Barcode.FORMAT_CODE_128 to BarcodeFormat.CODE_128,
            Barcode.FORMAT_CODE_39 to BarcodeFormat.CODE_39, Barcode.FORMAT_CODE_93 to BarcodeFormat.CODE_93,
            Barcode.FORMAT_DATA_MATRIX to BarcodeFormat.DATA_MATRIX, Barcode.FORMAT_EAN_13 to BarcodeFormat.EAN_13,
            Barcode.FORMAT_EAN_8 to BarcodeFormat.EAN_8, Barcode.FORMAT_ITF to BarcodeFormat.ITF,
            Barcode.FORMAT_AZTEC to BarcodeFormat.AZTEC, Barcode.FORMAT_PDF417 to BarcodeFormat.PDF_417
        )
        // Each ML Kit format maps to a CardNumberType that converts back to the matching ZXing
        // format.
        scanned.forEach { (format, zxingFormat) ->
            val type = CardNumberTypeConverter.convertToCardNumberType(format)
            assertEquals(zxingFormat, CardNumberTypeConverter.convertToBarcodeFormat(type))
        }
        // The ten mapped formats together reach every CardNumberType, so no type is left without a
        // scan format.
        assertEquals(CardNumberType.values().toSet(), scanned.keys.map { CardNumberTypeConverter.convertToCardNumberType(it) }.toSet())
        // Any other flag, such as ML Kit's FORMAT_UPC_A (512), falls back to CODE_128.
        assertEquals(CardNumberType.CODE_128, CardNumberTypeConverter.convertToCardNumberType(512))
    }

    /** Opens the catalogue from the Cards tab and picks the card named [name], or "other card" for null. */
    private fun MainActivity.pickCard(name: String?): EnterCardNumberFragment {
        // Skips the add button when an earlier back press already left the catalogue open.
        if (currentFragment() !is CardSearchFragment) findViewById<View>(R.id.add_card_floating_button).performClick()
        waitFor { currentFragment() is CardSearchFragment && currentFragment().view != null }
        val search = currentFragment().requireView()
        if (name == null) {
            search.findViewById<View>(R.id.add_other_card_view).performClick()
        } else {
            val rows = search.findViewById<RecyclerView>(R.id.list)
            // Matching before any rows are laid out would find none, so wait for the first row.
            waitFor { rows.childCount > 0 }
            (0 until rows.childCount).map { rows.getChildAt(it) }
                .single { it.findViewById<TextView>(R.id.name_text).text == name }
                .findViewById<View>(R.id.card_view).performClick()
        }
        waitFor { currentFragment() is EnterCardNumberFragment }
        return currentFragment() as EnterCardNumberFragment
    }

    /** The creation form's list once its four rows (cover, name, number, save) are shown. */
    private fun MainActivity.creationForm(): RecyclerView {
        waitFor { currentFragment() is UserCardCreationFragment && currentFragment().view != null }
        val form = currentFragment().requireView().findViewById<RecyclerView>(R.id.list)
        // Four children mean every row, including save at index 3, is bound before the tests read
        // them.
        waitFor { form.childCount == 4 }
        return form
    }

    private fun MainActivity.creationArgs() = UserCardCreationFragmentArgs.fromBundle(currentFragment().requireArguments())

    /**
     * The row's EditText; NAME and NUMBER give the row index.
     */
    private fun RecyclerView.input(row: Int) = getChildAt(row).findViewById<EditText>(R.id.text_input)

    private fun RecyclerView.saveButton() = getChildAt(3).findViewById<View>(R.id.button)

    private fun RecyclerView.names() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.name_text).text.toString() }

    /**
     * Reads a private field by name, searching the runtime class and then each superclass;
     * firstNotNullOf throws if no class declares it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.field(name: String): T =
        generateSequence<Class<*>>(javaClass) { it.superclass }.firstNotNullOf { type ->
            type.declaredFields.find { it.name == name }
        }.apply { isAccessible = true }.get(this) as T

    /**
     * Set modules become black pixels and unset ones white.
     */
    private fun BitMatrix.toBitmap(): Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
        for (x in 0 until width) for (y in 0 until height) it.setPixel(x, y, if (get(x, y)) Color.BLACK else Color.WHITE)
    }

    /** A camera frame in YUV_420_888 whose luminance plane holds [code]; notes when the analyzer closes it. */
    private class Frame(code: BitMatrix) : ImageProxy {
        var isClosed = false
        private val frameWidth = code.width
        private val frameHeight = code.height
        /**
         * Row-major luminance: byte i is pixel (i % width, i / width). Set modules are dark 0 and
         * the others are -1, which is 0xFF white. With width 240, byte 481 is pixel (1, 2).
         */
        private val luminance = ByteBuffer.wrap(ByteArray(frameWidth * frameHeight) {
            if (code[it % frameWidth, it / frameWidth]) 0 else -1
        })
        private val image = object : Image() {
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = frameWidth
            override fun getHeight() = frameHeight
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            // A single luminance plane whose rowStride equals the width and whose pixelStride is
            // 1, so there is no padding between rows.
            override fun getPlanes(): Array<Plane> = arrayOf(object : Plane() {
                override fun getRowStride() = frameWidth
                override fun getPixelStride() = 1
                override fun getBuffer(): ByteBuffer = luminance
            })
            override fun close() = Unit
        }

        override fun getImage(): Image = image
        /**
         * Fixed image info with an empty tag bundle and an identity matrix.
         */
        override fun getImageInfo(): ImageInfo = ImmutableImageInfo.create(TagBundle.emptyBundle(), 0, 0, Matrix(), 0)
        /**
         * Only records the close, so the test can check that the analyzer released the frame.
         */
        override fun close() { isClosed = true }
        override fun getCropRect() = Rect(0, 0, frameWidth, frameHeight)
        override fun setCropRect(rect: Rect?) = Unit
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = frameWidth
        override fun getHeight() = frameHeight
        /**
         * The proxy exposes no planes of its own, so the pixel data can be reached only through
         * getImage.
         */
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
    }

    private companion object {
        /**
         * Row indexes in the creation form: 0 cover, 1 name, 2 number, 3 save.
         */
        const val NAME = 1
        const val NUMBER = 2
    }
}
