// Stand-in for the maker's com.fenghuajueli.lib_net exceptions (not served anywhere): the failures
// of a request that the app's error handler tells apart.
package com.fenghuajueli.lib_net.exception

/** The server answered with an error; message is its reason. */
class ServerResponseException(message: String?) : RuntimeException(message)

/** The server answered without data. */
class NoDataExceptionException(message: String?) : RuntimeException(message)

/** The server refused the user's token. */
class TokenErrorResponseException(message: String?) : RuntimeException(message)
