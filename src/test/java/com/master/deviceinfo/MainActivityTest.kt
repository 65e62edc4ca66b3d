package com.master.deviceinfo

import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import master.helper.AdManagerInterstitial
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
        val banner = activity.findViewById<FrameLayout>(R.id.ad_container)!!.getChildAt(0) as AdView
        assertEquals("ca-app-pub-3940256099942544/6300978111", banner.adUnitId)

        var opened = false
        MyHelpers.adsInterstitial.setAdListener(object : AdManagerInterstitial.AdManagerListener {
            override fun onAdLoaded() {}
            override fun onAdFailedToLoad(errorCode: Int) {}
            override fun onAdOpened() { opened = true }
            override fun onAdClosed() {}
        })
        idleMainLooper()
        activity.findViewById<View>(R.id.action)!!.performClick()
        assertTrue(opened)
    }
}
