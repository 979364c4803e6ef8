/*
 * Downloads the image at url into the Download folder of external storage and shows the outcome as
 * a toast. A first connection only reads the content type to choose the file extension. A second
 * GET streams the body into a file named by the current time in milliseconds plus that extension.
 * doInBackground returns a message string, which onPostExecute shows on the UI thread. setUrl must
 * be called before execute, because the execute arguments are not used.
 */
package com.lordalia.xiaoy.remote.task;

import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

/**
 * 保存图片的task
 */
public class SaveImageTask extends AsyncTask<String, String, String> {

    /**
     * The only source of the address; set by setUrl.
     */
    private String url;
    private String extension;

    @Override protected String doInBackground(String... files) {
        return downloadImage(files);
    }

    @Override protected void onPostExecute(String result) {
        showResult(result);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    protected String downloadImage(String... urls) {
        String result = "";
        try {
            File path =
                    Environment.getExternalStorageDirectory().getAbsoluteFile();
            String sd = path.getAbsolutePath();
            File desktop = new File(sd + "/Download");
            if (!desktop.exists()) desktop.mkdirs();

            URLConnection connection = null;
            try {
                URL urlTwo = new URL(url);
                connection = urlTwo.openConnection();
                String contentType = connection.getContentType();
                // Example: a content type of image/jpeg keeps the text after the last slash,
                // giving .jpeg.
                extension = "."+contentType.substring(contentType.lastIndexOf("/") + 1);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Only HTTP connections are disconnected here.
                if (connection instanceof HttpURLConnection) {
                    ((HttpURLConnection) connection).disconnect();
                }
            }

            Logger.log("SaveImageTask","ext:"+extension);

            Date date = new Date();
            // The millisecond timestamp gives each save made in a different millisecond its own
            // file name.
            File fileDir = new File(desktop.getAbsolutePath(), date.getTime() + extension);

            Logger.log("SaveImageTask","imgurl:"+url);
            Logger.log("SaveImageTask","fileDir:" + fileDir.getAbsolutePath());
            URL url2 = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) url2.openConnection();
            InputStream inStream = null;
            FileOutputStream outStream = null;
            boolean saved = false;
            try {
                conn.setRequestMethod("GET");
                // A 20 second connect timeout; no read timeout is set.
                conn.setConnectTimeout(20 * 1000);

                if (conn.getResponseCode() == 200) {
                    inStream = conn.getInputStream();
                }
                // Each loop writes only len bytes, so the last partial chunk is not padded with
                // stale buffer data.
                byte[] buffer = new byte[1024 * 4];
                int len = -1;
                outStream = new FileOutputStream(fileDir);
                while ((len = inStream.read(buffer)) != -1) {
                    outStream.write(buffer, 0, len);
                }
                // Set only after the whole copy, so any exception leaves it false and the file is
                // deleted below.
                saved = true;
            } finally {
                // The finally blocks are nested, so the input stream and connection are still
                // closed if closing the output stream throws.
                try {
                    if (outStream != null) outStream.close();
                } finally {
                    try {
                        if (inStream != null) inStream.close();
                    } catch (IOException ignored) {
                    }
                    conn.disconnect();
                    // An empty or partial file is not left behind.
                    if (!saved) fileDir.delete();
                }
            }
            // Reached only after a successful copy; any exception goes to the catch below, which
            // builds the result from the exception's message.
            result = "\u56fe\u7247\u5df2\u4fdd\u5b58\u81f3\uff1a" + fileDir.getAbsolutePath();
        } catch (Exception e) {
            result = "\u4fdd\u5b58\u5931\u8d25\uff01" + e.getLocalizedMessage();
            Logger.log("SaveImageTask","error:" + e.getLocalizedMessage());
        }
        return result;
    }

    protected void showResult(String result) {
        // Uses the application context, since the task holds no Activity.
        Toast.makeText(
                Yremote2Application.getApp(),
                result,
                Toast.LENGTH_SHORT).show();
    }
}
