package com.example.yuzishun.housekeeping.custom;

/**
 * CheckEditForButton的回调：监听的输入框内容变化时调用
 */
public interface EditTextChangeListener {
    /**
     * @param isHasContent 所有监听的输入框是否都有内容
     */
    void allHasContent(boolean isHasContent);
}
