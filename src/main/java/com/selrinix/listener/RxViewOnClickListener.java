/*
 * One-method view click callback; XswOnClickListener extends it alongside the others.
 */
package com.selrinix.listener;

import android.view.View;

public interface RxViewOnClickListener {
    void onClick(View v);
}
