package com.example.yuzishun.housekeeping.fragment;

/**
 * EnvelopesActivity's tab 1: the user's used red packets, from user/redPacket/list with
 * status "2"; everything else is EnvelopesNoFragment's, its views bound by that class's binder.
 */
public class EnvelopesYesFragment extends EnvelopesNoFragment {

    public EnvelopesYesFragment() {
        status = "2";
        stateText = "已使用";
        emptyText = "暂无已使用的红包";
    }
}
