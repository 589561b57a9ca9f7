/*
 * Gives Gson the full generic type List<AltitudeBean> for parsing JSON arrays.
 */
package com.example.module_hzd_host

import com.example.module_hzd_host.utils.AltitudeBean
import com.google.gson.reflect.TypeToken

class AltitudeListTypeToken : TypeToken<List<AltitudeBean>>()
