package com.welbedex.shinephone.bean;

/**
 * Data-plan renewal notice shown on the overview, with what its button opens.
 */
public class FlowRenewalfeeBean {
    private int appCode;
    private String content;
    private String imageUrl;
    /**
     * Null when the notice has no button target; jumpType and appCode read 0 when unset.
     */
    private JumpObjBean jumpObj;
    private int jumpType;
    private String title;

    public int getAppCode() {
        return appCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public JumpObjBean getJumpObj() {
        return jumpObj;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The button's label, its type and the web address it opens, all kept as text.
     */
    public static class JumpObjBean {
        private String buttonName;
        private String type;
        private String webUrl;

        public String getButtonName() {
            return buttonName;
        }

        public String getType() {
            return type;
        }

        public String getWebUrl() {
            return webUrl;
        }
    }
}
