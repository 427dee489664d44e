/*
 * Checks that the launched screen is a BaseActivity and that checkAudioPermission runs its block
 * only when recording is allowed. When recording is refused, it shows a toast that depends on
 * whether the system would show a rationale. Refusals are delivered by hand to the fragment tagged
 * RxPermissions, and until polls for the block count or the expected toast.
 */
package com.welvidor.natives.ivp.base

import android.Manifest
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.ProgramTest

/** The screens' base: the launcher is built on it, and its record-permission check answers each outcome. */
class BaseActivityTest : ProgramTest() {

    @Test
    fun recordPermissionRunsWhenGrantedAndSaysWhereToTurnItOnWhenRefused() {
        // launch comes from ProgramTest. The last assertion confirms that the screen it starts is
        // the splash activity.
        val screen = launch() as BaseActivity
        var ran = 0
        // With the permission granted, the block runs once.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        screen.checkAudioPermission { ran++ }
        until { ran == 1 }

        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        // Sets the rationale flag, starts a check, and answers the request as denied straight into
        // the RxPermissions fragment. It then waits until the toast for that case appears.
        fun refuse(rationale: Boolean, toast: String) {
            shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, rationale)
            screen.checkAudioPermission { ran++ }
            val system = (screen as FragmentActivity).supportFragmentManager.findFragmentByTag("RxPermissions")!!
            system.onRequestPermissionsResult(42, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_DENIED))
            until { ShadowToast.getTextOfLatestToast() == toast }
        }
        refuse(rationale = true, toast = "需要开启录音权限")
        // With no rationale, the expected toast is the one that points to the settings.
        refuse(rationale = false, toast = "请到设置中开启录音权限")
        // Still 1, so neither refusal ran the block.
        assertEquals(1, ran)
        assertTrue(screen is com.welvidor.natives.ivp.IvpSplashActivity)
    }
}
