/*
 * Presents two options and a cancel button. Subclasses must supply openCream and openphoto: a tap
 * on button_camera calls openCream, a tap on button_photo calls openphoto, and every tap, cancel
 * included, then dismisses the dialog.
 */
package com.example.yuzishun.housekeeping.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.yuzishun.housekeeping.R;

/**
 * 底部两项选择dialog，文字由flag决定
 */
public abstract class ChoosePhotoDialog extends Dialog implements View.OnClickListener{

    private OnChoosePhotoListener mOnChoosePhotoListener;
    private TextView mPhoto;
    private TextView mCamera;
    private TextView cancelButton;
    private int flag;

    public ChoosePhotoDialog(Context context,int flag) {
        // The dialog window's look comes from the TransparentFrameWindowStyle resource. flag is
        // stored here and used only once the views exist in onCreate.
        super(context, R.style.TransparentFrameWindowStyle);
        this.flag = flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_photo);
        mPhoto = (TextView) findViewById(R.id.button_photo);
        mCamera = (TextView) findViewById(R.id.button_camera);
        cancelButton = (TextView) findViewById(R.id.button_cancel);

        // Backgrounds are forced to white in code, so whatever the layout sets for these three
        // views is replaced.
        mCamera.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        mPhoto.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        cancelButton.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        mPhoto.setOnClickListener(this);
        mCamera.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // For example, flag 2 labels button_camera 男 and button_photo 女, and tapping 男 calls
        // openCream. Flags outside 0 to 2 keep the labels from the layout.
        if(flag==0){
            mCamera.setText("微信朋友");
            mPhoto.setText("朋友圈");
        }else if(flag == 1){
            mCamera.setText("拍照");
            mPhoto.setText("相册");
        }else if(flag==2){
            mCamera.setText("男");
            mPhoto.setText("女");
        }

        // The window is configured only after the content view and listeners are in place.
        init();
    }

    private void init() {


        //获得window窗口的属性
        Window window = getWindow();
        // The activity behind the dialog is dimmed while it shows.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗体
        window.setAttributes(lp);
        // Together with the full width and wrapped height, this pins the dialog to the bottom edge
        // of the screen.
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
            case R.id.button_photo:
                //回调照片选择
                openphoto();
                // The subclass callback runs before dismiss, so it executes while the dialog is
                // still showing.
                dismiss();
                break;
            case R.id.button_camera:

                //回调拍照
                openCream();
                dismiss();
                break;
        }
    }

    /**
     * 选择弹窗回调
     */
    public interface OnChoosePhotoListener{

    }

    protected abstract void openCream();
    protected abstract void openphoto();
}
