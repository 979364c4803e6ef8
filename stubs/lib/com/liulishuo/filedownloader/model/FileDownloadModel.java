// Stands in for the FileDownloader library's FileDownloadModel (with this app's game fields): the
// record of one download task, as kept in memory and in the task database.
package com.liulishuo.filedownloader.model;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;

public class FileDownloadModel {
    private int id;
    private String url;
    private String path;
    private boolean pathAsDirectory;
    private String filename;
    private volatile byte status;
    private volatile long soFar;
    private volatile long total;
    private String eTag;
    private String gameName;
    private String gameLogoPath;
    private String packageName;
    private long sizeLong;
    private String gid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public boolean isPathAsDirectory() {
        return pathAsDirectory;
    }

    /** With pathAsDirectory the file goes into path under getFilename(); otherwise path is the file. */
    public void setPath(String path, boolean pathAsDirectory) {
        this.path = path;
        this.pathAsDirectory = pathAsDirectory;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getTargetFilePath() {
        if (path == null) return null;
        if (!pathAsDirectory) return path;
        // With no filename, this stub builds a name from the url. FileDownloader returns null for
        // the target path in that case.
        return path + File.separator + (filename != null ? filename : FileDownloadUtils.generateFileName(url));
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public long getSoFar() {
        return soFar;
    }

    public void setSoFar(long soFar) {
        this.soFar = soFar;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public String getETag() {
        return eTag;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameLogoPath() {
        return gameLogoPath;
    }

    public void setGameLogoPath(String gameLogoPath) {
        this.gameLogoPath = gameLogoPath;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getSizeLong() {
        return sizeLong;
    }

    public void setSizeLong(long sizeLong) {
        this.sizeLong = sizeLong;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }
}
