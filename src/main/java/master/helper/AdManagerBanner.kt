/*
 * Builds one AdMob banner view and places it in a container. createAdView must run first; until
 * then addTo hides the container and returns. addTo requests an ad, moves the view out of any
 * earlier parent and adds it to the new container, centred horizontally. Each request carries
 * AdMob network extras asking for content rated no higher than "G".
 */
package master.helper

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.master.deviceinfo.R

class AdManagerBanner {

    private var adView: AdView? = null

    /**
     * Replaces any earlier view with a new one, so calls can chain, e.g.
     * createAdView(ctx).addTo(container).
     */
    fun createAdView(context: Context, adSize: AdSize = AdSize.BANNER): AdManagerBanner {
        adView = AdView(context)
        adView!!.adUnitId = context.getString(R.string.admob_banner)
        adView!!.adSize = adSize
        return this
    }

    fun loadAd() {

        // Avoids a second request while one is in flight.
        if (adView?.isLoading == true) {
            return
        }

        val extras = Bundle()
        extras.putString("max_ad_content_rating", "G")
        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()
        adView?.loadAd(adRequest)
    }

    fun addTo(viewGroup: ViewGroup) {
        if (adView == null) {
            viewGroup.visibility = View.GONE
            return
        } else {
            viewGroup.visibility = View.VISIBLE
        }
        loadAd()

        // A view can have only one parent, and addView throws if the banner is still attached
        // elsewhere.
        if (adView?.parent != null) {
            (adView?.parent as? ViewGroup)?.removeView(adView)
        }

        // Other container types keep whatever layout params the view already has.
        if (viewGroup is FrameLayout) {

            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL
            adView?.layoutParams = layoutParams

        } else if (viewGroup is LinearLayout) {

            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL
            adView?.layoutParams = layoutParams

        }

        viewGroup.addView(adView)
    }

}
