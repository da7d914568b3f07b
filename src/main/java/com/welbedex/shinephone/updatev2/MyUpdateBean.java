/*
 * Holds an update description with two parallel version entries, a "big" one and a "small" one,
 * each with an integer code, a display name and a size string. It also holds one download URL, a
 * priority and a nested change log with one text per locale. Field names match the JSON keys
 * directly, so Gson can fill the bean without annotations, except for the one log key renamed
 * below.
 */
package com.welbedex.shinephone.updatev2;

import com.google.gson.annotations.SerializedName;

public class MyUpdateBean {

    /**
     * The integer code is the value callers compare against the installed version; the name and
     * size beside it are only display text, so they are kept as strings.
     */
    private int    version_code_big;
    private String version_name_big;
    private String file_size_big;
    private String download_url;
    /**
     * Same triple as the big entry, for the other channel; both channels share the single
     * download_url above.
     */
    private int    version_code_small;
    private String version_name_small;
    private String file_size_small;
    private int    priority;
    private VersionLogBean version_log;

    public int getVersion_code_big() {
        return version_code_big;
    }

    public void setVersion_code_big(int version_code_big) {
        this.version_code_big = version_code_big;
    }

    public String getVersion_name_big() {
        return version_name_big;
    }

    public void setVersion_name_big(String version_name_big) {
        this.version_name_big = version_name_big;
    }

    public String getFile_size_big() {
        return file_size_big;
    }

    public void setFile_size_big(String file_size_big) {
        this.file_size_big = file_size_big;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public int getVersion_code_small() {
        return version_code_small;
    }

    public void setVersion_code_small(int version_code_small) {
        this.version_code_small = version_code_small;
    }

    public String getVersion_name_small() {
        return version_name_small;
    }

    public void setVersion_name_small(String version_name_small) {
        this.version_name_small = version_name_small;
    }

    public String getFile_size_small() {
        return file_size_small;
    }

    public void setFile_size_small(String file_size_small) {
        this.file_size_small = file_size_small;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public VersionLogBean getVersion_log() {
        return version_log;
    }

    public void setVersion_log(VersionLogBean version_log) {
        this.version_log = version_log;
    }

    /**
     * One change-log text per locale, each an independent string that may be absent from the JSON
     * and then stays null.
     */
    public static class VersionLogBean {

        /**
         * "default" is a Java keyword, so the Gson annotation maps that JSON key onto defaultX.
         */
        @SerializedName("default")
        private String defaultX;
        private String en_US;
        private String zh_CN;

        public String getDefaultX() {
            return defaultX;
        }

        public void setDefaultX(String defaultX) {
            this.defaultX = defaultX;
        }

        public String getEn_US() {
            return en_US;
        }

        public void setEn_US(String en_US) {
            this.en_US = en_US;
        }

        public String getZh_CN() {
            return zh_CN;
        }

        public void setZh_CN(String zh_CN) {
            this.zh_CN = zh_CN;
        }
    }
}
