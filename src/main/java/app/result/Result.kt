package app.result

import java.io.IOException

/**
 * What a service call returns: the body of a 2xx answer, the error body of any other answer, or
 * the IOException of a call that got no answer.
 */
sealed class Result<out T : Any, out U : Any> {
    data class Success<T : Any>(val value: T) : Result<T, Nothing>()
    data class ApiError<U : Any>(val response: U?) : Result<Nothing, U>()
    data class Failure(val throwable: IOException) : Result<Nothing, Nothing>()
}
