/*
 * Builds one HTTP request from a URL, common headers and one kind of payload, sends it
 * synchronously and returns the response body as a string. The static factories choose the method
 * and payload: string form fields, a bodiless GET, mixed string and file fields, or files only.
 * Each payload kind has its own entry point: execute2 (also reached through call) reads form
 * fields, executeObject reads mixed fields and executeMultipart reads files. A connection must
 * therefore be run through the method that matches its factory. Every send path copies the headers
 * from headerProvider, goes through CasRestClient when a CAS client is set and otherwise through a
 * fresh OkHttpClient, then logs the url, its fields and the body.
 */
package com.lordalia.xiaoy.remote.data.net;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.lordalia.xiaoy.remote.data.utils.CasClientDeamo;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;
import com.lordalia.xiaoy.remote.data.utils.DebugLog;
import com.valrevo.cas.CasRestClient;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Api connection to do request to the server.
 */
public class ApiConnection implements Callable<String> {

  private String TAG = "ApiConnection";
  /**
   * Form fields read by execute2 in POST mode; null for connections built by ofCas, ofObjectParams
   * or ofFiles.
   */
  private Map<String, String> params;
  /**
   * Chooses a POST with a body over a bodiless GET; every constructor overwrites this default.
   */
  private boolean isPost = true;
  private String baseUrl;
  /**
   * Parsed during construction, so a malformed url makes the factory method throw
   * MalformedURLException before any send; baseUrl keeps the raw text for the log line.
   */
  private URL requestUrl;
  private CommonParamsProvider headerProvider;
  /**
   * When non-null, the request is handed to CasRestClient.requestInterface instead of a new
   * OkHttpClient.
   */
  private CasClientDeamo casClient;
  /**
   * Files read only by executeMultipart, one form part per entry.
   */
  Map<String, File> files;
  /**
   * Mixed values read only by executeObject, where keys containing "img" must map to File and all
   * others to String.
   */
  private Map<String, Object> objectParams;

  /**
   * Lets the connection be submitted to an executor; it takes the execute2 path, so it only suits
   * connections built with string form fields or as a GET.
   */
  @Override public String call() throws IOException {
    return execute2();
  }

  /**
   * Takes the url first and the files map second because Map<String, File> and Map<String, String>
   * erase to the same type, and parameter order is what separates this overload from the params
   * one.
   */
  private ApiConnection(String url, Map<String, File> files, boolean isPost, CommonParamsProvider headerProvider) throws MalformedURLException {
    baseUrl = url;
    this.isPost = isPost;
    this.requestUrl = new URL(url);
    this.files = files;
    this.headerProvider = headerProvider;
  }

  private ApiConnection(String url, boolean isPost, Map<String, String> params, CommonParamsProvider headerProvider)
      throws MalformedURLException {
    baseUrl = url;
    this.isPost = isPost;
    this.requestUrl = new URL(url);
    this.params = params;
    this.headerProvider = headerProvider;
  }

  /**
   * The leading boolean gives this overload a signature distinct from the two url-first
   * constructors despite the erased Map types.
   */
  private ApiConnection(boolean isPost, String url, Map<String, Object> objectParams, CommonParamsProvider headerProvider, CasClientDeamo casClient) throws MalformedURLException {
    baseUrl = url;
    this.isPost = isPost;
    this.requestUrl = new URL(url);
    this.objectParams = objectParams;
    this.headerProvider = headerProvider;
    this.casClient = casClient;
  }


  private ApiConnection(String url, boolean isPost, Map<String, String> params, CommonParamsProvider headerProvider, CasClientDeamo casClient)
      throws MalformedURLException {
    this(url, isPost, params, headerProvider);
    this.casClient = casClient;
  }

  private ApiConnection(String url, Map<String, File> files, boolean isPost, CommonParamsProvider headerProvider,
                        CasClientDeamo casClient)
      throws MalformedURLException {
    this(url, files, isPost, headerProvider);
    this.casClient = casClient;
  }

  /**
   * POST form connection without CAS, so execute2 sends it through a fresh OkHttpClient with the
   * timeouts from createClient.
   */
  public static ApiConnection of(String url, Map<String, String> params, CommonParamsProvider headerProvider) throws
      MalformedURLException {
    return ofParamsCas(url, params, headerProvider, null);
  }

  /**
   * GET with no body; params stays null, which is harmless because the GET branch never reads it.
   */
  public static ApiConnection ofCas(String url, CommonParamsProvider headerProvider, CasClientDeamo casClient) throws MalformedURLException {
    return new ApiConnection(url, false, null, headerProvider, casClient);
  }

  public static ApiConnection ofParamsCas(String url, Map<String, String> params, CommonParamsProvider headerProvider, CasClientDeamo casClient)
      throws MalformedURLException {
    return new ApiConnection(url, true, params, headerProvider, casClient);
  }

  /**
   * Pair with executeObject; execute2 would read the null params field.
   */
  public static ApiConnection ofObjectParams(String url, Map<String, Object> objectParams, CommonParamsProvider headerProvider, CasClientDeamo casClient)
      throws MalformedURLException {
    return new ApiConnection(true, url, objectParams, headerProvider, casClient);
  }

  /**
   * Pair with executeMultipart; execute2 would read the null params field.
   */
  public static ApiConnection ofFiles(String url, Map<String, File> files, CommonParamsProvider headerProvider, CasClientDeamo casClient)
      throws MalformedURLException {
    return new ApiConnection(url, files, true, headerProvider, casClient);
  }

  /**
   * Sends a plain OkHttp request; in POST mode params must be non-null because its key set is read
   * directly.
   */
  private String performRequest() throws IOException {
    DebugLog.error("performRequest");
    StringBuilder builder = new StringBuilder(baseUrl);
    OkHttpClient client = createClient();
    Request.Builder requestBuilder = new Request.Builder();
    if (isPost) {
      Set<String> set = params.keySet();
      Iterator<String> iterator = set.iterator();
      // Starts a log-only copy of the request, such as url?a=1&b=2, in the map's iteration order.
      builder.append("?");
      FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
      while (iterator.hasNext()) {
        String key = iterator.next();
        String value = params.get(key);
        formEncodingBuilder.add(key, value);
        builder.append(key + "=" + value + "&");
      }
      // Drops the trailing '&'; with an empty params map it drops the '?', leaving the bare url.
      builder.deleteCharAt(builder.length() - 1);
      RequestBody formBody = formEncodingBuilder.build();
      // The request targets requestUrl and carries the fields in the form body, not in the query
      // string.
      requestBuilder.url(requestUrl).post(formBody);
    } else {
      requestBuilder.url(requestUrl).get();
    }

    Map<String, String> headParams = headerProvider.getCommonParams();
    for (String key : headParams.keySet()) {
      // header() replaces any earlier value with the same name, so each common param yields
      // exactly one header.
      requestBuilder.header(key, headParams.get(key));
    }
    Request request = requestBuilder.build();
    // Reads the whole body without checking the HTTP status, so an error page comes back as the
    // result string.
    String result = client.newCall(request).execute().body().string();
    LogHelper.error("------->>> From the network json data = \n " + builder.toString() + "\n " + result);
    return result;
  }

  /**
   * Same request building as performRequest, but the call itself is delegated to CasRestClient
   * with the given client.
   */
  private String performCasRequest(CasClientDeamo casClient) throws IOException {
    DebugLog.error("performRequest--CasClientDeamo");
    StringBuilder builder = new StringBuilder(baseUrl);
    Request.Builder requestBuilder = new Request.Builder();
    if (isPost) {
      Set<String> set = params.keySet();
      Iterator<String> iterator = set.iterator();
      builder.append("?");
      FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
      while (iterator.hasNext()) {
        String key = iterator.next();
        String value = params.get(key);
        formEncodingBuilder.add(key, value);
        builder.append(key + "=" + value + "&");
      }
      builder.deleteCharAt(builder.length() - 1);
      RequestBody formBody = formEncodingBuilder.build();
      requestBuilder.url(requestUrl).post(formBody);
    } else {
      requestBuilder.url(requestUrl).get();
    }

    Map<String, String> headParams = headerProvider.getCommonParams();
    for (String key : headParams.keySet()) {
      requestBuilder.header(key, headParams.get(key));
    }
    Response response = CasRestClient.requestInterface(requestBuilder.build(), casClient);
    String result = response.body().string();
    LogHelper.error("------->>> From the network json data = \n " + builder.toString() + "\n " + result);
    return result;
  }

  /**
   * Builds a new client per request, with a 10 s read timeout and a 15 s connect timeout.
   */
  private OkHttpClient createClient() {
    OkHttpClient client = new OkHttpClient();
    client.setReadTimeout(10000, TimeUnit.MILLISECONDS);
    client.setConnectTimeout(15000, TimeUnit.MILLISECONDS);
    return client;
  }

  /**
   * Picks the transport by whether a CAS client was supplied at construction.
   */
  public String execute2() throws IOException {
    return casClient == null ? performRequest() : performCasRequest(casClient);
  }

  public String executeMultipart() throws IOException {
    return performCasMultipartRequest(casClient);
  }

  /**
   * Each files entry becomes one form-data part named by its key, with the file's own name and an
   * image/jpg media type; the log shows file paths instead of contents.
   */
  private String performCasMultipartRequest(CasClientDeamo casClient) throws IOException {
    DebugLog.error("performRequest--CasClientDeamo");
    StringBuilder builder = new StringBuilder(baseUrl);
    Request.Builder requestBuilder = new Request.Builder();
    MultipartBuilder multipartBuilder = new MultipartBuilder().type(MultipartBuilder.FORM);
    if (isPost) {
      Set<String> set = files.keySet();
      Iterator<String> iterator = set.iterator();
      builder.append("?");
      while (iterator.hasNext()) {
        String key = iterator.next();
        File value = files.get(key);
        multipartBuilder.addFormDataPart(key, value.getName(), RequestBody.create(MediaType.parse("image/jpg"), value));
        builder.append(key + "=" + value.getPath() + "&");
      }
      builder.deleteCharAt(builder.length() - 1);
      RequestBody multipartBody = multipartBuilder.build();
      requestBuilder.url(requestUrl).post(multipartBody);
    } else {
      requestBuilder.url(requestUrl).get();
    }

    Map<String, String> headParams = headerProvider.getCommonParams();
    for (String key : headParams.keySet()) {
      requestBuilder.header(key, headParams.get(key));
    }
    // Unlike performCasRequest, this path falls back to a fresh OkHttpClient when no CAS client is
    // set.
    Response response = casClient == null ? createClient().newCall(requestBuilder.build()).execute()
        : CasRestClient.requestInterface(requestBuilder.build(), casClient);
    String result = response.body().string();
    LogHelper.error("------->>> From the network json data = \n " + builder.toString() + "\n " + result);
    return result;
  }

  public String executeObject() throws IOException {
    return performCasObjectRequest(casClient);
  }

  private String performCasObjectRequest(CasClientDeamo casClient) throws IOException {
    DebugLog.error("performRequest--CasClientDeamo");
    StringBuilder builder = new StringBuilder(baseUrl);
    Request.Builder requestBuilder = new Request.Builder();
    if (isPost) {
      Set<String> set = objectParams.keySet();
      Iterator<String> iterator = set.iterator();
      builder.append("?");
      MultipartBuilder formEncodingBuilder = new MultipartBuilder().type(MultipartBuilder.FORM);
      while (iterator.hasNext()) {
        String key = iterator.next();
        // A key such as "img1" is cast to File and sent as an image/jpg part, while "content" is
        // cast to String; a value of the other type throws ClassCastException out of this method.
        if (key.contains("img")) {
          File value = (File) objectParams.get(key);
          formEncodingBuilder.addFormDataPart(key, value.getName(), RequestBody.create(MediaType.parse("image/jpg"), value));
          builder.append(key + "=" + value.getPath() + "&");
        } else {
          String value = (String) objectParams.get(key);
          formEncodingBuilder.addFormDataPart(key, value);
          builder.append(key + "=" + value + "&");
        }
      }
      builder.deleteCharAt(builder.length() - 1);
      RequestBody formBody = formEncodingBuilder.build();
      requestBuilder.url(requestUrl).post(formBody);
    } else {
      requestBuilder.url(requestUrl).get();
    }

    Map<String, String> headParams = headerProvider.getCommonParams();
    for (String key : headParams.keySet()) {
      requestBuilder.header(key, headParams.get(key));
    }
    // Chooses the transport the same way as performCasMultipartRequest.
    Response response = casClient == null ? createClient().newCall(requestBuilder.build()).execute()
        : CasRestClient.requestInterface(requestBuilder.build(), casClient);
    String result = response.body().string();
    LogHelper.error("------->>> From the network json data = \n " + builder.toString() + "\n " + result);
    return result;
  }
}
