package com.welbedex.shinephone.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Published app versions (big and small) with their sizes, download url and change log.
 */
public class NoticeUpdateBean {
    private String download_url;
    private String file_size_big;
    private String file_size_small;
    /**
     * Version codes are ints, so a missing code reads 0; the file sizes stay as text.
     */
    private int version_code_big;
    private int version_code_small;
    private VersionLogBean version_log;
    private String version_name_big;
    private String version_name_small;

    public String getDownload_url() {
        return download_url;
    }

    public String getFile_size_big() {
        return file_size_big;
    }

    public String getFile_size_small() {
        return file_size_small;
    }

    public int getVersion_code_big() {
        return version_code_big;
    }

    public int getVersion_code_small() {
        return version_code_small;
    }

    public VersionLogBean getVersion_log() {
        return version_log;
    }

    public String getVersion_name_big() {
        return version_name_big;
    }

    public String getVersion_name_small() {
        return version_name_small;
    }

    public static class VersionLogBean {
        /**
         * default is a Java keyword, so the field is renamed and mapped back with SerializedName.
         */
        @SerializedName("default")
        private String defaultX;
        /**
         * The field name is the JSON key, so it must keep this exact spelling and case.
         */
        private String zh_CN;

        public String getDefaultX() {
            return defaultX;
        }

        public String getZh_CN() {
            return zh_CN;
        }
    }
}
