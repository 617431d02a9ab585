/*
 * Shows a custom toast near the middle of the screen, built from toastdialog_item with an image, a
 * title and a message. visitbo selects which of the image and title show, as the comment below
 * lists. showToast runs on the calling thread, while showToastOnUiThread first moves to the
 * Activity's UI thread when needed. The two request-failed helpers send a fixed message with mode
 * 3, so only the message shows. All four paths end in toastProcess, which reuses a single static
 * Toast.
 */
package com.example.yuzishun.housekeeping.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yuzishun.housekeeping.R;

public class ToastUtil {

    private static final String TAG = "ToastUtil";
    /**
     * One Toast is shared by all calls and is made from the application context; each call sets a
     * new view on it and shows it again.
     */
    private static Toast toast = null;
    private static final String REQUEST_FAILED = "请求失败，请稍后重试";
    /*
    select the display mode
    visitbo==0 hide picture, show title
        ==1 show picture, hide title
        ==3 hide picture and title
     */
    public static void  showToast(Context context,int imageRes,String messages,int visitbo,String title){
        toastProcess(context, imageRes, messages, visitbo,title);
    }

    public static void  showToastOnUiThread(final Activity context,final int imageRes,final String messages, final int visitbo, final String title){
        // The UI thread is recognized by its name "main". On any other thread the toast is posted
        // through runOnUiThread, so context must be a live Activity.
        if ("main".equals(Thread.currentThread().getName())){
            toastProcess(context, imageRes, messages, visitbo,title);
        }else {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toastProcess(context, imageRes, messages, visitbo,title);
                }
            });
        }
    }

    /**
     * The notice for a request that failed or whose answer could not be read.
     */
    public static void showRequestFailed(Context context) {
        showToast(context, R.mipmap.sogh_toast, REQUEST_FAILED, 3, "");
    }

    /**
     * showRequestFailed from any thread, such as an OkHttp callback, through showToastOnUiThread.
     */
    public static void showRequestFailedOnUiThread(Activity context) {
        showToastOnUiThread(context, R.mipmap.sogh_toast, REQUEST_FAILED, 3, "");
    }

    /**
     * includes the toast handle process.
     * @param context
     */

    private  static void  toastProcess(Context context,int imageRes,String messages,int visitbo,String title){
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assert inflater != null;
        View layout = inflater.inflate(R.layout.toastdialog_item, null);

        ImageView bg = (ImageView) layout.findViewById(R.id.toast_image);
        TextView textone = layout.findViewById(R.id.toast_textone);
        TextView text = (TextView) layout.findViewById(R.id.toast_text);
        // Modes other than 0, 1 and 3 leave both views as the layout defines them. The image and
        // title are still set below in every mode, even when hidden.
        if(visitbo==0){
            bg.setVisibility(View.GONE);
            textone.setVisibility(View.VISIBLE);
        }else if(visitbo==1){
            bg.setVisibility(View.VISIBLE);
            textone.setVisibility(View.GONE);
        }else if(visitbo==3){
            bg.setVisibility(View.GONE);
            textone.setVisibility(View.GONE);
        }
        bg.setImageResource(imageRes);
        text.setText(messages);
        textone.setText(title);
        if(toast==null){
            toast = new Toast(context.getApplicationContext());
        }
        toast.setGravity(Gravity.CENTER, 12, 20);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

}
