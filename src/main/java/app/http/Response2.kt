package app.http

/**
 * An HTTP response.
 */
public class Response2<T> (
    public val rawResponse: q.i0,
    public val body: T?,
    public val errorBody: q.j0?
) {
    /**
     * Returns true if the raw response is successful.
     */
    public inline val isSuccessful: Boolean get() = rawResponse.d()

    /**
     * Delegates to the raw response, so body and errorBody are not shown.
     */
    override fun toString(): String = rawResponse.toString()


    public companion object {
        /** Returns a successful response with [body] over a synthetic raw response. */
        @JvmStatic
        public fun <T> dummySuccess(body: T?): Response2<T> {
            val headerValues: Collection<String> = ArrayList(20)
            val protocol = q.c0.HTTP_1_1
            val requestBuilder = q.e0.a()
            requestBuilder.g("http://localhost/")
            val request = requestBuilder.a()
            val headers = q.w(headerValues.toTypedArray(), null)
            // Status 200 with message "OK" over a localhost request and empty headers; success()
            // still checks rawResponse.d().
            return success(body, q.i0(request, protocol, "OK", 200, null, headers, null, null, null, null, 0L, 0L, null))
        }

        /** Returns a successful response wrapping [rawResponse] with [body]. */
        @JvmStatic
        public fun <T> success(body: T?, rawResponse: q.i0): Response2<T> {
            t.i0.b(rawResponse, "rawResponse == null")
            // Success responses never carry an error status, so errorBody is always null here.
            require(rawResponse.d()) { "rawResponse must be successful response" }
            return Response2(rawResponse, body, null)
        }
    }
}
