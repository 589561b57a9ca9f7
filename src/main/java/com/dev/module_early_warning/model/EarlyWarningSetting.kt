/*
 * Holds a title string and a description string for display.
 */
package com.dev.module_early_warning.model

data class EarlyWarningSetting(val title:String,val desc:String)
