// A stand-in for the Google Mobile Ads SDK, which no reachable registry serves: no network, a
// request completes by a post to the main looper; an interstitial fails while offline.
package com.google.android.gms.ads

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

class AdRequest {

    class Builder {
        fun addNetworkExtrasBundle(adapter: Class<*>, bundle: Bundle) = this

        fun build() = AdRequest()
    }
}

class AdSize {

    companion object {
        val BANNER = AdSize()
    }
}

class AdView(context: Context) : View(context) {

    var adUnitId: String? = null
    var adSize: AdSize? = null
    var isLoading = false
        private set

    fun loadAd(request: AdRequest) {
        isLoading = true
        Handler(Looper.getMainLooper()).post { isLoading = false }
    }
}

open class AdListener {

    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(errorCode: Int) {}
    open fun onAdOpened() {}
    open fun onAdClosed() {}
}

class InterstitialAd(private val context: Context) {

    var adUnitId: String? = null
    var adListener: AdListener? = null
    var isLoaded = false
        private set
    var isLoading = false
        private set

    fun loadAd(request: AdRequest) {
        isLoading = true
        Handler(Looper.getMainLooper()).post {
            isLoading = false
            isLoaded = context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo != null
            if (isLoaded) adListener?.onAdLoaded() else adListener?.onAdFailedToLoad(2)
        }
    }

    /**
     * Only clears isLoaded and calls onAdOpened, even when nothing is loaded, and never calls
     * onAdClosed. The real SDK shows a full-screen ad and calls onAdClosed when the user dismisses
     * it.
     */
    fun show() {
        isLoaded = false
        adListener?.onAdOpened()
    }
}
