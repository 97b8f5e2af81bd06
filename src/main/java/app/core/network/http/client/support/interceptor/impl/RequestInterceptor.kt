/*
 * Copies each name and value of the API header map onto every outgoing request's URL as a query
 * parameter.
 */
package app.core.network.http.client.support.interceptor.impl

import app.notify.RetrofitClient
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the API header's parameters to every request, as query parameters. */
class RequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url().newBuilder()
        for ((name, value) in RetrofitClient.apiHeaderOrExc.get()) {
            // Appends rather than replaces, so a name already in the URL then appears twice.
            url.addQueryParameter(name, value)
        }
        return chain.proceed(request.newBuilder().url(url.build()).build())
    }
}
