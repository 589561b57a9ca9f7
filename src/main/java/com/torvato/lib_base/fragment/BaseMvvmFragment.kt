/*
 * Base fragment for data-binding screens with a view model. It mirrors the activity base but
 * spreads the setup over the fragment's view callbacks, and its navigation and toast helpers use
 * the host context.
 */
package com.torvato.lib_base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torvato.lib_base.model.BaseViewModel
import com.torvato.lib_base.utils.startWith
import com.torvato.lib_base.utils.viewModelClass

/**
 * Inflates the data-binding layout initLayout(), creates VM (the second type argument), binds it
 * to the variable initBR(), then calls initView(view, savedInstanceState).
 */
abstract class BaseMvvmFragment<VB : ViewDataBinding, VM : BaseViewModel> : Fragment() {
    protected lateinit var binding: VB
    protected lateinit var viewModel: VM

    protected abstract fun initLayout(): Int

    protected abstract fun initBR(): Int

    protected abstract fun initView(view: View, savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, initLayout(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The owner is viewLifecycleOwner, not the fragment, so bound LiveData stops updating once
        // the view is destroyed, even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        // The model is scoped to this fragment, not to its activity, so two fragments never share
        // one.
        viewModel = ViewModelProvider(this)[viewModelClass(javaClass)]
        binding.setVariable(initBR(), viewModel)
        initView(view, savedInstanceState)
    }

    /**
     * requireContext throws when the fragment is not attached.
     */
    fun navigateTo(cls: Class<*>) = requireContext().startWith(cls, null)

    fun navigateToWithBundle(cls: Class<*>, bundle: Bundle) = requireContext().startWith(cls, bundle)

    fun showToast(text: String?) = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
}
