/*
 * Shows the outcome of one payment query from the server's JSON reply. With data.code "0", the
 * fields in data.info fill the receipt views, the content layout is hidden and the status icon is
 * shown. Any other code only shows a toast asking the user to check later.
 */
package com.elvedex.huodi.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.StringUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class PayResultQueryCallback extends ResponseHandler
{

	final MyDemandPayResultActivity activity;

	PayResultQueryCallback(MyDemandPayResultActivity myDemandPayResultActivity)
	{
		activity=myDemandPayResultActivity;
	}

	@Override
	public void onFailure(Request call, IOException e)
	{
		super.onFailure(call, e);
		activity.loading.dismiss();
	}

	@Override
	public void onSuccess(String content)
	{
		super.onSuccess(content);
		String code="";
		String msg="";
		try
		{
			JSONObject objectAll=new JSONObject(content);
			JSONObject data=objectAll.getJSONObject("data");
			code=data.getString("code");
			msg=data.getString("msg");

			if(code.equals("0"))
			{
				JSONObject dataInfo=data.getJSONObject("info");
				activity.consumptionSnView.setText(dataInfo.getString("consumption_sn"));
				activity.payWayView.setText(dataInfo.getString("pay_way"));
				// The price comes from the activity, not from the reply.
				activity.payPriceView.setText(activity.payPrice);
				// The reply's time passes through StringUtils.TimeStamp2Date with the given date
				// pattern.
				activity.timeView.setText(StringUtils.TimeStamp2Date(dataInfo.getString("time"),"yyyy-MM-dd HH:mm:ss"));
				activity.stateView.setText(dataInfo.getString("state"));
				activity.statusIconView.setVisibility(View.VISIBLE);
				activity.contentLayout.setVisibility(View.GONE);
				// Only the exact state text 交易完成, transaction complete, selects the success icon;
				// any other state gets the failure icon.
				if(dataInfo.getString("state").equals("交易完成"))
				{
					activity.statusIconView.setImageResource(R.mipmap.icon_pay_success);
				}
				else
				{
					activity.statusIconView.setImageResource(R.mipmap.icon_pay_false);
				}
				activity.amountView.setText(StringUtils.toDecimal(dataInfo.getString("amount"),"#0.00"));
			}
			else
			{
				Toast.makeText(activity.mContext,"充值失败，可能网络延时，请稍候查看！",Toast.LENGTH_SHORT).show();
			}
		}
		catch(JSONException e)
		{
			e.printStackTrace();
			Log.e(activity.TAG, e.getMessage().toString());
		}
		// Closes the dialog whatever the code, and after a JSON error too.
		activity.loading.dismiss();
	}
}
