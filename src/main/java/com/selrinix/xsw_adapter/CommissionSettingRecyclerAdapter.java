/*
 * Shows the commission settings screen: a header row with the agency name and partner alias, then
 * one editable row per CommissionSettingBean. Each row turns the bean's comma-separated level
 * commissions, stored as fractions, into two percent fields, and shows the total commission and
 * what is left after both levels. When an admin edits either field, that row's TextWatcher keeps a
 * trailing "%" on the text, parses the number and calls updateCommissionText. That method writes
 * the new fraction back into the bean's levelCommissions and refreshes the remainder text.
 * Position 0 is always the header, so list indexes are adapter positions minus one.
 */
package com.selrinix.xsw_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrinix.R;
import com.selrinix.rx.RxView;
import com.selrinix.util.FormatUtils;
import com.selrinix.util.UserUtils;
import com.selrinix.util.XImage;
import com.selrinix.xsw_bean.CommissionSettingBean;
import com.selrinix.xsw_bean.DistributeInfoBean;

import java.util.List;

/**
 * 分销管理--佣金设置 adapter
 */
public class CommissionSettingRecyclerAdapter extends XswBaseRecyclerAdapter<CommissionSettingBean> {
    /**
     * Read once, when the adapter is built, and shared by the header and every row.
     */
    private DistributeInfoBean distributeInfo = UserUtils.getDistributeInfo();
    /**
     * True only when the account type is exactly "ADMIN"; it decides whether the header member
     * name and both commission fields of every row are enabled.
     */
    private final boolean isAdmin = "ADMIN".equals(distributeInfo.agencyAccountType);

    public CommissionSettingRecyclerAdapter(Context context, List<CommissionSettingBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // A null or empty list gets the empty placeholder holder; otherwise the view is wrapped as
        // a commission row.
        if (mList == null || mList.size() == 0) {
            return new EmptyViewHolder(view);
        } else {
            return new ContentType1ViewHolder(view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        RecyclerView.ViewHolder holder = null;
        // Type 0 is the header and type 4 is a commission row, matching getAdapterItemViewType;
        // any other type returns null.
        if (viewType == 0) {
            holder = new HeaderViewHolder(mLayoutInflater.inflate(R.layout.header_commission_setting, parent, false));
        } else if (viewType == 4) {
            holder = new ContentType1ViewHolder(mLayoutInflater.inflate(R.layout.item_commission_setting, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, boolean isItem) {
        if (holder instanceof HeaderViewHolder) {
            if (distributeInfo != null) {
                ((HeaderViewHolder) holder).tv_header_agency_name.setText(distributeInfo.agencyName);
                ((HeaderViewHolder) holder).tv_header_member_name.setText(distributeInfo.partnerAlias);
                ((HeaderViewHolder) holder).tv_header_member_name.setEnabled(isAdmin);
            }
        } else if (holder instanceof ContentType1ViewHolder) {
            // Minus one because the header takes position 0, so adapter position 1 maps to list
            // index 0.
            final CommissionSettingBean bean = mList.get(position - 1);
            // Holders are recycled, so the watchers from the previous bind still point at the
            // previous bean; they are detached before the setText calls below so those calls
            // cannot write this row's text into another row's bean.
            if (((ContentType1ViewHolder) holder).firstTextWatcher != null) {
                ((ContentType1ViewHolder) holder).et_item_first_level_commission_percentage.removeTextChangedListener(((ContentType1ViewHolder) holder).firstTextWatcher);
            }
            if (((ContentType1ViewHolder) holder).secondTextWatcher != null) {
                ((ContentType1ViewHolder) holder).et_item_second_level_commission_percentage.removeTextChangedListener(((ContentType1ViewHolder) holder).secondTextWatcher);
            }
            XImage.bind(((ContentType1ViewHolder) holder).iv_item_icon, bean.logo);
            final double distributeAgencyCommission = bean.distributeAgencyCommission;
            final Double firstLevelCommission;
            final Double secondLevelCommission;

            // No stored levels: both values count as 0 and both fields are left blank rather than
            // showing "0%".
            if (TextUtils.isEmpty(bean.levelCommissions)) {
                firstLevelCommission = 0.00;
                secondLevelCommission = 0.00;
                ((ContentType1ViewHolder) holder).et_item_first_level_commission_percentage.setText("");
                ((ContentType1ViewHolder) holder).et_item_second_level_commission_percentage.setText("");
            } else {
                // Stored values are fractions, so they are scaled by 100 for display; "0.1,0.05"
                // gives 10 and 5 before formatting.
                String[] commissionSplit = bean.levelCommissions.split(",");
                if (commissionSplit.length > 1) {
                    // A leading comma, as in ",0.05", leaves the first part empty, which counts as
                    // 0.
                    firstLevelCommission = TextUtils.isEmpty(commissionSplit[0]) ? Double.valueOf(0) : (Double.valueOf(commissionSplit[0]) * 100);
                    // With exactly two parts the second is never empty, because String.split drops
                    // trailing empty strings.
                    secondLevelCommission = Double.valueOf(commissionSplit[1]) * 100;
                } else {
                    // Length 0 happens only when the value is a lone ",", which split turns into
                    // an empty array; "0.1," gives one part, so only the first level is set.
                    firstLevelCommission = commissionSplit.length == 0 ? 0.00 : Double.valueOf(commissionSplit[0]) * 100;
                    secondLevelCommission = 0.00;
                }
                String firstLevelCommissionStr = FormatUtils.formatPriceToNum(firstLevelCommission);
                String firstLevelPer = firstLevelCommissionStr + "%";
                ((ContentType1ViewHolder) holder).et_item_first_level_commission_percentage.setText(firstLevelPer);
                String secondLevelCommissionStr = FormatUtils.formatPriceToNum(secondLevelCommission);
                String secondLevelPer = secondLevelCommissionStr + "%";
                ((ContentType1ViewHolder) holder).et_item_second_level_commission_percentage.setText(secondLevelPer);
            }
            String totalCommissionStr;
            // For a ratio such as 0.3 the label shows 30 with a "%"; an amount such as 20 is shown
            // as is, with no "%".
            if (distributeAgencyCommission < 1) {//小于1，表示是比例
                totalCommissionStr = "总佣金" + String.valueOf(FormatUtils.formatPriceToNum(distributeAgencyCommission * 100)) + "%";
            } else {//不小于1，表示是佣金
                totalCommissionStr = "佣金" + String.valueOf(FormatUtils.formatPriceToNum(distributeAgencyCommission));
            }
            // The remainder starts from the total as a percent, or from 100 when the total is an
            // amount, and subtracts both levels; a total of 0.3 with levels "0.1,0.05" leaves 30 -
            // 10 - 5 = 15.
            String retailProfit = String.valueOf(FormatUtils.formatPriceToNum((distributeAgencyCommission < 1 ? distributeAgencyCommission * 100 : 100) - firstLevelCommission - secondLevelCommission) + "%");
            String agencyCommission = mContext.getString(R.string.agency_commission_note, retailProfit);
            ((ContentType1ViewHolder) holder).tv_item_agency_commission.setText(agencyCommission);
            ((ContentType1ViewHolder) holder).tv_item_all_commission.setText(totalCommissionStr);
            ((ContentType1ViewHolder) holder).et_item_first_level_commission_percentage.setEnabled(isAdmin);
            ((ContentType1ViewHolder) holder).et_item_second_level_commission_percentage.setEnabled(isAdmin);
            // The watcher captures this bind's bean and holder, so its edits always go to the row
            // that was bound here.
            TextWatcher firstTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every setText below fires this callback again, so each branch returns at
                    // once and lets the next call finish the work.
                    String firstCommStr = s.toString();
                    // A cleared field stores an empty first level, which counts as 0 in the
                    // remainder.
                    if (TextUtils.isEmpty(firstCommStr)) {
                        updateCommissionText(firstCommStr, bean, ((ContentType1ViewHolder) holder).tv_item_agency_commission, true);
                        return;
                    }
                    // A lone "%" is cleared, so deleting the last digit empties the field instead
                    // of leaving a bare sign.
                    if ("%".equals(firstCommStr)) {
                        ((ContentType1ViewHolder) holder).et_item_first_level_commission_percentage.setText("");
                        return;
                    }
                    String lastChar = firstCommStr.substring(s.length() - 1, s.length());
                    // Text without a trailing "%" gets one added; the call that follows finds the
                    // sign and goes on to parse.
                    if (!"%".equals(lastChar)) {
                        String addPercent = firstCommStr + "%";
                        ((ContentType1ViewHolder) holder).et_item_first_level_commission_percentage.setText(addPercent);
                        ((ContentType1ViewHolder) holder).et_item_first_level_commission_percentage.setSelection(s.length());
                        return;
                    }

                    String firstWithoutPercent = firstCommStr.substring(0, s.length() - 1);
                    // A number that fails isPriceDouble is rewritten with formatPrice and the
                    // sign, and the call that follows checks it again.
                    if (!FormatUtils.isPriceDouble(firstWithoutPercent)) {
                        ((ContentType1ViewHolder) holder).et_item_first_level_commission_percentage.setText(FormatUtils.formatPrice(firstWithoutPercent) + "%");
                        return;
                    }
                    // The typed percent is rounded by formatPriceToNum and divided by 100 before
                    // it is stored, so "12.5%" is saved as "0.125", the same fraction form the
                    // bind code reads.
                    String commission = String.valueOf(FormatUtils.formatPriceToNum(Double.valueOf(firstWithoutPercent)));
                    final Double firstCommissionDouble = Double.valueOf(commission);
                    String firstPercentageStr = String.valueOf(firstCommissionDouble / 100);
                    updateCommissionText(firstPercentageStr, bean, ((ContentType1ViewHolder) holder).tv_item_agency_commission, true);
                }
            };
            ((ContentType1ViewHolder) holder).et_item_first_level_commission_percentage.addTextChangedListener(firstTextWatcher);
            ((ContentType1ViewHolder) holder).firstTextWatcher = firstTextWatcher;
            // Same flow as the first watcher, except that every change updates the second level.
            TextWatcher secondTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String secondCommStr = s.toString();
                    // A cleared field stores an empty second level, which counts as 0 in the
                    // remainder.
                    if (TextUtils.isEmpty(secondCommStr)) {
                        updateCommissionText(secondCommStr, bean, ((ContentType1ViewHolder) holder).tv_item_agency_commission, false);
                        return;
                    }
                    if ("%".equals(secondCommStr)) {
                        ((ContentType1ViewHolder) holder).et_item_second_level_commission_percentage.setText("");
                        return;
                    }
                    String lastChar = secondCommStr.substring(s.length() - 1, s.length());
                    if (!"%".equals(lastChar)) {
                        String addPercentAfter = secondCommStr + "%";
                        ((ContentType1ViewHolder) holder).et_item_second_level_commission_percentage.setText(addPercentAfter);
                        ((ContentType1ViewHolder) holder).et_item_second_level_commission_percentage.setSelection(s.length());
                        return;
                    }
                    String secondWithoutPercent = secondCommStr.substring(0, s.length() - 1);
                    if (!FormatUtils.isPriceDouble(secondWithoutPercent)) {
                        ((ContentType1ViewHolder) holder).et_item_second_level_commission_percentage.setText(FormatUtils.formatPrice(secondWithoutPercent) + "%");
                        return;
                    }
                    String secondCommStrNum = String.valueOf(FormatUtils.formatPriceToNum(Double.valueOf(secondWithoutPercent)));
                    final Double secondCommDouble = Double.valueOf(secondCommStrNum);
                    String secondPercentageStr = String.valueOf(secondCommDouble / 100);
                    updateCommissionText(secondPercentageStr, bean, ((ContentType1ViewHolder) holder).tv_item_agency_commission, false);
                }
            };
            ((ContentType1ViewHolder) holder).et_item_second_level_commission_percentage.addTextChangedListener(secondTextWatcher);
            ((ContentType1ViewHolder) holder).secondTextWatcher = secondTextWatcher;
        }
    }

    /**
     * Replaces one side of bean.levelCommissions with the new fraction, keeps the other side, and
     * rewrites the remainder text. The bean is changed in place, so the edits survive rebinds and
     * stay in the adapter's list.
     */
    private void updateCommissionText(String changCommissionStr, CommissionSettingBean bean, TextView tv, boolean isFirstChanging) {
        String[] split = new String[2];
        if (!TextUtils.isEmpty(bean.levelCommissions)) {
            // With "0.1,0.05", changing the first level to "0.2" gives "0.2,0.05", and changing
            // the second level to "0.03" gives "0.1,0.03".
            int commissionComma = bean.levelCommissions.indexOf(",");
            // 没有逗号时，整个值按一级商佣金处理
            if (isFirstChanging) {
                // With no comma there is no second level yet, so it becomes empty and "0.1" edited
                // to "0.2" is stored as "0.2,".
                String substring = commissionComma == -1 ? "" : bean.levelCommissions.substring(commissionComma + 1);
                split[0] = changCommissionStr;
                split[1] = substring;
                bean.levelCommissions = changCommissionStr + "," + substring;
            } else {
                // With no comma the whole stored value is kept as the first level, so "0.1" plus a
                // second level of "0.03" becomes "0.1,0.03".
                String substring = commissionComma == -1 ? bean.levelCommissions : bean.levelCommissions.substring(0, commissionComma);
                split[0] = substring;
                split[1] = changCommissionStr;
                bean.levelCommissions = substring + "," + changCommissionStr;
            }

        } else {
            // With nothing stored, the side not being edited is left empty, giving "0.2," or
            // ",0.03".
            split[0] = isFirstChanging ? changCommissionStr : "";
            split[1] = isFirstChanging ? "" : changCommissionStr;
            bean.levelCommissions = split[0] + "," + split[1];
        }
        /**
         * 一级商佣金,二级商佣金(逗号隔开)
         */
        double distributeAgencyCommission = bean.distributeAgencyCommission;
        // Empty sides count as 0; the others are fractions scaled back to percents for the
        // subtraction.
        final Double firstCommission = TextUtils.isEmpty(split[0]) ? 0 : Double.valueOf(split[0]) * 100;
        final Double secondCommission = TextUtils.isEmpty(split[1]) ? 0 : (Double.valueOf(split[1]) * 100);
        String commissionStr;
        if (distributeAgencyCommission < 1) {//小于1，表示是比例
            // A ratio total of 0.3 with levels 0.2 and 0.05 leaves 30 - 20 - 5 = 5, the same sum
            // as the bind code.
            commissionStr = String.valueOf(FormatUtils.formatPriceToNum(distributeAgencyCommission * 100 - firstCommission - secondCommission) + "%");
        } else {//不小于1，表示是佣金
            // A total given as an amount subtracts the levels from 100 instead.
            commissionStr = String.valueOf(FormatUtils.formatPriceToNum(100 - firstCommission - secondCommission) + "%");
        }
        String agencyCommission = mContext.getString(R.string.agency_commission_note, commissionStr);
        tv.setText(agencyCommission);
    }


    @Override
    public int getAdapterItemCount() {
        // One extra slot for the header row at position 0.
        return super.getAdapterItemCount() + 1;
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Only position 0 is the header (type 0); every other position is a commission row (type
        // 4).
        if (position == 0) {
            return 0;
        } else {
            return 4;
        }
    }

    /**
     * Fills the header; the member name row is the only view registered for clicks.
     */
    private class HeaderViewHolder extends ContentViewHolder {
        private final TextView tv_header_agency_name;
        private final TextView tv_header_member_name;

        HeaderViewHolder(View itemView) {
            super(itemView);
            tv_header_agency_name = (TextView) itemView.findViewById(R.id.tv_commission_setting_header_agency_name);
            tv_header_member_name = (TextView) itemView.findViewById(R.id.tv_commission_setting_header_member_name);
            // Clicks on the member name row are routed to onClick through RxView.registerClick.
            RxView.registerClick(this, itemView.findViewById(R.id.rl_commission_setting_header_member_name));
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The listener gets the member name TextView rather than the row that was tapped,
                // together with the header's adapter position.
                if (v.getId() == R.id.rl_commission_setting_header_member_name) {
                    mListener.onItemClick(tv_header_member_name, getAdapterPosition());
                } else {
                    mListener.onItemClick(v, getAdapterPosition());
                }
            }
        }
    }

    /**
     * Holds one commission row, plus the two watchers last attached to its fields.
     */
    private class ContentType1ViewHolder extends ContentViewHolder {
        private final ImageView iv_item_icon;
        private final TextView tv_item_all_commission;
        private final TextView tv_item_agency_commission;
        private final EditText et_item_first_level_commission_percentage;
        private final EditText et_item_second_level_commission_percentage;
        /**
         * Kept so the next bind of this recycled holder can remove the watcher before attaching a
         * new one.
         */
        private TextWatcher firstTextWatcher;
        private TextWatcher secondTextWatcher;

        ContentType1ViewHolder(View itemView) {
            super(itemView);
            iv_item_icon = (ImageView) itemView.findViewById(R.id.iv_commission_setting_item_icon);
            tv_item_all_commission = (TextView) itemView.findViewById(R.id.tv_commission_setting_item_all_commission);
            tv_item_agency_commission = (TextView) itemView.findViewById(R.id.tv_commission_setting_item_agency_commission);
            et_item_first_level_commission_percentage = (EditText) itemView.findViewById(R.id.et_commission_setting_item_first_level_commission_percentage);
            et_item_second_level_commission_percentage = (EditText) itemView.findViewById(R.id.et_commission_setting_item_second_level_commission_percentage);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) mListener.onItemClick(v, getAdapterPosition());
        }
    }
}
