// Stand-in for the maker's com.fenghuajueli.lib_net ResponseObserver (not served anywhere): only
// its reasons for a failed request, which the app's error handler names.
package com.fenghuajueli.lib_net.common

abstract class ResponseObserver {
    enum class ExceptionReason { CONNECT_ERROR, CONNECT_TIMEOUT, BAD_NETWORK, PARSE_ERROR, UNKNOWN_ERROR }
}
