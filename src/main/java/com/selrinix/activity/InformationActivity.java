/*
 * Search screen around an InformationFragment. Text typed in search_et is copied into the static
 * searchWord, and pressing Enter runs the fragment's search. A ChangeFavEvent also reruns that
 * search. onCreate sets the layout and binds views before initView, because initView attaches
 * listeners to mSearchEt and creates the fragment that those listeners and the event handler call.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.event.ChangeFavEvent;
import com.selrinix.event.EventBusManager;
import com.selrinix.fragment.InformationFragment;

public class InformationActivity extends BaseActivity {

    @BindView(R.id.title_left_iv)
    ImageView mTitleLeftIv;
    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.realtabcontent)
    FrameLayout mRealtabcontent;

    int position;
    InformationFragment informationFragment;
    /**
     * Static, so every instance shares it and it can be read without one. It is updated on each
     * edit and reset to an empty string in onDestroy.
     */
    public static String searchWord;

    /**
     * The position extra is read back into the position field by initView.
     */
    public static void show(Context context, int position) {
        Intent in = new Intent(context, InformationActivity.class);
        in.putExtra("position", position);
        context.startActivity(in);
    }

    public static void show(Context context) {
        show(context, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.informationactivity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        EventBusManager.register(this);
        initView();
    }

    private void initView() {
        position = getIntent().getIntExtra("position", 0);
        mSearchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean returnValue = false;
                // Only the key-down of Enter triggers a search and is consumed. The key-up and
                // every other key return false, so the EditText handles them normally.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        informationFragment.search();
                        returnValue = true;
                    }
                }
                return returnValue;
            }
        });
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps searchWord in step with the field's full text after each edit.
                searchWord = s.toString();
            }
        });
        informationFragment = new InformationFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.realtabcontent, informationFragment);
        ft.commit();
    }

    /**
     * Handler for ChangeFavEvent. It reruns the fragment's search so the shown results reflect the
     * change.
     */
    public void onEventMainThread(ChangeFavEvent res) {
        informationFragment.search();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static word stops a closed screen's query from carrying over into the next
        // instance.
        searchWord = "";
    }

    @OnClick(R.id.title_left_iv)
    public void onViewClicked() {
        finish();
    }
}
