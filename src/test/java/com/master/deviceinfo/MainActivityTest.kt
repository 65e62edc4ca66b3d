/*
 * Robolectric check of MainActivity. After setup, a banner AdView must be the container's first
 * child, and a click on the action must use up the interstitial's showing turn.
 */
package com.master.deviceinfo

import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import master.helper.MyHelpers
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper.idleMainLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startShowsBannerAndActionOpensInterstitial() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.findViewById<FrameLayout>(R.id.ad_container)!!.getChildAt(0) is AdView)

        // Runs the load the stub posted, so the interstitial is ready before the click.
        idleMainLooper()
        activity.findViewById<View>(R.id.action)!!.performClick()
        // The click used the first-action showing, so this next call is expected to return false.
        assertFalse(MyHelpers.adsInterstitial.show())
    }
}
