/*
 * Form for introducing a customer by name, phone number, note and a brand service picked from a
 * server-loaded dialog. Tapping the service field fetches the brand list and shows it. Choosing an
 * item stores its id in type and copies its label into the field. Tapping submit validates the
 * input, posts the form and, on a valid response, opens SuccessActivity and closes this screen.
 */
package com.selrinix.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvedex.xsw_view.XswBaseRecyclerView;
import com.selrinix.R;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.rx.RxView;
import com.selrinix.util.DialogUtils;
import com.selrinix.util.NumberCheckUtils;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.xsw_adapter.ServiceDialogRecyclerAdapter;
import com.selrinix.xsw_bean.IntroduceCustomerBrandListBean;

import java.util.List;

public class IntroduceCustomersActivity extends XswBaseActivity {
	
	@BindView(R.id.tv_introduce_customers_name)
	TextView tv_introduce_customers_name;//推荐人姓名
	@BindView(R.id.tv_introduce_customers_tel)
	TextView tv_introduce_customers_tel;//推荐人手机号
	@BindView(R.id.tv_introduce_customers_service)
	TextView tv_introduce_customers_service;//品牌服务，点击选择
	@BindView(R.id.tv_introduce_customers_note)
	TextView tv_introduce_customers_note;//备注
	@BindView(R.id.tv_introduce_customers_submit)
	TextView tv_introduce_customers_submit;//提交
	private Dialog mDialog;
	private ServiceDialogRecyclerAdapter mAdapter;
	private List<IntroduceCustomerBrandListBean> mBrandList;

	@Override
	protected int setResId() {
		return R.layout.activity_introduce_customers;
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected void initListener() {
		super.initListener();
		// Clicks on these two views arrive in onClick below, which tells them apart by id.
		RxView.registerClick(IntroduceCustomersActivity.this, tv_introduce_customers_submit,tv_introduce_customers_service);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_introduce_customers_service:
			loadBrandList();
			break;
		case R.id.tv_introduce_customers_submit:
			submitForm();
			break;

		default:
			break;
			
			
		}
	}

	// Fetches the brand/service list and shows it in a selection dialog
	private void loadBrandList() {
		// Each tap on the service field sends a new request and, on success, builds a new adapter
		// and a new dialog.
		HttpHelper.httpPost(HttpHelper.getRequestParams_IntroduceCustomersBrandList(),new ResultDTOCallback<ResultDTO>() {

			@Override
			public void onSuccess(ResultDTO result) {
				if(ResultHelper.isValid(result)){
					mBrandList = ResultHelper.gsonToList(result.result, IntroduceCustomerBrandListBean.class);
					// When parsing yields null no dialog is shown, while an empty list still opens
					// an empty one.
					if (mBrandList != null) {
						View view = View.inflate(IntroduceCustomersActivity.this, R.layout.center_service_dialog, null);
						XswBaseRecyclerView recyclerView = (XswBaseRecyclerView) view.findViewById(R.id.rv_service_dialog);
						mAdapter = new ServiceDialogRecyclerAdapter(IntroduceCustomersActivity.this, mBrandList);
						// Item taps come back to this activity's onItemClick, which indexes
						// mBrandList with the adapter position.
						mAdapter.setOnItemClickListener(IntroduceCustomersActivity.this);
						recyclerView.setAdapter(mAdapter);
						mDialog = DialogUtils.initCenterDialog(view,IntroduceCustomersActivity.this);
						mDialog.show();
					}
				}
			}

			@Override
			public void onFinished() {
				
			}
		});
	}

	@Override
	public void onItemClick(View view, int position) {
		super.onItemClick(view, position);
		// Only taps on an item's name view count. Position indexes mBrandList, so position 2
		// stores the id of the third brand.
		switch (view.getId()) {
		case R.id.tv_service_dialog_item_name:
			type = String.valueOf(mBrandList.get(position).id);
			applyServiceSelection((TextView)view);
			break;
		}
	}
	
	private void applyServiceSelection(TextView tv) {
		// The chosen label is what validateInput later checks for emptiness.
		tv_introduce_customers_service.setText(tv.getText().toString());
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}

	private void submitForm() {
		// When validation fails nothing is sent and no loading dialog appears; the reason is shown
		// as a toast.
		if (validateInput()) {
			String name = tv_introduce_customers_name.getText().toString();
			String tel = tv_introduce_customers_tel.getText().toString();
			String tjnote = tv_introduce_customers_note.getText().toString();
			showLoadingDialog();
			// Argument order is tel, name, type, note, where type is the id picked in the dialog.
			HttpHelper.httpPost(HttpHelper.postRequestParams_IntroduceCustomers(tel,name,type,tjnote),new ResultDTOCallback<ResultDTO>() {

				@Override
				public void onSuccess(ResultDTO result) {
					if(ResultHelper.isValid(result)){
						ToastUtil.showToast("提交成功");
						Intent intent = new Intent(IntroduceCustomersActivity.this,SuccessActivity.class);
						intent.putExtra("type", SuccessActivity.TYPE_INTRODUCE_CUSTOMERS);
						startActivity(intent);
						// finish removes the form from the back stack, so Back from the success
						// screen does not return to it.
						finish();
					}
					dismissLoadingDialog();
				}

				@Override
				public void onFinished() {
					dismissLoadingDialog();
				}
			});
			
		}
	}


	/**
	 * Id of the brand chosen in the dialog, kept as a string. It stays null until an item is
	 * picked.
	 */
	private String type;
	/**
	 * Checks run name, then phone, then service. The first failure shows its toast and stops, so
	 * each submit shows at most one message.
	 */
	private boolean validateInput() {
		String name = tv_introduce_customers_name.getText().toString();
		if (TextUtils.isEmpty(name)) {
			ToastUtil.showToast("请输入姓名");
			return false;
		}
		String tel = tv_introduce_customers_tel.getText().toString();
		if (!NumberCheckUtils.isMobileNO(tel)) {
			ToastUtil.showToast("请输入正确的手机号码");
			return false;
		}
		String service = tv_introduce_customers_service.getText().toString();
		if (TextUtils.isEmpty(service)) {
			ToastUtil.showToast("请选择品牌及服务类型");
			return false;
		}
		return true;
	}

}
