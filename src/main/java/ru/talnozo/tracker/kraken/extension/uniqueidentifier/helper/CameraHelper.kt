/*
 * Describes the device's non-front cameras from their camera2 characteristics: output sizes,
 * high-speed video sizes, maximum frame duration, sensor size, and the horizontal and vertical
 * view angles for each focal length. The size, duration and sensor keys carry no camera id, so
 * each later camera overwrites an earlier camera's entries under the same keys.
 */
package ru.talnozo.tracker.kraken.extension.uniqueidentifier.helper

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import android.util.SizeF
import kotlin.math.atan

internal class CameraHelper {

    fun getCameraInfo(context: Context): Map<String, String> {
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val cameraInfo = mutableMapOf<String, String>()

        for (cameraId in cameraManager.cameraIdList) {
            val cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)

            // Cameras that face back, are external or report no facing are kept; only front
            // cameras are skipped.
            if (cameraCharacteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT)
                continue

            val configurationMap =
                cameraCharacteristics[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]
            val availableSizes: List<Size> =
                configurationMap?.getOutputSizes(
                    SurfaceTexture::class.java
                )?.toList() ?: listOf()
            // Size.toString gives "WIDTHxHEIGHT", such as "1920x1080"; if a later camera lists
            // fewer sizes, the higher indices from an earlier camera stay in the map.
            for ((sizeIndex, size) in availableSizes.withIndex()) {
                cameraInfo["OUTPUT_SIZES_$sizeIndex"] = "$size"
            }
            val availableHighSpeeds: List<Size> =
                configurationMap?.highSpeedVideoSizes?.toList()
                    ?: listOf()
            for ((highIndex, size) in availableHighSpeeds.withIndex()) {
                cameraInfo["HIGH_SPEED_SIZES_$highIndex"] = "$size"
            }

            // The value is in nanoseconds; -1 marks a missing value.
            val maxFrameDuration =
                cameraCharacteristics[CameraCharacteristics.SENSOR_INFO_MAX_FRAME_DURATION]
                    ?: -1L

            cameraInfo["MAX_FRAME_DURATION"] = "$maxFrameDuration"

            val availableFocalLengths = cameraCharacteristics[CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS]?.toList()?: listOf()
            // A missing physical size becomes 0x0, which makes both view angles below zero.
            val sensorSize = cameraCharacteristics[CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE] ?: SizeF(0f, 0f)
            val mmHalfWidth = sensorSize.width * 0.5f
            val mmHalfHeight = sensorSize.height * 0.5f
            cameraInfo["CAMERA_SENSOR_SIZE"] = "${mmHalfWidth * 2}/${mmHalfHeight * 2}"
            availableFocalLengths.indices.forEach { index ->
                val focalLength = availableFocalLengths[index]
                // The view angle is 2·atan(half sensor / focal length): a 3.2 mm half width with a
                // 4.0 mm lens gives 2·atan(0.8) ≈ 77.3 degrees.
                val horizontalAngle =
                    Math.toDegrees(2.0 * atan((mmHalfWidth / focalLength).toDouble())).toFloat()
                val verticalAngle =
                    Math.toDegrees(2.0 * atan((mmHalfHeight / focalLength).toDouble())).toFloat()
                // The keys include the camera id but not the index, so when there are several
                // focal lengths only the last one's values remain.
                cameraInfo["CAMERA_${cameraId}_FOCAL_LENGTH"] = "$focalLength"
                cameraInfo["CAMERA_${cameraId}_HORIZONTAL_ANGLE"] = "$horizontalAngle"
                cameraInfo["CAMERA_${cameraId}_VERTICAL_ANGLE"] = "$verticalAngle"
            }
        }
        return cameraInfo
    }
}
