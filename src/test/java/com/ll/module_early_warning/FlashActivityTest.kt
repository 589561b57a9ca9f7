/*
 * Checks FlashActivity against a Robolectric camera "0" that reports a flash. Each tap on the
 * switch flips that camera's torch mode and swaps the switch image between the open and closed
 * mipmaps. The back button finishes the activity.
 */
package com.ll.module_early_warning

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
class FlashActivityTest {

    @Test
    fun switchTurnsTheTorchOnAndBackOff_andBackFinishes() {
        val cameraManager = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(CameraManager::class.java)
        // Camera characteristics saying a flash is present, so the activity can find a torch.
        val flash = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameraManager).addCamera("0", flash)

        val activity = Robolectric.buildActivity(FlashActivity::class.java).setup().get()
        val switch = activity.findViewById<ImageView>(R.id.iv_switch)!!
        switch.performClick()
        assertTrue(shadowOf(cameraManager).getTorchMode("0"))
        // The switch image follows the torch state.
        assertEquals(R.mipmap.switch_open, shadowOf(switch.drawable).createdFromResId)

        switch.performClick()
        assertFalse(shadowOf(cameraManager).getTorchMode("0"))
        assertEquals(R.mipmap.switch_close, shadowOf(switch.drawable).createdFromResId)

        activity.findViewById<ImageView>(R.id.iv_back)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
