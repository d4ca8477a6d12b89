/*
 * Dialog content made of an icon, a tip text and one right button whose click_type chooses its
 * behaviour through three boolean checks.
 */
package cn.lannenia.maybe.bean;

/**
 * 土地操作提醒弹框的内容
 */
public class LandOperationRemindDialog {
    public String dialog_icon;
    public String message_tip;
    public RightBtn right_btn;

    /**
     * The right button: click_type 1 closes, 2 opens click_scheme, 3 runs action_operate_type.
     */
    public static class RightBtn {
        /**
         * Any value other than 1, 2 or 3 makes all three checks false. An int field left unset is
         * 0, which falls in that case.
         */
        public int click_type;
        public String btn_text;
        public String click_scheme;
        public String action_operate_type;

        public boolean clickClose() {
            return click_type == 1;
        }

        public boolean clickOpenScheme() {
            return click_type == 2;
        }

        public boolean clickRunAction() {
            return click_type == 3;
        }
    }
}
