/*
 * Holds a phone number and its short text description.
 */
package com.dev.module_early_warning.model

data class Dialing(val phone: String,val desc: String)
