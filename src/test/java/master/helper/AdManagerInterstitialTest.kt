/*
 * Robolectric tests of the interstitial's frequency rule against the SDK stub. The first show()
 * opens an ad, and after that only every Config.ACTION_COUNT-th call does. A close triggers the
 * next load. The events list records the listener callbacks so their order can be checked.
 */
package master.helper

import android.net.ConnectivityManager
import master.utils.Config
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper.idleMainLooper

@RunWith(RobolectricTestRunner::class)
class AdManagerInterstitialTest {

    private val events = mutableListOf<String>()

    // A fresh one per test: MyHelpers' interstitial keeps its count for the whole sandbox.
    private val ads = AdManagerInterstitial().apply {
        setAdListener(object : AdManagerInterstitial.AdManagerListener {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdFailedToLoad(errorCode: Int) { events += "failed $errorCode" }
            override fun onAdOpened() { events += "opened" }
            override fun onAdClosed() { events += "closed" }
        })
        init(RuntimeEnvironment.getApplication())
    }

    /**
     * Idles once so the posted load finishes, and again after the close so the reload it starts
     * also finishes.
     */
    private fun showAndClose() {
        idleMainLooper()
        assertTrue(ads.show())
        ads.onAdClosed()
        idleMainLooper()
    }

    @Test
    fun showsAtFirstActionThenEveryFifth() {
        showAndClose()
        // With ACTION_COUNT 5, calls two to five return false and the sixth call shows again.
        repeat(4) { assertFalse(ads.show()) }
        assertTrue(ads.show())
        assertEquals(listOf("loaded", "opened", "closed", "loaded", "opened"), events)
    }

    @Test
    fun changedActionCountTakesEffectAtNextCall() {
        showAndClose()
        // The next call is the first since a show, so with 2 it returns false and the following
        // call returns true.
        Config.ACTION_COUNT = 2
        try {
            assertFalse(ads.show())
            assertTrue(ads.show())
        } finally {
            // Restored in finally because Config is shared across tests in the sandbox.
            Config.ACTION_COUNT = 5
        }
        assertEquals("opened", events.last())
    }

    @Test
    fun keepsCountAndLoadsAgainAfterFailedLoad() {
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val online = network.activeNetworkInfo
        shadowOf(network).setActiveNetworkInfo(null)
        idleMainLooper()
        // The load failed, yet show() returns true without an opened event, and the next online
        // call still gets its showing.
        assertTrue(ads.show())
        shadowOf(network).setActiveNetworkInfo(online)
        idleMainLooper()
        assertTrue(ads.show())
        assertEquals(listOf("failed 2", "loaded", "opened"), events)
    }
}
