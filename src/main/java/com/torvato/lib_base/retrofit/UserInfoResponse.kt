package com.torvato.lib_base.retrofit

/** The user-info answer of the account service. */
class UserInfoResponse {
    /** The signed-in user; a blank token means not signed in. */
    data class UserInfoData(val token: String)
}
