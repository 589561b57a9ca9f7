/*
 * Wraps BasicTextField in Material's filled text field decoration, which gives callers placeholder
 * and leading icon slots with zero content padding. The caller holds the text: each edit goes out
 * through onValueChange, and the shown text changes only when the caller passes the new value
 * back. Value and singleLine go to both the field and the decoration, so placeholder visibility
 * stays in step with the text.
 */
package com.selvovel.self_driving.ui.home.query

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * The color parameter only sets the cursor brush; text colour comes from textStyle, and the
 * decoration uses default textFieldColors.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MyTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle.Default,
    color: Color = Color.Black,
    singleLine: Boolean = true,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = textStyle,
        singleLine = singleLine,
        cursorBrush = SolidColor(color),
        decorationBox = { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = value,
                innerTextField = innerTextField,
                singleLine = singleLine,
                contentPadding = PaddingValues(0.dp),
                enabled = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = remember {
                    // Remembered so the same source is kept across recompositions instead of being
                    // created anew each time.
                    MutableInteractionSource()
                },
                colors = TextFieldDefaults.textFieldColors(),
                placeholder = placeholder,
                leadingIcon = leadingIcon,
            )
        }
    )
}
