// Stand-in for ARouter's arouter-api (com.alibaba:arouter-api): the served library finds its
// routes by scanning the app's dex files, which do not exist on the JVM host. This one reads the
// @Route(path) (served com.alibaba:arouter-annotation) of each activity the manifest declares and
// starts the activity whose path is asked for. @Route is kept only in the class file (CLASS
// retention), so it is read from there.
package com.alibaba.android.arouter.launcher

import android.app.Application
import com.alibaba.android.arouter.facade.Postcard

class ARouter private constructor() {

    fun build(path: String): Postcard {
        // ARouter's getInstance throws InitException before init; here getInstance always succeeds
        // and build throws instead.
        val app = application ?: throw IllegalStateException("ARouter::Init::Invoke init(context) first!")
        return Postcard(app, path)
    }

    companion object {
        private val instance = ARouter()
        private var application: Application? = null

        @JvmStatic
        fun init(application: Application) {
            this.application = application
        }

        @JvmStatic
        fun getInstance(): ARouter = instance
    }
}
