package cn.lannenia.common.bean;

import androidx.annotation.Keep;

/**
 * 截图策略
 */
@Keep
public class SnapshotStrategy {
}
