/*
 * Keeps at most one ImagePopupBean per click type. setTabImagePopup puts into a HashMap, so a
 * second call with the same type replaces the first.
 */
package cn.lannenia.maybe.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页弹窗: the image popups of the day, one per click type.
 */
public class HomePopupBean {
    public Map<Integer, ImagePopupBean> tabImagePopups = new HashMap<>();

    public void setTabImagePopup(ImagePopupBean bean, int clickType) {
        tabImagePopups.put(clickType, bean);
    }
}
