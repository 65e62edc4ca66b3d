/*
 * Robolectric tests of the banner manager. The shared banner is created, placed in a container and
 * makes that container visible, and a later addTo moves it to another container. A manager with no
 * banner hides its container instead.
 */
package master.helper

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdManagerBannerTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun showsBannerInContainerAndMovesIt() {
        // Starts GONE so the test can see addTo make the container visible.
        val frame = FrameLayout(context).apply { visibility = View.GONE }
        val linear = LinearLayout(context)
        MyHelpers.adsBanner.createAdView(context).addTo(frame)
        val banner = frame.getChildAt(0) as AdView
        assertEquals(View.VISIBLE, frame.visibility)
        assertEquals("ca-app-pub-3940256099942544/6300978111", banner.adUnitId)
        assertSame(AdSize.BANNER, banner.adSize)
        assertEquals(Gravity.CENTER_HORIZONTAL, (banner.layoutParams as FrameLayout.LayoutParams).gravity)

        // A view can have only one parent, so moving it here shows that addTo first detaches the
        // banner from the FrameLayout.
        MyHelpers.adsBanner.addTo(linear)
        assertEquals(0, frame.childCount)
        assertSame(banner, linear.getChildAt(0))
    }

    @Test
    fun hidesContainerWithoutBanner() {
        val frame = FrameLayout(context)
        AdManagerBanner().addTo(frame)
        assertEquals(View.GONE, frame.visibility)
        assertEquals(0, frame.childCount)
    }
}
