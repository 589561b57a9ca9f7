/*
 * Helpers the MVVM base classes share for starting screens and finding their view-model class.
 */
package com.torvato.lib_base.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.lang.reflect.ParameterizedType

/** Starts the activity cls, with bundle as its extras when given. */
internal fun Context.startWith(cls: Class<*>, bundle: Bundle?) {
    val intent = Intent(this, cls)
    bundle?.let { intent.putExtras(it) }
    startActivity(intent)
}

/** The view-model class: the second type argument given to the Base class the screen extends. */
@Suppress("UNCHECKED_CAST")
internal fun <VM> viewModelClass(screen: Class<*>): Class<VM> {
    var type = screen.genericSuperclass
    // Climbs past plain subclasses to the first parameterized superclass, which must carry the
    // view model as its second argument. For example, X : BaseMvvmActivity<SomeBinding,
    // SleepFocusViewModel>() gives SleepFocusViewModel.
    while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
    return type.actualTypeArguments[1] as Class<VM>
}
