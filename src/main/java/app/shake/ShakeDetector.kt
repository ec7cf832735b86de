/*
 * Turns sensor readings into shake notifications. Each event's three axis values are divided by
 * standard gravity and combined into one g-force magnitude, and the listener is called when that
 * magnitude exceeds 2.3 g. Every override and setter runs through safe, so nothing thrown inside
 * them reaches the sensor framework.
 */
package app.shake

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.fensatix.FensaTix
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {

    interface OnShakeListener {
        fun onShake()
    }

    private var listener: OnShakeListener? = null

    fun setListener(listener: OnShakeListener?) {
        safe {
            this.listener = listener
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        safe {
        // Not needed for this implementation
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        safe {
            // With no listener set, events are ignored without being computed.
            listener?.let {
                val values = event.values
                val gX = (values[0] / SensorManager.GRAVITY_EARTH).toDouble()
                val gY = (values[1] / SensorManager.GRAVITY_EARTH).toDouble()
                val gZ = (values[2] / SensorManager.GRAVITY_EARTH).toDouble()

                // At rest, the readings (0, 0, 9.81) give about 1.0 g, so no shake is reported.
                // The readings (20, 10, 9.81) give about sqrt(4.16 + 1.04 + 1.0), roughly 2.49 g,
                // which triggers onShake.
                val gForce = sqrt(gX * gX + gY * gY + gZ * gZ)

                if (gForce > 2.3) {
                    it.onShake()
                }
            }
        }
    }

    // Skips the call while this object is flagged as crashing and reports anything thrown by the block
    private inline fun safe(block: () -> Unit) {
        if (FensaTix.isObjectCrashing(this)) {
            return
        }
        try {
            block()
        } catch (e: Throwable) {
            FensaTix.handleThrowable(e, this)
        }
    }

    companion object
}
