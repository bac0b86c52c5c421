/*
 * Hands ButterKnife a YsYuyueActivity_ViewBinding for the given target, finder and source, which
 * binds its views and clicks.
 */
package com.selrinix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YsYuyueActivity_ViewBinder implements ViewBinder<YsYuyueActivity> {
	@Override public Unbinder bind(Finder finder, YsYuyueActivity target, Object source) {
		return new YsYuyueActivity_ViewBinding<>(target, finder, source);
	}
}
