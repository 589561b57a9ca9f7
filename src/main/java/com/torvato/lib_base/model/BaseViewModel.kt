package com.torvato.lib_base.model

import androidx.lifecycle.ViewModel

/**
 * Base of the view models that BaseMvvmActivity and BaseMvvmFragment create and bind.
 */
open class BaseViewModel : ViewModel()
