/*
 * Drives BaseViewModel2 under Robolectric along three paths: loading tips shown and hidden through
 * a small host activity, a count-down that posts the remaining milliseconds, and an elapsed-time
 * ticker that stops once its ViewModelStore is cleared. LoadingModel only re-exposes the loading
 * calls so the test can reach them. LoadingActivity hosts it with a bare FrameLayout as its
 * binding root. The timer tests run inside withClock, which sends RxJava's computation scheduler
 * to a hand-moved TestScheduler and its io scheduler to trampoline. Ticks then happen only when
 * the test advances time, and each tick's LiveData post is flushed by idling the main looper.
 */
package com.dorvevo.common.mvvm.viewmodel

import android.os.Looper.getMainLooper
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.viewbinding.ViewBinding
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class LoadingModel : BaseViewModel2() {
    /**
     * search and found are public entry points onto the loading calls; the first test shows that
     * found hides the dialog only when its tips equal those passed to search.
     */
    fun search(tips: String) = showLoading(tips)
    fun found(tips: String) = checkedHideLoading(tips)
}

class LoadingActivity : BaseViewModelActivity2<LoadingModel, ViewBinding>() {
    override fun createViewModel() = ViewModelProvider(this)[LoadingModel::class.java]
    /**
     * ViewBinding has a single getRoot method, so a lambda returning the FrameLayout serves as the
     * binding.
     */
    override fun createViewBinding() = FrameLayout(this).let { root -> ViewBinding { root } }
    override fun initView() {}
}

@RunWith(RobolectricTestRunner::class)
class BaseViewModel2Test {

    @Test
    fun loadingWithTipsShowsTheDialog_andOnlyTheSameTipsHideIt() {
        // setup() takes the activity through create, start and resume, so its model exists before
        // search is called.
        val activity = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        activity.model.search("正在搜索...")
        shadowOf(getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        // Tips that differ from those shown leave the dialog up.
        activity.model.found("正在定位...")
        shadowOf(getMainLooper()).idle()
        assertTrue(dialog.isShowing)

        activity.model.found("正在搜索...")
        shadowOf(getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    /** Runs block with the timers on a test clock that it moves by hand. */
    private fun withClock(block: (TestScheduler) -> Unit) {
        val clock = TestScheduler()
        // Every request for the computation scheduler now gets this one clock, so interval timers
        // fire only on triggerActions or advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        try {
            block(clock)
        } finally {
            // Reset in finally so that a failing test does not leave later tests on these
            // schedulers.
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun countDownPostsTheRemainingMillisEachSecond() = withClock { clock ->
        val model = BaseViewModel2()
        val posted = mutableListOf<Int>()
        model.countDownTime.observeForever { posted += it }
        model.startCountDownTime(3)
        // Five one-second steps over a three-second count-down: the last two steps check that
        // nothing, such as a zero, is posted after 1000.
        repeat(5) {
            clock.triggerActions()
            shadowOf(getMainLooper()).idle()
            shadowOf(getMainLooper()).idle()
            clock.advanceTimeBy(1, TimeUnit.SECONDS)
        }
        assertEquals(listOf(3000, 2000, 1000), posted)
    }

    @Test
    fun clearingTheModelStopsItsTimer() = withClock { clock ->
        val store = ViewModelStore()
        // Created through a provider on its own store, so store.clear() below clears the model the
        // way an owner's destruction would.
        val model = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[BaseViewModel2::class.java]
        val posted = mutableListOf<Long>()
        model.timeData.observeForever { posted += it }
        model.startTime()
        fun tick(seconds: Long) {
            clock.advanceTimeBy(seconds, TimeUnit.SECONDS)
            shadowOf(getMainLooper()).idle()
            shadowOf(getMainLooper()).idle()
        }
        // tick(0) lets the emission at time zero out, giving 0; one second later comes 1000; the
        // tick after clear must add nothing.
        tick(0)
        tick(1)
        store.clear()
        tick(1)
        assertEquals(listOf(0L, 1000L), posted)
    }
}
