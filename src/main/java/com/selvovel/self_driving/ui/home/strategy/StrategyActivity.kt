package com.selvovel.self_driving.ui.home.strategy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.dorvevo.common.utils.MyStatusBarUtils
import com.selvovel.self_driving.R
import com.selvovel.self_driving.ui.base.clickable
import com.selvovel.self_driving.ui.news.ArticleScreen

class StrategyActivity : AppCompatActivity() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, StrategyActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fully transparent colour lets the background image show through behind the status
        // bar.
        MyStatusBarUtils.setStatusBar(this, "#00000000")
        setContent {
            Box(
                modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
            ) {
                // Box stacks its children in order, so this full-screen background is drawn first
                // and stays underneath the others.
                Image(
                    painter = painterResource(R.mipmap.module_self_driving_bg),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
                // The outer padding places the icon below the status bar; the 5dp padding after
                // clickable sits inside the touch area, making the tap target larger than the
                // icon. zIndex keeps it above the article grid, which covers this corner.
                Image(
                    painter = painterResource(id = R.mipmap.module_self_driving_icon_fh),
                    contentDescription = null,
                    modifier = Modifier
                        .zIndex(1f)
                        .statusBarsPadding()
                        .padding(start = 20.dp, top = 20.dp)
                        .clickable { finish() }
                        .padding(5.dp)
                )
                // The title goes with each article it opens.
                ArticleScreen(title = "攻略")
            }
        }
    }
}
