/*
 * Shows two clickable layouts and a cancel button in a white dialog that is full width and pinned
 * to the bottom of the screen. Subclasses supply the actions: layout_wechat calls openCream and
 * layout_wechatfriend calls openphoto. Each tap, cancel included, then dismisses the dialog.
 */
package com.example.yuzishun.housekeeping.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yuzishun.housekeeping.R;

/**
 * 分享dialog
 */
public abstract class ChooseShareDialog extends Dialog implements View.OnClickListener{

    private OnChoosePhotoListener mOnChoosePhotoListener;
    private LinearLayout wechat;
    private LinearLayout wechatfriend;
    private TextView cancelButton;
    private int flag;

    public ChooseShareDialog(Context context, int flag) {
        super(context, R.style.TransparentFrameWindowStyle);
        // The window styling comes from TransparentFrameWindowStyle, the same resource the photo
        // dialog uses.
        this.flag = flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_share);
        wechat = (LinearLayout) findViewById(R.id.layout_wechat);
        wechatfriend = (LinearLayout) findViewById(R.id.layout_wechatfriend);
        cancelButton = (TextView) findViewById(R.id.button_cancel);

        // Setting the backgrounds in code overrides any background given in dialog_choose_share.
        wechat.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        wechatfriend.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        cancelButton.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        wechat.setOnClickListener(this);
        wechatfriend.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Window size, dimming and gravity are applied only after the content view is set and the
        // listeners are attached.
        init();
    }

    private void init() {


        //获得window窗口的属性
        Window window = getWindow();
        // The screen behind the dialog is dimmed while it is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗体
        window.setAttributes(lp);
        // Combined with the full width and wrapped height set above, this docks the dialog at the
        // bottom edge.
        window.setGravity(Gravity.BOTTOM);
        //点击外部能否取消
        setCanceledOnTouchOutside(true);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button_cancel:
                dismiss();
                break;

            case R.id.layout_wechat:
                // The method names match the photo dialog, but here openCream answers
                // layout_wechat and openphoto answers layout_wechatfriend.
                openCream();
                dismiss();
                break;
            case R.id.layout_wechatfriend:
                openphoto();
                dismiss();
                break;
        }
    }

    /**
     * 选择弹窗回调
     */
    public interface OnChoosePhotoListener{

    }

    /**
     * Both callbacks run on the UI thread from onClick, each before the dialog is dismissed.
     */
    protected abstract void openCream();
    protected abstract void openphoto();

}
