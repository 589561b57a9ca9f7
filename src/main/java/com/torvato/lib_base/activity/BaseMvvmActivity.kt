/*
 * Base activity for data-binding screens with a view model. Subclasses supply the layout, the
 * binding-variable id and their own setup, and they get navigation and toast helpers.
 */
package com.torvato.lib_base.activity

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.torvato.lib_base.model.BaseViewModel
import com.torvato.lib_base.utils.startWith
import com.torvato.lib_base.utils.viewModelClass

/**
 * Sets the data-binding layout initLayout() as content, creates VM (the second type argument),
 * binds it to the variable initBR(), then calls initView().
 */
abstract class BaseMvvmActivity<VB : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {
    protected lateinit var binding: VB
    protected lateinit var viewModel: VM

    abstract fun initLayout(): Int

    abstract fun initBR(): Int

    protected abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, initLayout())
        // Without a lifecycle owner, LiveData expressions in the layout are not observed and the
        // views never update.
        binding.lifecycleOwner = this
        // ViewModelProvider keeps the same instance across configuration changes. The class is
        // read by reflection from the type arguments the subclass declares.
        viewModel = ViewModelProvider(this)[viewModelClass(javaClass)]
        binding.setVariable(initBR(), viewModel)
        // initView runs last, so binding and viewModel are both ready when it starts.
        initView()
    }

    fun navigateTo(cls: Class<*>) = startWith(cls, null)

    fun navigateToWithBundle(cls: Class<*>, bundle: Bundle) = startWith(cls, bundle)

    fun showToast(text: String?) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
