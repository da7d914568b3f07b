package com.welbedex.shinephone.bean.smarthome;

/**
 * An icon that a scene can use.
 */
public class SceneIconBean {
    private String iconName;
    /**
     * This is false until setSelected is called, so a fresh icon starts unselected.
     */
    private boolean selected;

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
