/*
 * Lets the user supply a loyalty card number by scanning a barcode live through the camera, by
 * picking an image from the gallery, or by choosing manual entry. The presenter decides when
 * camera permission is requested and when live scanning starts, and the fragment passes permission
 * results and scanned barcodes back to it. Both scan paths end in onBarcodeScanned, which builds a
 * CardNumber for the presenter. Navigation to card creation goes through an activity-scoped view
 * model. The scanner, camera and app bar references live only between onViewCreated and
 * onDestroyView.
 */
package com.lorritor.discountclub.ui.fragments

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.get
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.google.mlkit.vision.barcode.common.Barcode
import com.lorritor.app_bar_provider.AppBarSettings
import com.lorritor.discountclub.R
import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.CardNumber
import com.lorritor.discountclub.data.entities.Image
import com.lorritor.discountclub.databinding.EnterCardNumberFragmentBinding
import com.lorritor.discountclub.mvp.presenters.EnterCardNumberPresenter
import com.lorritor.discountclub.mvp.presenters.base.NavigationActionsViewModel
import com.lorritor.discountclub.mvp.views.EnterCardNumberView
import com.lorritor.discountclub.ui.data.convertes.CardNumberTypeConverter
import com.lorritor.discountclub.ui.extensions.BarcodeScanner
import com.lorritor.discountclub.ui.extensions.Camera
import com.lorritor.discountclub.ui.fragments.base.BaseFragment
import com.lorritor.extensions.view.AppBarView
import com.lorritor.extensions.view.InsetsExtension
import com.lorritor.extensions.view.addSystemUiPaddingBottom
import com.lorritor.extensions.view.delegates.viewBinding
import com.lorritor.extensions.view.setLightStatusBars
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf

class EnterCardNumberFragment :
    BaseFragment(R.layout.enter_card_number_fragment),
    EnterCardNumberView {

    /**
     * The binding is tied to the view, so it is only valid between onViewCreated and
     * onDestroyView.
     */
    private val binding by viewBinding(EnterCardNumberFragmentBinding::bind)

    private var appBarView: AppBarView? = null

    private var barcodeScanner: BarcodeScanner? = null
    private var camera: Camera? = null

    /**
     * The presenter comes from the Koin scope, with this screen's navigation arguments passed in
     * as its constructor parameters.
     */
    private val presenter: EnterCardNumberPresenter by moxyPresenter {
        getKoinScope().get {
            parametersOf(navArgs<EnterCardNumberFragmentArgs>().value)
        }
    }
    /**
     * This view model is shared at activity level, so navigation requests are handled outside this
     * fragment.
     */
    private val navigationActionsViewModel: NavigationActionsViewModel by activityViewModels()

    /**
     * Result launchers are registered in field initializers because they must be registered before
     * the fragment is created, not later in a lifecycle callback.
     */
    private val requestPermissions: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            presenter.onCameraPermissionRequestReceived(isGranted)
        }

    /**
     * GetContent delivers a null Uri when the user cancels the picker.
     */
    private val imagePicker: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            scanCardNumberFromImage(uri)
        }

    override fun onStart() {
        super.onStart()
        // Light status bars are turned off only while this screen is started, and onStop turns
        // them back on.
        requireActivity().window.setLightStatusBars(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onStop() {
        super.onStop()
        requireActivity().window.setLightStatusBars(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops the view-bound helpers so that they are not kept after the view is destroyed.
        resetViews()
    }

    //region EnterCardNumberView
    override fun showCameraPermissionRequest() {
        requestPermissions.launch(Manifest.permission.CAMERA)
    }

    override fun showManualEntryOfCardNumber(card: Card?) {
        // A null cardNumber opens card creation with no prefilled number.
        navigationActionsViewModel.navigateToUserCardCreation(
            card = card,
            cardNumber = null
        )
    }

    override fun showCardCreation(
        card: Card?,
        cardNumber: CardNumber,
    ) {
        navigationActionsViewModel.navigateToUserCardCreation(
            card = card,
            cardNumber = cardNumber
        )
    }

    override fun startScanningCardNumber() {
        // The order matters because the flash listener attaches to the camera created in the first
        // call. If the camera is null, startObserveFlashState does nothing.
        realtimeScanningCardNumber()
        startObserveFlashState()
    }
    //endregion

    private fun initViews() {
        setupInsets()
        initAppBar()

        // The scanner observes the view lifecycle, so its lifecycle ends with the view rather than
        // with the fragment.
        barcodeScanner = BarcodeScanner(this).also { viewLifecycleOwner.lifecycle.addObserver(it) }

        binding.openGalleryButton.setOnClickListener {
            imagePicker.launch("image/*")
        }

        binding.enterManuallyButton.setOnClickListener {
            presenter.onEnterManuallyButtonClicked()
        }

        binding.toggleFlashlightButton.setOnClickListener {
            // This does nothing until live scanning has created a camera.
            camera?.toggleFlashlight()
        }
    }

    private fun setupInsets() {
        InsetsExtension.setupInsets(binding.root) {
            binding.root.addSystemUiPaddingBottom(it)
        }
    }

    private fun initAppBar() {
        // Only back-button visibility is overridden.
        val appBarSettings = object : AppBarSettings {
            override val isBackButtonVisible = true
        }
        appBarView = AppBarView(
            appBarSettings = appBarSettings,
            fragment = this,
            view = binding.appBarView.root
        )

        setupNavigationButton()
    }

    private fun scanCardNumberFromImage(uri: Uri?) {
        if (uri != null) {
            // A cancelled pick (null uri) is ignored, and so is a pick that arrives after the view
            // and scanner are gone.
            barcodeScanner?.scanning(uri) { barcode ->
                onBarcodeScanned(barcode)
            }
        }
    }

    private fun realtimeScanningCardNumber() {
        barcodeScanner?.let { scanner ->
            val imageAnalysis = scanner.createImageAnalysis { barcode ->
                onBarcodeScanned(barcode)
            }
            // The camera feeds preview frames to the scanner's analysis use case and shows the
            // preview in previewView.
            camera = Camera(
                imageAnalysisUseCase = imageAnalysis,
                fragment = this,
                viewFinder = binding.previewView,
            )
        }
    }

    private fun startObserveFlashState() {
        camera?.setFlashLightEnableListener { isFlashOn ->
            binding.toggleFlashlightButton.isSelected = isFlashOn
        }
    }

    private fun onBarcodeScanned(barcode: Barcode) {
        val cardNumberType = CardNumberTypeConverter.convertToCardNumberType(barcode.format)
        // The bounding box is optional. For example, a 300×120 box gives Image(width = 300, height
        // = 120), and no box gives a null image.
        val image = barcode.boundingBox?.let {
            Image(width = it.width(), height = it.height())
        }
        val cardNumber = CardNumber(
            value = barcode.displayValue,
            type = cardNumberType,
            image = image
        )
        presenter.onCardNumberScanned(cardNumber)
    }

    private fun resetViews() {
        appBarView = null
        barcodeScanner = null
        camera = null
    }

    private fun setupNavigationButton() {
        appBarView?.toolbar?.let { materialToolbar ->
            if (materialToolbar.childCount != 0) {
                // The toolbar's first child is treated as the navigation button and given a
                // transparent background.
                val imageButton = appBarView?.toolbar?.get(0)
                imageButton?.setBackgroundResource(android.R.color.transparent)
            }
        }
    }
}
