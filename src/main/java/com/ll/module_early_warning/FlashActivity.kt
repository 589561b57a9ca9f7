/*
 * Holds the torch state in isOpen and flips it only after setTorchMode succeeds, so the switch
 * picture follows the state this screen last set.
 */
package com.ll.module_early_warning

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Flashlight: the switch turns the camera torch on and off.
 */
@Route(path = "/module_early_warning_ll/route/FlashActivity")
class FlashActivity : AppCompatActivity() {
    private val cameraManager by lazy { getSystemService(CAMERA_SERVICE) as CameraManager }
    /**
     * Starts false, so the first tap asks for the torch to go on; torch changes made elsewhere are
     * not tracked.
     */
    private var isOpen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flash)
        findViewById<ImageView>(R.id.iv_back)!!.setOnClickListener { finish() }
        val ivSwitch = findViewById<ImageView>(R.id.iv_switch)!!
        ivSwitch.setOnClickListener {
            // The torch belongs to the first camera that has a flash unit.
            val cameraId = cameraManager.cameraIdList.firstOrNull {
                // A camera counts only when FLASH_INFO_AVAILABLE is true, and with no such camera
                // the tap does nothing.
                cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            } ?: return@setOnClickListener
            // The camera may be busy (CameraAccessException): the switch then stays as it was.
            runCatching { cameraManager.setTorchMode(cameraId, !isOpen) }.onSuccess {
                isOpen = !isOpen
                // The picture follows the new state: switch_open when on, switch_close when off.
                ivSwitch.setImageResource(if (isOpen) R.mipmap.switch_open else R.mipmap.switch_close)
            }
        }
    }
}
