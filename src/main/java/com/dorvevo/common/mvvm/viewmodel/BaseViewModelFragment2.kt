/*
 * Fragment counterpart of BaseViewModelActivity2, which splits setup between the view-creation
 * callbacks.
 */
package com.dorvevo.common.mvvm.viewmodel

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Shows createViewBinding()'s root, creates the model with createViewModel(), shows its loading
 * and finish states, then calls initView(view) and initData().
 */
abstract class BaseViewModelFragment2<VM : BaseViewModel2, VB : ViewBinding> : Fragment() {
    lateinit var model: VM
    lateinit var binding: VB
    private var loadingDialog: Dialog? = null

    abstract fun createViewModel(): VM

    abstract fun createViewBinding(): VB

    abstract fun initView(containerView: View)

    open fun initData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // createViewBinding receives neither the inflater nor the container, so the subclass
        // decides how the binding is inflated and whether it attaches to a parent.
        binding = createViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model = createViewModel()
        // Observing with viewLifecycleOwner stops updates when the view is destroyed. The dialog
        // needs requireActivity, and finishActivityData finishes the whole host activity.
        loadingDialog = observeBaseData(viewLifecycleOwner, requireActivity(), model)
        initView(view)
        initData()
    }

    override fun onDestroyView() {
        // Dismissed along with the view, since each new view gets a new dialog from
        // observeBaseData.
        loadingDialog?.dismiss()
        super.onDestroyView()
    }
}
