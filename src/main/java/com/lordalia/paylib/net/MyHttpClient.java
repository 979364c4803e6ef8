/*
 * Wraps an Apache DefaultHttpClient behind the HttpClient interface. Its factory methods set
 * timeouts, connection-pool limits, no redirect following and a user agent. Every execute overload
 * and the params and connection-manager accessors forward to the wrapped client. So settings
 * changed through getParams, the proxy helpers or loadCookies affect every later request from the
 * same instance. ApiTask creates one instance per task and shuts its connection manager down after
 * the single request.
 */
package com.lordalia.paylib.net;

import android.content.Context;

import java.io.IOException;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HttpContext;

public class MyHttpClient implements HttpClient{
	private DefaultHttpClient httpClient;
	/**
	 * Set to true only by loadCookies and never reset.
	 */
	private boolean mLoadCooies = false;

	/**
	 * Timeouts are in milliseconds, so 20 * 1000 means 20 seconds for connecting and for each
	 * socket read. With redirects off, a 3xx response reaches ApiTask as a non-200 status and is
	 * reported as code 1003.
	 */
	public static MyHttpClient newInstance(String userAgent,Context context) {
		HttpParams params = new BasicHttpParams();

		// Turn off stale checking.
		HttpConnectionParams.setStaleCheckingEnabled(params, false);

		// Default connection and socket timeout of 20 seconds.
		HttpConnectionParams.setConnectionTimeout(params, 20 * 1000);
		HttpConnectionParams.setSoTimeout(params, 20 * 1000);
		HttpConnectionParams.setSocketBufferSize(params, 8192);

		// 设置conn 相关参数，总共
		ConnManagerParams.setMaxTotalConnections(params,60);
		ConnPerRouteBean connPerRouteBean = new ConnPerRouteBean(20);//某个路由默认连接数
		HttpHost httpHost = new HttpHost("locahost",80);
		connPerRouteBean.setMaxForRoute(new HttpRoute(httpHost), 20);
		ConnManagerParams.setMaxConnectionsPerRoute(params,connPerRouteBean);
		// Don't handle redirects -- return them to the caller.
		HttpClientParams.setRedirecting(params, false);

		// Set the specified user agent.
		HttpProtocolParams.setUserAgent(params, userAgent);

		return new MyHttpClient(params);
	}
	
	/**
	 * Passes a null user agent; ApiTask sets its own User-Agent header on each request.
	 */
	public static MyHttpClient newInstance(Context ctx){
		return newInstance(null,ctx);
	}
	
	private MyHttpClient(HttpParams params){
		httpClient = new DefaultHttpClient(params);
	}
	
	/**
	 * Replaces the wrapped client's cookie store and records, for isLoadOwnCookies, that the
	 * cookies came from the caller.
	 */
	public void loadCookies(CookieStore cookieStore){
		mLoadCooies = true;
		httpClient.setCookieStore(cookieStore);
	}
	
	public boolean isLoadOwnCookies(){
		return mLoadCooies;
	}
	
    @Override
    protected void finalize() {
        try {
            super.finalize();
        } catch (final Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests made through this client after shutdown fail. ApiTask gets the same effect by
     * calling getConnectionManager().shutdown() directly.
     */
    public void shutdown() {
        getConnectionManager().shutdown();
    }

    /**
     * Sets the default proxy on the shared params, so every later request from this client goes
     * through it until useDefaultConnection removes it.
     */
    public void useProxyConnection(HttpHost proxy) {
        final HttpParams params = httpClient.getParams();
        params.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
    }

    public void useDefaultConnection() {
        final HttpParams params = httpClient.getParams();
        params.removeParameter(ConnRoutePNames.DEFAULT_PROXY);
    }

    @Override
    public HttpParams getParams() {
        return httpClient.getParams();
    }

    @Override
    public ClientConnectionManager getConnectionManager() {
        return httpClient.getConnectionManager();
    }

    /**
     * Each execute overload hands its arguments straight to the wrapped client and adds no
     * headers, retries or error handling of its own.
     */
    @Override
    public HttpResponse execute(final HttpUriRequest request)
            throws IOException {
        return httpClient.execute(request);
    }

    @Override
    public HttpResponse execute(final HttpUriRequest request,
            final HttpContext context)
            throws IOException {
        return httpClient.execute(request, context);
    }

    @Override
    public HttpResponse execute(final HttpHost target, final HttpRequest request)
            throws IOException {
        return httpClient.execute(target, request);
    }

    @Override
    public HttpResponse execute(final HttpHost target,
            final HttpRequest request, final HttpContext context)
            throws IOException {
        return httpClient.execute(target, request, context);
    }

    @Override
    public Object execute(final HttpUriRequest request,
            final ResponseHandler responseHandler)
            throws IOException {
        return httpClient.execute(request, responseHandler);
    }

    @Override
    public Object execute(final HttpUriRequest request,
            final ResponseHandler responseHandler, final HttpContext context)
            throws IOException {
        return httpClient.execute(request, responseHandler, context);
    }

    @Override
    public Object execute(final HttpHost target, final HttpRequest request,
            final ResponseHandler responseHandler) throws IOException {
        return httpClient.execute(target, request, responseHandler);
    }

    @Override
    public Object execute(final HttpHost target, final HttpRequest request,
            final ResponseHandler responseHandler, final HttpContext context)
            throws IOException {
        return httpClient.execute(target, request, responseHandler, context);
    }
}
