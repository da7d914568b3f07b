package com.welbedex.shinephone.bean.ossv3;

/**
 * A user's editable details on the OSS side.
 */
public class OssUserManagerDeticalEditBean {
    /**
     * Getters only: each field is null unless filled by reflection, so a form showing them has to
     * handle null.
     */
    private String alias;
    private String company;
    private String email;
    private String name;
    private String phone;
    private String timezone;
    private String userName;

    public String getAlias() {
        return alias;
    }

    public String getCompany() {
        return company;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getUserName() {
        return userName;
    }
}
