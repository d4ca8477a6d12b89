package cn.lannenia.maybe.bean;

/**
 * Description：Interactive red packets
 */

public class ActivityRedPacketBean {
    // red envelope jump link
    public String schema = "";
    // Red envelope tips
    public String toast_tip = "";
    // Red envelope jump button text
    public String button_title = "";

    // red envelope jump link
    public String getSchema() {
        // Starts as "", so this returns null only if null was stored through the setter or the
        // public field.
        return schema;
    }

    // red envelope jump link
    public void setSchema(String schema) {
        this.schema = schema;
    }

    // Red envelope tips
    public String getToast_tip() {
        return toast_tip;
    }

    // Red envelope tips
    public void setToast_tip(String toast_tip) {
        this.toast_tip = toast_tip;
    }

    // Red envelope jump button text
    public String getButton_title() {
        return button_title;
    }

    // Red envelope jump button text
    public void setButton_title(String button_title) {
        this.button_title = button_title;
    }
}
