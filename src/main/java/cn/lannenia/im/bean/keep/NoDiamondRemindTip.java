/*
 * A plain holder with public fields and no logic; each button pairs its label with a schema_url.
 */
package cn.lannenia.im.bean.keep;

/**
 * The "not enough diamonds" tip: its text and the recharge and free-diamond links.
 */
public class NoDiamondRemindTip {

    public String remind_tip;
    public BtnBean charge_btn;
    public BtnBean free_diamond_btn;

    public static class BtnBean {
        public String btn_text;
        public String schema_url;
    }
}
