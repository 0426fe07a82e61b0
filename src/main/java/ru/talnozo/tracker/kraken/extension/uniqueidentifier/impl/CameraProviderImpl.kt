/*
 * Collects stream sizes, frame duration, sensor size and per-lens field-of-view angles for every
 * camera that does not face front, querying CameraManager afresh on each read of params. Size,
 * frame-duration and sensor keys carry no camera id, so when several cameras qualify, a later
 * camera's entries replace an earlier one's wherever the keys match. Only the focal-length and
 * angle keys include the camera id.
 */
package ru.talnozo.tracker.kraken.extension.uniqueidentifier.impl

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.SizeF
import ru.talnozo.tracker.kraken.extension.uniqueidentifier.api.ParamsProvider

class CameraProviderImpl(private val context: Context) : ParamsProvider {
    override val params: Map<String, String> get() {
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val paramsMap = mutableMapOf<String, String>()
        cameraManager.cameraIdList.forEach { cameraId ->
            val characteristics = cameraManager.getCameraCharacteristics(cameraId)
            val lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING)
            // Front-facing cameras are skipped; unknown facing is treated like the rest
            if (lensFacing == null || lensFacing != CameraCharacteristics.LENS_FACING_FRONT) {
                val configurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                // A missing stream configuration map yields no size entries. Each size is stored
                // through its toString form, for example 1920x1080.
                val output = configurationMap?.getOutputSizes(SurfaceTexture::class.java)?.toList() ?: emptyList()
                output.forEachIndexed { index, size ->
                    paramsMap["OUTPUT_SIZES_${index}"] = "$size"
                }
                val highSpeedOutput = configurationMap?.highSpeedVideoSizes?.toList() ?: emptyList()
                highSpeedOutput.forEachIndexed { index, size ->
                    paramsMap["HIGH_SPEED_SIZES_${index}"] = "$size"
                }
                // -1 marks a camera that reports no maximum frame duration.
                val maxFrameDuration: Long = characteristics.get(CameraCharacteristics.SENSOR_INFO_MAX_FRAME_DURATION) ?: -1
                paramsMap["MAX_FRAME_DURATION"] = "$maxFrameDuration"
                val availableFocalLengths = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)?.toList() ?: emptyList()
                // A missing physical size falls back to 0 by 0, which makes every angle below come
                // out as 0 degrees.
                val cameraSensor = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE) ?: SizeF(0f, 0f)
                // Half dimensions feed the field-of-view formula 2·atan((size/2)/focal), and
                // CAMERA_SENSOR_SIZE doubles them back to the full width and height.
                val cameraSensorWidth: Float = cameraSensor.width * 0.5f
                val cameraSensorHeight: Float = cameraSensor.height * 0.5f
                paramsMap["CAMERA_SENSOR_SIZE"] = "${cameraSensorWidth * 2f}/${cameraSensorHeight * 2f}"
                availableFocalLengths.forEach { focalLength ->
                    val horizontalAngle = (2.0 * Math.atan((cameraSensorWidth / focalLength).toDouble())).let { Math.toDegrees(it).toFloat() }
                    val verticalAngle = (2.0 * Math.atan((cameraSensorHeight / focalLength).toDouble())).let { Math.toDegrees(it).toFloat() }
                    // These keys repeat for each lens of the same camera, so with several focal
                    // lengths only the last lens's values remain.
                    paramsMap["CAMERA_${cameraId}_FOCAL_LENGTH"] = "$focalLength"
                    paramsMap["CAMERA_${cameraId}_HORIZONTAL_ANGLE"] = "$horizontalAngle"
                    paramsMap["CAMERA_${cameraId}_VERTICAL_ANGLE"] = "$verticalAngle"
                }
            }
        }
        return paramsMap
    }
}
