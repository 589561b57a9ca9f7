/*
 * Renders a translation screen in Jetpack Compose where the user types text, picks a target
 * language from a dropdown and taps a button to translate. Text and result come from
 * TranslateViewModel's flows and are collected into composition. Typed text goes back to the view
 * model through wordChange, and the button sends the current text plus the chosen language code to
 * getTranslateEntity. When translateEntity emits a new value, the result area recomposes, and a
 * copy icon puts the result on the clipboard.
 */
package com.selvovel.self_driving.ui.home.translate

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.blankj.utilcode.util.ToastUtils
import com.selvovel.self_driving.R
import com.selvovel.self_driving.translateList
import com.selvovel.self_driving.ui.base.clickable
import com.selvovel.self_driving.ui.base.topBar
import com.selvovel.self_driving.ui.home.query.MyTextField

@Composable
fun TranslateScreen() {
    val context = LocalContext.current
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so text and
    // result survive recomposition and configuration changes while that owner lives.
    val viewModel = viewModel<TranslateViewModel>()

    // Lifecycle-aware collection stops collecting below STARTED, and the last value is kept. This
    // word is both the field's value and the text sent on translate.
    val word = viewModel.wordState.collectAsStateWithLifecycle().value
    // The value is null until a translation has been stored. Code below uses null to choose the
    // placeholder text and the "translate first" toast.
    val translateEntity = viewModel.translateEntity.collectAsStateWithLifecycle().value
    val clipboardManager = LocalClipboardManager.current
    // Local UI state only: true while the target-language menu is open. The row click sets it and
    // both dismiss and item selection clear it.
    var expanded by remember {
        mutableStateOf(false)
    }

    // Each pair holds a display label (first) and the language code sent to the view model
    // (second). It defaults to the pair with code "en" and is kept by remember, so it resets when
    // the composable leaves composition.
    val selectedState = remember { mutableStateOf("英语" to "en") }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The cast assumes LocalContext is an Activity. A wrapped context such as a
            // ContextThemeWrapper would throw ClassCastException here on back.
            topBar(title = "翻译") {
                (context as Activity).finish()
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 13.dp, top = 22.dp, end = 13.dp, bottom = 0.dp)
                    .height(52.dp)
                    .shadow(
                        elevation = 6.dp,
                        spotColor = Color(0xFFFFF1E4),
                        ambientColor = Color(0xFFFFF1E4)
                    )
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color(0xFFF6F8FA)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // The source side is a fixed label with no click handler. Only the target code
                    // from selectedState is passed when translating.
                    Text(text = "自动检测", fontSize = 18.sp, color = Color(0xFF343434))
                }
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // Only this inner row opens the menu, so taps on the empty part of the
                    // half-width box do nothing.
                    Row(
                        modifier = Modifier.clickable { expanded = true },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = selectedState.value.first,
                            fontSize = 18.sp,
                            color = Color(0xFF343434)
                        )
                        Icon(
                            painter = painterResource(id = R.mipmap.module_self_driving_icon_xiala),
                            contentDescription = null,
                            tint = Color(0x80424242)
                        )
                    }
                    // The fixed 300dp height makes a long translateList scroll inside the menu.
                    // The offset shifts the popup 50dp right of its anchor box.
                    DropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false },
                        modifier = Modifier.height(300.dp),
                        offset = DpOffset(50.dp, 0.dp)
                    ) {
                        translateList.forEach {
                            // Picking an item closes the menu and replaces the whole pair, so
                            // label and code always change together.
                            DropdownMenuItem(onClick = {
                                expanded = false
                                selectedState.value = it
                            }) {
                                Text(text = it.first)
                            }
                        }
                    }
                }

            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = 13.dp, top = 12.dp, end = 13.dp, bottom = 100.dp)
                    .shadow(
                        elevation = 6.dp,
                        spotColor = Color(0xFFFFF1E4),
                        ambientColor = Color(0xFFFFF1E4)
                    )
                    .clip(RoundedCornerShape(18.dp))
                    .background(Color(0xFFF6F8FA))
                    .padding(horizontal = 25.dp, vertical = 23.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                        Text(
                            text = "原文",
                            color = Color(0xFF333333),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                        // The counter shows word.length against 500. This screen does not trim
                        // input, so the left number can go past 500 if wordChange lets longer text
                        // through.
                        Text(
                            text = "${word.length}/500",
                            color = Color(0xFF646B6A),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Black,
                            modifier = Modifier.align(Alignment.TopEnd)
                        )
                    }
                    Spacer(Modifier.height(11.dp))
                    // The field is controlled: it shows only what wordState emits. A keystroke
                    // appears once wordChange updates the flow and the new value comes back
                    // through collection.
                    MyTextField(
                        value = word,
                        onValueChange = viewModel::wordChange,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        textStyle = TextStyle.Default.copy(
                            color = Color(0xFFB7B7B7), fontSize = 12.sp
                        ),
                        color = Color(0xFFB7B7B7),
                        singleLine = false,
                        placeholder = {
                            Text(text = "请输入需要翻译的内容")
                        }
                    )
                    Spacer(Modifier.height(10.dp))
                    Text(
                        text = "译文",
                        color = Color(0xFF333333),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(Modifier.height(11.dp))
                    // The fallback placeholder appears until translateEntity is non-null. After
                    // that, dst is shown even when it is an empty string.
                    val trans = translateEntity?.dst ?: "翻译结果"
                    // Its own scroll state lets a long result scroll inside its weighted slot,
                    // separate from the outer page scroll.
                    Text(
                        text = trans, color = Color(0xFF999999), fontSize = 14.sp,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .align(Alignment.Start)
                            .verticalScroll(rememberScrollState())
                    )
                    Spacer(Modifier.height(10.dp))
                    Image(
                        painter = painterResource(id = R.mipmap.module_self_driving_icon_stick),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.End)
                            .clickable {
                                // This reads the StateFlow's current value at click time rather
                                // than the translateEntity captured at the last composition, so a
                                // result that has arrived but not yet recomposed still gets
                                // copied.
                                val dst = viewModel.translateEntity.value
                                if (dst != null) {
                                    // The success toast is shown before setText runs, so it does
                                    // not reflect whether the clipboard write succeeded.
                                    ToastUtils.showShort("复制成功")
                                    clipboardManager.setText(AnnotatedString(dst.dst))
                                } else {
                                    ToastUtils.showShort("请先翻译~")
                                }

                            }
                    )
                }
            }
            // The click passes the word and selected code as of the last composition. For example,
            // with "hello" typed and the default selection, it calls getTranslateEntity("hello",
            // "en"). An empty word is sent as-is, since no check is made here.
            Button(
                onClick = {
                    viewModel.getTranslateEntity(word, selectedState.value.second)
                },
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 50.dp)
                    .width(340.dp)
                    .height(50.dp)
                    .clip(
                        CircleShape
                    ),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(0xFF27C200)
                )
            ) {
                // The button gives no loading feedback. The result shows up only through the
                // translateEntity flow recomposing the result text.
                Text(text = "翻译", color = Color.White, fontSize = 16.sp)
            }

        }
    }
}
