package app.http

/**
 * An HTTP response.
 */
public class Response2<T> (
    public val rawResponse: okhttp3.Response,
    public val body: T?,
    public val errorBody: okhttp3.ResponseBody?
) {
    /**
     * Returns true if the raw response is successful.
     */
    public inline val isSuccessful: Boolean get() = rawResponse.isSuccessful

    /**
     * Delegates to the raw response, so body and errorBody are not shown.
     */
    override fun toString(): String = rawResponse.toString()


    public companion object {
        /** Returns a successful response with [body] over a synthetic raw response. */
        @JvmStatic
        public fun <T> dummySuccess(body: T?): Response2<T> {
            val headerValues: Collection<String> = ArrayList(20)
            val protocol = okhttp3.Protocol.HTTP_1_1
            val requestBuilder = okhttp3.Request.Builder()
            requestBuilder.url("http://localhost/")
            val request = requestBuilder.build()
            val headers = okhttp3.Headers.headersOf(*headerValues.toTypedArray())
            // Status 200 with message "OK" over a localhost request and empty headers; success()
            // still checks rawResponse.isSuccessful.
            return success(body, okhttp3.Response.Builder().request(request).protocol(protocol).message("OK").code(200).headers(headers).build())
        }

        /** Returns a successful response wrapping [rawResponse] with [body]. */
        @JvmStatic
        public fun <T> success(body: T?, rawResponse: okhttp3.Response): Response2<T> {
            java.util.Objects.requireNonNull(rawResponse, "rawResponse == null")
            // Success responses never carry an error status, so errorBody is always null here.
            require(rawResponse.isSuccessful) { "rawResponse must be successful response" }
            return Response2(rawResponse, body, null)
        }
    }
}
