/*
 * Gives view models shared UI signals: loading state, finish requests and timer ticks are posted
 * to LiveData for a screen to observe, while toasts go straight to ToastUtils. The view model is
 * also a coroutine scope on the IO dispatcher with a supervisor job, so one failing child
 * coroutine does not cancel the others. A countdown timer and an elapsed-time counter each keep
 * their Disposable in a field, so a restart or onCleared can stop them.
 */
package com.dorvevo.common.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.dorvevo.common.mvvm.viewmodel.data.LoadingData
import com.dorvevo.common.mvvm.viewmodel.data.OtherCodeData
import com.dorvevo.common.mvvm.viewmodel.data.ToastData
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * viewModel基类，提供loading、toast、倒计时与计时等通用能力
 */
open class BaseViewModel2 : ViewModel(), CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO){

    /**
     * Set in onSubscribe, and startCountDownTime disposes the previous one first, so only the
     * latest countdown keeps posting.
     */
    private var downTimeDisposable: Disposable? = null
    private var timeDisposable: Disposable? = null

    /**
     * 正常显示loading状态 (show:显示；hide:隐藏)  LoadingStatusData
     */
    val loadingViewData = MutableLiveData<LoadingData>()

    /**
     * 描述正常情况外其他状态信息  (成功，失败，后台错误等状态)  OtherStatusData
     */
    val otherStatusData : MutableLiveData<OtherCodeData> = MutableLiveData()

    /**
     * 无需下传数据结束激活activity
     */
    val finishActivityData = MutableLiveData<Int>()

    /**
     * 倒计时时间
     */
    var countDownTime = MutableLiveData<Int>()

    /**
     * 已计时时间
     */
    var timeData = MutableLiveData<Long>()

    protected fun handlerTokenError(){

    }

    /**
     * 正常loading显示状态结合数据
     * 用于正常loading显示
     */
    protected var loadingData = LoadingData(1002)

    /**
     * toast数据
     */
    protected var toastData = ToastData("")

    /**
     * 权限检查数据
     */
    var permissionCheckData = MutableLiveData<Boolean>()

    /**
     * 显示LoadingDialog
     */
    protected fun showLoading(){
        // One loadingData object is changed and posted each time, so observers get the same object
        // with a new status; it starts at the status hideLoading sets.
        loadingData.setStatus(1001)
        loadingViewData.postValue(loadingData)
    }

    protected fun showLoading(tips:String?){
        loadingData.setStatus(1001)
        // Tips stay in loadingData until replaced here, so the no-argument showLoading keeps the
        // last tips, which checkedHideLoading compares against.
        loadingData.loadingTips = tips
        loadingViewData.postValue(loadingData)
    }

    /**
     * 隐藏LoadingDialog
     */
    protected fun hideLoading(){
        loadingData.setStatus(1002)
        loadingViewData.postValue(loadingData)
    }

    /**
     * 显示Toast
     */
    protected fun showToast(content: String?){
        ToastUtils.showShort(content)
    }

    /**
     * 结束依附activity
     */
    protected fun finishActivity(){
        finishActivityData.postValue(0)
    }

    fun cancelDownTime(){
        downTimeDisposable?.dispose()
    }

    fun startCountDownTime(count:Int){
        cancelDownTime()
        // For count 3 this emits 0, 1 and 2 at 0 s, 1 s and 2 s, so countDownTime gets 3000, 2000
        // and 1000 in milliseconds; it then completes without posting 0.
        Observable.intervalRange(0, count.toLong(), 0,1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    downTimeDisposable = d
                }

                override fun onNext(t: Long) {
                    countDownTime.postValue((count - t.toInt())*1000)
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    fun cancelTime(){
        timeDisposable?.dispose()
    }

    fun startTime(){
        // count is local to each call, so every start posts from 0: first 0, then 1000, 2000 and
        // so on, regardless of the emitted t.
        var count = 0L
        cancelTime()
        Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    timeDisposable = d
                }

                override fun onNext(t: Long) {
                    timeData.postValue(count++*1000)
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * The timers and this scope's coroutines end with the view model.
     */
    override fun onCleared() {
        super.onCleared()
        cancelDownTime()
        cancelTime()
        // This cancels the delegated scope's job, so coroutines launched in it afterwards do not
        // run.
        cancel()
    }

    /**
     * 当前loading提示与tips一致时隐藏loading
     */
    protected fun checkedHideLoading(tips:String?){
        // With different tips the loading stays shown, so a caller hides only the loading that it
        // started.
        if (loadingData.loadingTips.equals(tips)){
            hideLoading()
        }
    }
}
