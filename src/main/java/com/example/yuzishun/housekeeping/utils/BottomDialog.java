package com.example.yuzishun.housekeeping.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.example.yuzishun.housekeeping.R;
import com.smarttop.library.widget.AddressSelector;
import com.smarttop.library.widget.OnAddressSelectedListener;

/**
 * 地区选择dialog：底部弹出，内容是一个省/市/区/街道的AddressSelector
 */
public class BottomDialog extends Dialog {

    private AddressSelector selector;

    /**
     * The selector is made here, so its setters work before the first show(). The sheet spans the
     * full width at the bottom of the screen over a dimmed background.
     */
    public BottomDialog(Context context) {
        super(context, R.style.TransparentFrameWindowStyle);
        selector = new AddressSelector(context);
        setContentView(selector);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        //点击外部可以取消
        setCanceledOnTouchOutside(true);
    }

    /**
     * Called when the last level is picked. The dialog stays open; the listener dismisses it.
     */
    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }

    /**
     * Called when the selector's close button is tapped.
     */
    public void setDialogDismisListener(AddressSelector.OnDialogCloseListener listener) {
        selector.setOnDialogCloseListener(listener);
    }

    //文字尺寸，单位sp
    public void setTextSize(float sp) {
        selector.setTextSize(sp);
    }

    //指示器颜色（颜色资源id）
    public void setIndicatorBackgroundColor(int colorRes) {
        selector.setIndicatorBackgroundColor(colorRes);
    }

    //已选中的文字颜色（颜色资源id）
    public void setTextSelectedColor(int colorRes) {
        selector.setTextSelectedColor(colorRes);
    }

    //未选中的文字颜色（颜色资源id）
    public void setTextUnSelectedColor(int colorRes) {
        selector.setTextUnSelectedColor(colorRes);
    }
}
