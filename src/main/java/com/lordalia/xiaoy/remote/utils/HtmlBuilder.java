package com.lordalia.xiaoy.remote.utils;

/**
 * Wraps an article body in a page for a WebView, with images fitted to the screen width.
 */
public class HtmlBuilder {

    public static String build(String title, String content) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + title + "</title>"
                + "<style>body{margin:8px;word-wrap:break-word;}img{max-width:100%;height:auto;}</style>"
                + "</head><body>" + content + "</body></html>";
    }
}
