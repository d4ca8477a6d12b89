package cn.lannenia.maybe.bean;

/**
 * 图片弹窗
 */
public class ImagePopupBean {
}
