/*
 * Pairs an untyped result with a NetworkError; each method here sets one.
 */
package app.repository

import model.NetworkError

data class DataWrapper(
    val data: Any? = null,
    val errorData: NetworkError? = null
)
