/*
 * Base activity for the view-binding MVVM screens; subclasses supply the binding, the model and
 * the setup steps.
 */
package com.dorvevo.common.mvvm.viewmodel

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Sets createViewBinding()'s root as content, creates the model with createViewModel(), shows
 * its loading and finish states, then calls initView() and initData().
 */
abstract class BaseViewModelActivity2<VM : BaseViewModel2, VB : ViewBinding> : AppCompatActivity() {
    lateinit var model: VM
    lateinit var binding: VB
    private var loadingDialog: Dialog? = null

    abstract fun createViewModel(): VM

    abstract fun createViewBinding(): VB

    abstract fun initView()

    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters here. The binding must exist before setContentView, and the model must
        // exist before observeBaseData subscribes to it and before initView and initData, which
        // may use both.
        binding = createViewBinding()
        setContentView(binding.root)
        model = createViewModel()
        loadingDialog = observeBaseData(this, this, model)
        initView()
        initData()
    }

    override fun onDestroy() {
        // Dismissed before super, so the dialog's window is not leaked when the activity goes
        // away.
        loadingDialog?.dismiss()
        super.onDestroy()
    }
}
