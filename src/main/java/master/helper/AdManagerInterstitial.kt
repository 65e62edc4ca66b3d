/*
 * Shows one interstitial ad after a number of user actions and reloads it after each close. init
 * stores the context and starts the first load, so it must run before show or showNow. show counts
 * calls and calls showNow at Config.FIRST_ACTION_COUNT until an ad has opened, then at
 * Config.ACTION_COUNT. As its own AdListener, the class passes load, failure, open and close
 * events to an optional AdManagerListener.
 */
package master.helper

import android.content.Context
import android.os.Bundle

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.master.deviceinfo.R

import master.utils.Config

class AdManagerInterstitial : AdListener() {

    private var interstitialAd: InterstitialAd? = null

    /**
     * Actions since the last shown ad; reset only when an ad actually shows.
     */
    private var counter = 0
    private var isAdOpened = false
    private var adListener: AdManagerListener? = null

    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context
        loadAd()
    }

    private fun loadAd() {
        val extras = Bundle()
        extras.putString("max_ad_content_rating", "G")
        val adRequest = AdRequest.Builder()
           .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
           .build()
        // Each load creates a new InterstitialAd that replaces the previous one.
        interstitialAd = InterstitialAd(context)
        interstitialAd!!.adUnitId = context.getString(R.string.admob_interstitial)
        interstitialAd!!.adListener = this
        interstitialAd!!.loadAd(adRequest)
    }

    /**
     * With defaults 1 and 5, the first call shows an ad; afterward calls one to four return false
     * and the fifth shows. Returns true even if no ad was ready, and the counter keeps growing so
     * the next call retries.
     */
    fun show(): Boolean {
        // Show ad after specific action counts
        counter++
        if (counter < if (isAdOpened) Config.ACTION_COUNT else Config.FIRST_ACTION_COUNT) {
            return false
        }
        showNow()
        return true
    }

    fun showNow() {
        interstitialAd?.let {
            if (it.isLoaded) {
                counter = 0
                it.show()
                if (!isAdOpened) {
                    isAdOpened = true
                }
            } else if (!it.isLoading) {
                loadAd()
            }
        }
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        adListener?.onAdLoaded()
    }

    override fun onAdFailedToLoad(errorCode: Int) {
        super.onAdFailedToLoad(errorCode)
        adListener?.onAdFailedToLoad(errorCode)
    }

    override fun onAdOpened() {
        super.onAdOpened()
        adListener?.onAdOpened()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // Prepares a fresh ad so the next showNow can show one.
        loadAd()
        adListener?.onAdClosed()
    }

    fun setAdListener(adListener: AdManagerListener?) {
        this.adListener = adListener
    }

    interface AdManagerListener {

        fun onAdLoaded()
        fun onAdFailedToLoad(errorCode: Int)
        fun onAdOpened()
        fun onAdClosed()
    }
}
