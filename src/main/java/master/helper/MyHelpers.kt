/*
 * Holds one shared banner manager and interstitial manager.
 */
package master.helper

object MyHelpers {

    @JvmField
    val adsBanner = AdManagerBanner()
    @JvmField
    val adsInterstitial = AdManagerInterstitial()

}
