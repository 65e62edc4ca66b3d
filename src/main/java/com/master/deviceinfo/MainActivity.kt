/*
 * Sets up the main screen. It starts the shared interstitial, puts a banner in the ad container
 * and asks the interstitial to show on each click of the action view.
 */
package com.master.deviceinfo

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import master.helper.MyHelpers

class MainActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        MyHelpers.adsInterstitial.init(this)
        // The !! throws at once if the layout has no ad_container.
        MyHelpers.adsBanner.createAdView(this).addTo(findViewById<FrameLayout>(R.id.ad_container)!!)
        findViewById<View>(R.id.action)!!.setOnClickListener {
            MyHelpers.adsInterstitial.show()
        }
    }
}
