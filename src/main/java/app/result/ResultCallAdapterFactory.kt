/*
 * Lets a Retrofit service declare Call<Result<Body, Error>>. The factory accepts only that shape
 * and builds an adapter holding the body type and a converter for the error type. The adapter
 * wraps each call in ResultCall. Its enqueue turns every answer or IOException into a successful
 * Response whose body is a Result.
 */
package app.result

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/** Lets services return [Result]: the body, the error body converted, or the IOException. */
class ResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next factory.
        if (getRawType(returnType) != Call::class.java) return null
        val resultType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(resultType) != Result::class.java) return null
        resultType as ParameterizedType
        val bodyType = getParameterUpperBound(0, resultType)
        // Uses the second type argument. For Call<Result<OrderDto, ErrorDto>>, the body type is
        // OrderDto and error bodies are parsed as ErrorDto by the next converter that accepts it.
        val errorConverter = retrofit.nextResponseBodyConverter<Any>(null, getParameterUpperBound(1, resultType), annotations)
        return ResultCallAdapter(bodyType, errorConverter)
    }
}

private class ResultCallAdapter(
    private val bodyType: Type,
    private val errorConverter: Converter<okhttp3.ResponseBody, Any>
) : CallAdapter<Any, Call<Result<Any, Any>>> {
    override fun responseType() = bodyType
    override fun adapt(call: Call<Any>): Call<Result<Any, Any>> = ResultCall(call, errorConverter)
}

private class ResultCall(
    private val delegate: Call<Any>,
    private val errorConverter: Converter<okhttp3.ResponseBody, Any>
) : Call<Result<Any, Any>> {

    override fun enqueue(callback: Callback<Result<Any, Any>>) {
        delegate.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // Each HTTP answer, whether 2xx or not, reaches the caller as a success whose body
                // is the Result.
                callback.onResponse(this@ResultCall, Response.success(toResult(response)))
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                // Only IOException becomes Result.Failure. Any other throwable, such as one from a
                // body converter, still goes to onFailure.
                if (t !is IOException) return callback.onFailure(this@ResultCall, t)
                callback.onResponse(this@ResultCall, Response.success(Result.Failure(t)))
            }
        })
    }

    private fun toResult(response: Response<Any>): Result<Any, Any> {
        val body = response.body()
        // A 2xx with no body, such as 204, falls through to ApiError(null), since such a response
        // carries no error body.
        if (response.isSuccessful && body != null) return Result.Success(body)
        val error = response.errorBody()?.let { errorBody ->
            try {
                errorConverter.convert(errorBody)
            } catch (e: Exception) {
                null
            }
        }
        return Result.ApiError(error)
    }

    /**
     * Clones the delegate, because a Retrofit call can be enqueued only once.
     */
    override fun clone(): Call<Result<Any, Any>> = ResultCall(delegate.clone(), errorConverter)
    /**
     * Only enqueue is supported, so callers must not run it synchronously.
     */
    override fun execute(): Response<Result<Any, Any>> = throw UnsupportedOperationException("ResultCall runs with enqueue")
    override fun isExecuted() = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled() = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
