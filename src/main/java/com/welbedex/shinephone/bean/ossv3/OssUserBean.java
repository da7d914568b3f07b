package com.welbedex.shinephone.bean.ossv3;

/**
 * Holder of the user type of the OSS user picker.
 */
public class OssUserBean {
    /**
     * Pager and User are static nested classes, so a User can be created without any outer
     * instance.
     */
    public static class Pager {
        public static class User {
            private String accountName;
            /**
             * sortLetter is kept as an int, the same as OssEngineerBean.sortLetter.
             */
            private int sortLetter;

            public String getAccountName() {
                return accountName;
            }

            public void setAccountName(String accountName) {
                this.accountName = accountName;
            }

            public int getSortLetter() {
                return sortLetter;
            }

            public void setSortLetter(int sortLetter) {
                this.sortLetter = sortLetter;
            }
        }
    }
}
