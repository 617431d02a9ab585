/*
 * Collects EditTexts through addEditText and hooks one shared TextWatcher to each of them. After
 * any edit to any of them, the watcher re-checks the whole list and passes the result to the
 * listener given to setListener.
 */
package com.example.yuzishun.housekeeping.custom;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听一组输入框，内容每次变化时告诉listener是否全部都有内容，由listener决定按钮是否可用。
 * 本类不改变按钮状态；同一个输入框可以被多个实例监听，每个实例各自添加TextWatcher。
 */
public class CheckEditForButton {

    private Button button;
    private List<EditText> editTexts = new ArrayList<>();
    private EditTextChangeListener listener;

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The listener is called without a null check, so setListener must run before the user
            // first edits an added field.
            listener.allHasContent(allHasContent());
        }
    };

    public CheckEditForButton(Button button) {
        this.button = button;
    }

    //添加需要监听的输入框
    public void addEditText(EditText... editTexts) {
        for (EditText editText : editTexts) {
            // Adding the same field twice puts it twice in the list; the check result stays the
            // same.
            this.editTexts.add(editText);
            editText.addTextChangedListener(textWatcher);
        }
    }

    public void setListener(EditTextChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 是否所有输入框都有内容（空格也算内容，调用方自己trim校验）
     */
    private boolean allHasContent() {
        for (EditText editText : editTexts) {
            // The loop stops at the first empty field. With no fields added it returns true.
            if (TextUtils.isEmpty(editText.getText())) {
                return false;
            }
        }
        return true;
    }
}
