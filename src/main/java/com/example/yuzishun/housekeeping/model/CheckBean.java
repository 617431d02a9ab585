package com.example.yuzishun.housekeeping.model;

/**
 * 地址列表选中状态的占位模型：ServiceTelAdapter 只接收这个列表，不读取任何成员。
 */
public class CheckBean {
}
