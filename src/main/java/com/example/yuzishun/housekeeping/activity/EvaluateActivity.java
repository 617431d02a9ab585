/*
 * Validates the typed evaluation and closes the screen. Text that is empty after trimming gets a
 * warning toast and the screen stays open; any other text gets a success toast and the activity
 * finishes.
 */
package com.example.yuzishun.housekeeping.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.base.BaseActivity;
import com.example.yuzishun.housekeeping.utils.ToastUtil;

/**
 * Evaluation of an accepted order, opened by OrderMessageActivity's accept button (button_shou).
 * The backend has no evaluation call, so the text stays on the device: submitting tells the user
 * and closes the screen.
 */
public class EvaluateActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.image_back)
    LinearLayout image_back;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.evaluate_edit)
    EditText evaluate_edit;
    @BindView(R.id.button_submit)
    Button button_submit;

    @Override
    public int intiLayout() {
        return R.layout.activity_evaluate;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        image_back.setOnClickListener(this);
        button_submit.setOnClickListener(this);
        title_text.setText("评价");
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                // Back closes the screen directly, and whatever was typed is dropped.
                finish();
                break;
            case R.id.button_submit:
                // trim makes input made only of spaces count as empty.
                String text = evaluate_edit.getText().toString().trim();
                if (text.equals("")) {
                    ToastUtil.showToast(this, R.mipmap.sogh_toast, "请输入评价内容", 1, "");
                    // Leaves the switch without finishing, so the user stays on the screen to type
                    // again.
                    break;
                }
                ToastUtil.showToast(this, R.mipmap.right_toast, "评价成功", 1, "");
                finish();
                break;
        }
    }
}
