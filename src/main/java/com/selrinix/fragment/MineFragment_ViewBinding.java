/*
 * Binds the views of the fragment's layout to its fields with ButterKnife and sends clicks on 21
 * views to the fragment's single onClick method. The constructor does every lookup and attaches
 * every listener at once. Each listener-bearing view is also kept in a private field here, so
 * unbind can reach it. unbind then undoes everything: it nulls each view field on the fragment,
 * removes each listener, and clears target. Call unbind at most once per binding, because a second
 * call throws.
 */
package com.selrinix.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.R;

/**
 * Generic over T so the same binding serves MineFragment or a subclass of it. It writes straight
 * into target's fields, so those fields and onClick must not be private.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and set back to null only at the end of
   * unbind, which makes it the flag for whether bindings have been cleared.
   */
  protected T target;

  /**
   * This and the following private View fields each hold a view that received a click listener.
   * unbind uses them to remove the listeners without going through target, whose fields it has
   * already nulled by then.
   */
  private View msgLayView;

  private View userLayView;

  private View orderWaitpayLayView;

  private View orderCanuseLayView;

  private View orderWaitpjLayView;

  private View orderAllLayView;

  private View myhlsLayView;

  private View cardLayView;

  private View favLayView;

  private View shareLayView;

  private View contactcsLayView;

  private View settingLayView;

  private View changeLayView;

  private View shoporderLayView;

  private View babyrecordLayView;

  private View couponLayView;

  private View hbLayView;

  private View rl_agency_commission_settingView;

  private View rl_my_commissionView;

  private View rl_cash_withdrawal_accountView;

  /**
   * tv_partner is the only clickable view with no field on target. This reference is the only way
   * unbind can reach it and remove its listener.
   */
  private View tv_partnerView;

  /**
   * source is the object the Finder searches for ids in, such as the fragment's root view. If a
   * required id is missing or has the wrong type, the Finder throws midway, and fields bound
   * before that point stay set on target.
   */
  public MineFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A scratch holder, reused for each clickable view: the same raw View must be cast for
    // target's field and also stored here for unbind.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. The description string is
    // used only in the exception message when the id is absent or the view is of another type.
    target.avatarIv = finder.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    target.nameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.countdownTv = finder.findRequiredViewAsType(source, R.id.countdown_tv, "field 'countdownTv'", TextView.class);
    target.ycqTv = finder.findRequiredViewAsType(source, R.id.ycq_tv, "field 'ycqTv'", TextView.class);
    target.ycqLay = finder.findRequiredViewAsType(source, R.id.ycq_lay, "field 'ycqLay'", LinearLayout.class);
    target.msgIv = finder.findRequiredViewAsType(source, R.id.msg_iv, "field 'msgIv'", ImageView.class);
    // Clickable views take two steps instead of one: the raw view is found once, then cast for the
    // field. The description names both the field and onClick so a failure points at both
    // bindings.
    view = finder.findRequiredView(source, R.id.msg_lay, "field 'msgLay' and method 'onClick'");
    target.msgLay = finder.castView(view, R.id.msg_lay, "field 'msgLay'", RelativeLayout.class);
    msgLayView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks on any view using it until the
    // main thread runs its posted re-enable step. A quick double tap on one row, or taps on two
    // rows, therefore calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through unchanged. Because every row shares this one handler,
        // target.onClick must tell the rows apart by the view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_lay, "field 'userLay' and method 'onClick'");
    target.userLay = finder.castView(view, R.id.user_lay, "field 'userLay'", RelativeLayout.class);
    userLayView = view;
    // Same pattern as the message row: the listener delegates to target.onClick and is removed
    // again in unbind through userLayView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.waitpayIv = finder.findRequiredViewAsType(source, R.id.waitpay_iv, "field 'waitpayIv'", ImageView.class);
    target.waitpayTv = finder.findRequiredViewAsType(source, R.id.waitpay_tv, "field 'waitpayTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.order_waitpay_lay, "field 'orderWaitpayLay' and method 'onClick'");
    target.orderWaitpayLay = finder.castView(view, R.id.order_waitpay_lay, "field 'orderWaitpayLay'", LinearLayout.class);
    orderWaitpayLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.canuseIv = finder.findRequiredViewAsType(source, R.id.canuse_iv, "field 'canuseIv'", ImageView.class);
    target.canuseTv = finder.findRequiredViewAsType(source, R.id.canuse_tv, "field 'canuseTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.order_canuse_lay, "field 'orderCanuseLay' and method 'onClick'");
    target.orderCanuseLay = finder.castView(view, R.id.order_canuse_lay, "field 'orderCanuseLay'", LinearLayout.class);
    orderCanuseLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.waitpjIv = finder.findRequiredViewAsType(source, R.id.waitpj_iv, "field 'waitpjIv'", ImageView.class);
    target.waitpjTv = finder.findRequiredViewAsType(source, R.id.waitpj_tv, "field 'waitpjTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.order_waitpj_lay, "field 'orderWaitpjLay' and method 'onClick'");
    target.orderWaitpjLay = finder.castView(view, R.id.order_waitpj_lay, "field 'orderWaitpjLay'", LinearLayout.class);
    orderWaitpjLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.allIv = finder.findRequiredViewAsType(source, R.id.all_iv, "field 'allIv'", ImageView.class);
    target.allTv = finder.findRequiredViewAsType(source, R.id.all_tv, "field 'allTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.order_all_lay, "field 'orderAllLay' and method 'onClick'");
    target.orderAllLay = finder.castView(view, R.id.order_all_lay, "field 'orderAllLay'", LinearLayout.class);
    orderAllLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hlsIv = finder.findRequiredViewAsType(source, R.id.hls_iv, "field 'hlsIv'", ImageView.class);
    target.hslTv = finder.findRequiredViewAsType(source, R.id.hsl_tv, "field 'hslTv'", TextView.class);
    target.hlsarrowIv = finder.findRequiredViewAsType(source, R.id.hlsarrow_iv, "field 'hlsarrowIv'", ImageView.class);
    view = finder.findRequiredView(source, R.id.myhls_lay, "field 'myhlsLay' and method 'onClick'");
    target.myhlsLay = finder.castView(view, R.id.myhls_lay, "field 'myhlsLay'", RelativeLayout.class);
    myhlsLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.card_lay, "field 'cardLay' and method 'onClick'");
    target.cardLay = finder.castView(view, R.id.card_lay, "field 'cardLay'", LinearLayout.class);
    cardLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.favIv = finder.findRequiredViewAsType(source, R.id.fav_iv, "field 'favIv'", ImageView.class);
    target.favTv = finder.findRequiredViewAsType(source, R.id.fav_tv, "field 'favTv'", TextView.class);
    target.favarrowIv = finder.findRequiredViewAsType(source, R.id.favarrow_iv, "field 'favarrowIv'", ImageView.class);
    view = finder.findRequiredView(source, R.id.fav_lay, "field 'favLay' and method 'onClick'");
    target.favLay = finder.castView(view, R.id.fav_lay, "field 'favLay'", RelativeLayout.class);
    favLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_lay, "field 'shareLay' and method 'onClick'");
    target.shareLay = finder.castView(view, R.id.share_lay, "field 'shareLay'", RelativeLayout.class);
    shareLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contactcsIv = finder.findRequiredViewAsType(source, R.id.contactcs_iv, "field 'contactcsIv'", ImageView.class);
    target.contactcsTv = finder.findRequiredViewAsType(source, R.id.contactcs_tv, "field 'contactcsTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.contactcs_lay, "field 'contactcsLay' and method 'onClick'");
    target.contactcsLay = finder.castView(view, R.id.contactcs_lay, "field 'contactcsLay'", RelativeLayout.class);
    contactcsLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.settingIv = finder.findRequiredViewAsType(source, R.id.setting_iv, "field 'settingIv'", ImageView.class);
    target.settingTv = finder.findRequiredViewAsType(source, R.id.setting_tv, "field 'settingTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.setting_lay, "field 'settingLay' and method 'onClick'");
    target.settingLay = finder.castView(view, R.id.setting_lay, "field 'settingLay'", RelativeLayout.class);
    settingLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four count TextViews and the other text fields below are display-only. They get fields
    // but no listener, so unbind only nulls them.
    target.waitpaycountTv = finder.findRequiredViewAsType(source, R.id.waitpaycount_tv, "field 'waitpaycountTv'", TextView.class);
    target.canusecountTv = finder.findRequiredViewAsType(source, R.id.canusecount_tv, "field 'canusecountTv'", TextView.class);
    target.waitpjcountTv = finder.findRequiredViewAsType(source, R.id.waitpjcount_tv, "field 'waitpjcountTv'", TextView.class);
    target.allcountTv = finder.findRequiredViewAsType(source, R.id.allcount_tv, "field 'allcountTv'", TextView.class);
    // The cast checks that the view with this id really is a PtrClassicFrameLayout. If the layout
    // declares another class, binding fails here rather than later in the fragment.
    target.listPullLayout = finder.findRequiredViewAsType(source, R.id.list_pull_layout, "field 'listPullLayout'", PtrClassicFrameLayout.class);
    target.scrollview = finder.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.changeTv = finder.findRequiredViewAsType(source, R.id.change_tv, "field 'changeTv'", TextView.class);
    target.hlsdetailTv = finder.findRequiredViewAsType(source, R.id.hlsdetail_tv, "field 'hlsdetailTv'", TextView.class);
    target.balanceTv = finder.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    target.hbTv = finder.findRequiredViewAsType(source, R.id.hb_tv, "field 'hbTv'", TextView.class);
    target.couponTv = finder.findRequiredViewAsType(source, R.id.coupon_tv, "field 'couponTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.change_lay, "field 'changeLay' and method 'onClick'");
    target.changeLay = finder.castView(view, R.id.change_lay, "field 'changeLay'", RelativeLayout.class);
    changeLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shoporder_lay, "field 'shoporderLay' and method 'onClick'");
    target.shoporderLay = finder.castView(view, R.id.shoporder_lay, "field 'shoporderLay'", RelativeLayout.class);
    shoporderLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.babyrecord_lay, "field 'babyrecordLay' and method 'onClick'");
    target.babyrecordLay = finder.castView(view, R.id.babyrecord_lay, "field 'babyrecordLay'", RelativeLayout.class);
    babyrecordLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.coupon_lay, "field 'couponLay' and method 'onClick'");
    target.couponLay = finder.castView(view, R.id.coupon_lay, "field 'couponLay'", LinearLayout.class);
    couponLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hb_lay, "field 'hbLay' and method 'onClick'");
    target.hbLay = finder.castView(view, R.id.hb_lay, "field 'hbLay'", LinearLayout.class);
    hbLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_partner gets only a field and no click handling. The three rows after it, and tv_partner,
    // each get both.
    target.rl_partner = finder.findRequiredViewAsType(source, R.id.rl_partner, "field 'rl_partner'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.rl_agency_commission_setting, "field 'rl_agency_commission_setting' and method 'onClick'");
    target.rl_agency_commission_setting = finder.castView(view, R.id.rl_agency_commission_setting, "field 'rl_agency_commission_setting'", RelativeLayout.class);
    rl_agency_commission_settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_commission, "field 'rl_my_commission' and method 'onClick'");
    target.rl_my_commission = finder.castView(view, R.id.rl_my_commission, "field 'rl_my_commission'", RelativeLayout.class);
    rl_my_commissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_cash_withdrawal_account, "field 'rl_cash_withdrawal_account' and method 'onClick'");
    target.rl_cash_withdrawal_account = finder.castView(view, R.id.rl_cash_withdrawal_account, "field 'rl_cash_withdrawal_account'", RelativeLayout.class);
    rl_cash_withdrawal_accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_cash_withdrawal_account_setting = finder.findRequiredViewAsType(source, R.id.tv_cash_withdrawal_account_setting, "field 'tv_cash_withdrawal_account_setting'", TextView.class);
    target.tv_my_commission_amount = finder.findRequiredViewAsType(source, R.id.tv_my_commission_amount, "field 'tv_my_commission_amount'", TextView.class);
    // The description names only the method, so there is no castView and no target field. The view
    // is kept solely for its listener.
    view = finder.findRequiredView(source, R.id.tv_partner, "method 'onClick'");
    tv_partnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Like the other 20 listeners, this one sends the tap to the shared onClick, which
        // receives the tv_partner view itself as its argument.
        target.onClick(p0);
      }
    });
  }

  /**
   * Meant to be called when the fragment's view hierarchy goes away, so the fragment holds no
   * references to destroyed views. Field nulling comes first, then listener removal, then clearing
   * target.
   */
  @Override
  public void unbind() {
    // A local copy lets the code keep writing to the fragment's fields after the guard, and stays
    // valid until this.target is cleared at the end.
    T target = this.target;
    // A second call finds target already null and throws here, before touching any view field,
    // which would be null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting each bound field to null lets the fragment outlive its views without keeping them
    // reachable. Fields added to the constructor need a matching line here.
    target.avatarIv = null;
    target.nameTv = null;
    target.countdownTv = null;
    target.ycqTv = null;
    target.ycqLay = null;
    target.msgIv = null;
    target.msgLay = null;
    target.userLay = null;
    target.waitpayIv = null;
    target.waitpayTv = null;
    target.orderWaitpayLay = null;
    target.canuseIv = null;
    target.canuseTv = null;
    target.orderCanuseLay = null;
    target.waitpjIv = null;
    target.waitpjTv = null;
    target.orderWaitpjLay = null;
    target.allIv = null;
    target.allTv = null;
    target.orderAllLay = null;
    target.hlsIv = null;
    target.hslTv = null;
    target.hlsarrowIv = null;
    target.myhlsLay = null;
    target.cardLay = null;
    target.favIv = null;
    target.favTv = null;
    target.favarrowIv = null;
    target.favLay = null;
    target.shareLay = null;
    target.contactcsIv = null;
    target.contactcsTv = null;
    target.contactcsLay = null;
    target.settingIv = null;
    target.settingTv = null;
    target.settingLay = null;
    target.waitpaycountTv = null;
    target.canusecountTv = null;
    target.waitpjcountTv = null;
    target.allcountTv = null;
    target.listPullLayout = null;
    target.scrollview = null;
    target.changeTv = null;
    target.hlsdetailTv = null;
    target.balanceTv = null;
    target.hbTv = null;
    target.couponTv = null;
    target.changeLay = null;
    target.shoporderLay = null;
    target.babyrecordLay = null;
    target.couponLay = null;
    target.hbLay = null;
    target.rl_partner = null;
    target.rl_agency_commission_setting = null;
    target.rl_my_commission = null;
    target.rl_cash_withdrawal_account = null;
    target.tv_cash_withdrawal_account_setting = null;
    target.tv_my_commission_amount = null;

    // Each anonymous listener captures target, so removing it breaks the path from the view back
    // to the fragment. The private field is then nulled so this binding does not keep the view
    // either.
    msgLayView.setOnClickListener(null);
    msgLayView = null;
    userLayView.setOnClickListener(null);
    userLayView = null;
    orderWaitpayLayView.setOnClickListener(null);
    orderWaitpayLayView = null;
    orderCanuseLayView.setOnClickListener(null);
    orderCanuseLayView = null;
    orderWaitpjLayView.setOnClickListener(null);
    orderWaitpjLayView = null;
    orderAllLayView.setOnClickListener(null);
    orderAllLayView = null;
    myhlsLayView.setOnClickListener(null);
    myhlsLayView = null;
    cardLayView.setOnClickListener(null);
    cardLayView = null;
    favLayView.setOnClickListener(null);
    favLayView = null;
    shareLayView.setOnClickListener(null);
    shareLayView = null;
    contactcsLayView.setOnClickListener(null);
    contactcsLayView = null;
    settingLayView.setOnClickListener(null);
    settingLayView = null;
    changeLayView.setOnClickListener(null);
    changeLayView = null;
    shoporderLayView.setOnClickListener(null);
    shoporderLayView = null;
    babyrecordLayView.setOnClickListener(null);
    babyrecordLayView = null;
    couponLayView.setOnClickListener(null);
    couponLayView = null;
    hbLayView.setOnClickListener(null);
    hbLayView = null;
    rl_agency_commission_settingView.setOnClickListener(null);
    rl_agency_commission_settingView = null;
    rl_my_commissionView.setOnClickListener(null);
    rl_my_commissionView = null;
    rl_cash_withdrawal_accountView.setOnClickListener(null);
    rl_cash_withdrawal_accountView = null;
    // tv_partner is handled last, the same way as the rows above, even though target never had a
    // field for it.
    tv_partnerView.setOnClickListener(null);
    tv_partnerView = null;

    // Marks the binding as cleared. From here on, unbind throws instead of running again.
    this.target = null;
  }
}
