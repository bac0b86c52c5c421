/*
 * Shows a fixed success message after a commission setting is saved, with part of it recoloured,
 * and one finish button. Tapping the button opens MyCommissionActivity and closes the current
 * activity, so back navigation does not return to this screen.
 */
package com.selrinix.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selrinix.R;
import com.selrinix.activity.MyCommissionActivity;
import com.selrinix.rx.RxView;

/**
 * 佣资设置成功Fragment
 */

public class SettingSuccessFragment extends XswBaseFragment {

    /**
     * Bound by the generated view binder before initFragmentData runs, so it is non-null there.
     */
    @BindView(R.id.tv_setting_success_hint)
    TextView tv_setting_success_hint;

    @Override
    protected int initResId() {
        return R.layout.fragment_setting_success;
    }

    @Override
    public void initFragmentData() {
        // The text is set first so that it can be read back as a CharSequence and wrapped in a
        // SpannableString.
        tv_setting_success_hint.setText(R.string.setting_commission_hint);
        Spannable wordtoSpan = new SpannableString(tv_setting_success_hint.getText());
        // Colours characters at index 9 up to, but not including, 16. The string resource must be
        // at least 16 characters long, or setSpan throws IndexOutOfBoundsException.
        wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#46b2fe")), 9, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Setting the text again is needed, because the span sits on the copy and not on the
        // TextView's own text.
        tv_setting_success_hint.setText(wordtoSpan);
    }

    @Override
    protected void initListener(View view) {
        super.initListener(view);
        // Clicks are routed back to this fragment's onClick through RxView.
        RxView.registerClick(this, view.findViewById(R.id.tv_setting_success_finish));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_setting_success_finish:
                startActivity(new Intent(getActivity(), MyCommissionActivity.class));
                // Finishing after the start removes this screen from the back stack.
                getActivity().finish();
                break;
            default:
                break;
        }
    }
}
