/*
 * Shows a list of emergency phone numbers and hands a tapped number to the system dialer.
 * DialingActivity only sets the theme and content and passes finish as the back action.
 * DialingScreen reads the entries from dialings, lays out one rounded row per entry and builds the
 * dial intent from that entry's phone field. No state is kept between taps.
 */
package com.dev.module_early_warning.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dev.module_early_warning.model.dialings
import com.dev.module_early_warning.theme.Color66FFFFFF
import com.dev.module_early_warning.theme.ColorFFD7E4F8
import com.dev.module_ui_composable.components.StandardTopAppBar
import com.dev.module_ui_composable.components.noRippleClickable
import com.dev.module_ui_composable.theme.JetComposableTheme

/**
 * 拨号页面
 *
 */
internal class DialingActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so the first frame is already drawn behind the system bars; the
        // Scaffold padding is what keeps the list clear of them.
        enableEdgeToEdge()
        setContent {
            JetComposableTheme {
                // The back action only finishes this activity; DialingScreen itself never closes
                // anything.
                DialingScreen {
                    finish()
                }
            }
        }
    }
}

/**
 * Top bar 一键拨号 whose back calls onBack, then one row per emergency number; a tap opens the
 * dialer on that number (ACTION_DIAL needs no call permission).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DialingScreen(onBack: () -> Unit) {
    // Captured during composition because startActivity runs later, inside a click lambda, where
    // LocalContext can no longer be read.
    val context = LocalContext.current
    Scaffold(
        topBar = {
            StandardTopAppBar(title = "一键拨号", onBack = onBack)
        },
        containerColor = ColorFFD7E4F8
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentPadding = PaddingValues(15.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // One row per element of dialings, in list order; an empty list leaves only the top
            // bar and the background.
            items(dialings) { dialing ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color66FFFFFF, RoundedCornerShape(15.dp))
                        .noRippleClickable {
                            // The phone value goes into a tel: URI as it is: a phone of "110"
                            // gives tel:110. The dialer opens with that number filled in and waits
                            // for the user to press call.
                            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${dialing.phone}")))
                        }
                        .padding(20.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // SpaceBetween pushes the label to the left end of the row and the number to
                    // the right end.
                    Text(dialing.desc, style = MaterialTheme.typography.titleMedium)
                    Text(dialing.phone, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}
