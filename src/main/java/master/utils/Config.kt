package master.utils

/**
 * These can be changed at runtime. show() reads them on every call.
 */
object Config {

    // Number of action required to show ad when ad is not shown yet
    @JvmField
    var FIRST_ACTION_COUNT = 1

    // Number of action required to show ad interstitial
    @JvmField
    var ACTION_COUNT = 5

}
