/*
 * Runs one command through Runtime.exec and returns everything it wrote to standard output as a
 * string.
 */
package com.lordalia.xiaoy.remote.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class ShellCommandRunner {

    /**
     * Runtime.exec splits cmd on whitespace with no shell, so pipes, quotes and redirection reach
     * the program as plain arguments. Stdout is read in 4096-char chunks to end of stream before
     * waitFor, so the call blocks until the process closes its output. Stderr is only closed, not
     * read. Any IOException or interruption returns an empty string, which looks the same as a
     * command with no output.
     */
    public static String execCommand(String cmd) {
        Process process = null;
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferReader = null;
        InputStream errorStream = null;
        OutputStream outputStream = null;

        try {
            process = Runtime.getRuntime().exec(cmd);
            inputStream = process.getInputStream();
            inputStreamReader = new InputStreamReader(inputStream);
            bufferReader = new BufferedReader(inputStreamReader);
            char[] buf = new char[4096];
            int byteRead = 0;
            StringBuffer allData = new StringBuffer();
            while ((byteRead = bufferReader.read(buf)) > 0) {
                allData.append(buf, 0, byteRead);
            }
            bufferReader.close();
            process.waitFor();
            errorStream = process.getErrorStream();
            errorStream.close();
            outputStream = process.getOutputStream();
            outputStream.close();
            return allData.toString();
        } catch (IOException | InterruptedException e) {
            return "";
        }
    }
}
