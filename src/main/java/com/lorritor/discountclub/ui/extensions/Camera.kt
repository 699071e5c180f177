package com.lorritor.discountclub.ui.extensions

import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Shows the back camera in [viewFinder] and feeds its frames to [imageAnalysisUseCase], for as long
 * as the fragment's view lives. Without a usable camera it logs the failure and does nothing.
 *
 * @property imageAnalysisUseCase the frame analysis bound with the preview
 * @property fragment the fragment whose view lifecycle the camera follows
 * @property viewFinder the view showing the preview
 */
class Camera(
    private val imageAnalysisUseCase: ImageAnalysis,
    private val fragment: Fragment,
    private val viewFinder: PreviewView,
) {

    private var camera: androidx.camera.core.Camera? = null
    private var flashLightEnableListener: ((isFlashOn: Boolean) -> Unit)? = null

    init {
        startCamera()
    }

    /**
     * Turns the flashlight on when it is off and off when it is on. Does nothing before the
     * camera is bound.
     */
    fun toggleFlashlight() {
        val camera = camera ?: return
        val isFlashOn = camera.cameraInfo.torchState.value == TorchState.ON
        camera.cameraControl.enableTorch(!isFlashOn)
    }

    /**
     * Sets [listener], called with the flashlight state whenever it changes once the camera is
     * bound.
     */
    fun setFlashLightEnableListener(listener: (isFlashOn: Boolean) -> Unit) {
        flashLightEnableListener = listener
    }

    private fun startCamera() {
        val context = fragment.requireContext()
        try {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
            cameraProviderFuture.addListener(
                {
                    try {
                        bindUseCases(cameraProviderFuture.get())
                    } catch (e: Exception) {
                        Log.w(TAG, "Camera could not be bound", e)
                    }
                },
                ContextCompat.getMainExecutor(context)
            )
        } catch (e: Exception) {
            Log.w(TAG, "Camera provider is not available", e)
        }
    }

    private fun bindUseCases(cameraProvider: ProcessCameraProvider) {
        val lifecycleOwner = fragment.viewLifecycleOwner
        val preview = Preview.Builder().build().apply {
            setSurfaceProvider(viewFinder.surfaceProvider)
        }

        val camera = cameraProvider.bindToLifecycle(
            lifecycleOwner,
            CameraSelector.DEFAULT_BACK_CAMERA,
            preview,
            imageAnalysisUseCase
        )
        this.camera = camera

        camera.cameraInfo.torchState.observe(lifecycleOwner) { torchState ->
            flashLightEnableListener?.invoke(torchState == TorchState.ON)
        }
    }

    private companion object {
        const val TAG = "Camera"
    }
}
