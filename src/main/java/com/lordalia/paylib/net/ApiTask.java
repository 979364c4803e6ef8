/*
 * Runs one gateway POST as an AsyncTask. Headers are fetched before the background step, the
 * parameter map is sent as a JSON body, and the outcome is reduced to a one-entry map of code to
 * body. onPostExecute turns that code into exactly one callback: onSuccess, onFail or onError. The
 * task's HTTP client is shut down after its request, so each task serves a single request.
 */
package com.lordalia.paylib.net;

import android.content.Context;
import android.os.AsyncTask;

import com.lordalia.paylib.utils.LOG;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiTask extends AsyncTask<String, Void, Map<Integer, String>> {
    private static final String TAG = "ApiTask";

    private TaskCallback<String> mCallback;
    private Map<String, String> mParams;
    private String mUrl;
    private Context mContext;
    private MyHttpClient myHttpClient;
    private String mContent;

    /**
     * 请求头
     */
    private Map<String, String> headers;

    public ApiTask(Context ctx, String url, TaskCallback<String> callback, Map<String, String> params) {
        this.mContext = ctx;
        this.mUrl = url;
        this.mCallback = callback;
        this.mParams = params;
        this.myHttpClient = MyHttpClient.newInstance(ctx);
    }

    @Override
    protected void onPreExecute() {
        LOG.zz("ApiTask", "ApiTask.onPreExecute url=" + mUrl + ",  params = " + mParams);
        // 构造请求头
        headers = ApiContext.getInstance(mContext).getHeaders();
        super.onPreExecute();
    }


    @Override
    protected Map<Integer, String> doInBackground(String... params) {
        // Always ends with exactly one entry: 200 with the decoded body, 1003 for a non-200 status
        // or a protocol error, 1002 for an I/O failure, and 1001 for anything else.
        Map<Integer, String> result = new HashMap<Integer, String>(1);
        try {
            HttpRequestBase httpRequestBase = new HttpPost(mUrl);
            if (mParams != null) {
                JSONObject jsonObject = new JSONObject();
                for (Map.Entry<String, String> entry : mParams.entrySet()) {
                    // Every value goes in as a JSON string, so a fee of 100 is sent as "100", not
                    // as a number.
                    jsonObject.accumulate(entry.getKey(), entry.getValue());
                }
                String requestJson = jsonObject.toString();
                ByteArrayInputStream inputStream = new ByteArrayInputStream(requestJson.getBytes());
                ((HttpPost) httpRequestBase).setEntity(new InputStreamEntity(inputStream, requestJson.getBytes().length));
            }

            for (String key : headers.keySet()) {
                httpRequestBase.setHeader(key, headers.get(key));
            }
            HttpResponse response = myHttpClient.execute(httpRequestBase);
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == HttpStatus.SC_OK) {
                mContent = EntityUtils.toString(response.getEntity(), "UTF-8");
                response.getEntity().consumeContent();
                // The body is URL-decoded after reading: "%7B" becomes "{" and '+' becomes a
                // space. A stray '%' without two hex digits throws and ends as code 1001.
                mContent = URLDecoder.decode(mContent, "UTF-8");
                result.put(200, mContent);
            } else {
                LOG.e("ApiTask", "ApiTask.doInBackground HttpResponse.code=" + statusCode);
                result.put(1003, null);
            }

        } catch (ClientProtocolException e1) {
            e1.printStackTrace();
            result.put(1003, null);
            LOG.e(TAG, "doInBackground e1 = " + e1.toString());
        } catch (IOException e2) {
            e2.printStackTrace();
            LOG.e(TAG, "doInBackground e2 = " + e2.toString());
            result.put(1002, null);
        } catch (Exception e3) {
            e3.printStackTrace();
            LOG.e(TAG, "doInBackground e3 = " + e3.toString());
            result.put(1001, null);
        } finally {
            // Closes the client's connections whatever the outcome, which leaves this task's
            // client unusable afterwards.
            myHttpClient.getConnectionManager().shutdown();
        }
        return result;

    }

    @Override
    protected void onPostExecute(Map<Integer, String> result) {
        super.onPostExecute(result);
        if (mCallback == null) {
            // A missing callback fails loudly on the UI thread instead of silently dropping the
            // result.
            throw new NullPointerException("TaskCallback is null");
        }
        if (result != null && result.size() == 1) {
            int k = result.keySet().iterator().next();
            LOG.zz("ApiTask.onPostExecute code=" + k, "i");
            switch (k) {
                case 200://返回成功
                    String resultValue = result.values().iterator().next();
                    JSONObject resultObj = null;
                    try {
                        resultObj = new JSONObject(resultValue);
                        LOG.zz("ApiTask.onPostExecute resultObj=" + resultObj, "i");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A 200 body that is not JSON is still passed to onSuccess as raw text.
                        mCallback.onSuccess(resultValue);
                        return;
                    }
                    // Only a status equal to the string "0" counts as success. A missing status or
                    // msg reads as an empty string, so onFail may receive "".
                    if (resultObj.optString("status").equals("0")) {
                        mCallback.onSuccess(resultValue);
                    } else {
                        String message = resultObj.optString("msg");
                        mCallback.onFail(message);
                    }
                    break;
                default://请求失败
                    // Codes 1001, 1002 and 1003 reach the caller unchanged.
                    mCallback.onError(k);
                    break;
            }
        } else {
            LOG.e(TAG, "onPostExecute map error");
            // 1005 marks a result that is null or does not hold exactly one entry.
            mCallback.onError(1005);
        }
    }
}
