/*
 * Shows one order to the driver and lets them act on it. loadOrderDetail requests the order from
 * CarOwner.Order_details and hands the reply to OrderDetailCallback, while changeOrderStatus posts
 * a new state through OrderStatusCallback. Arrival-goods photos come from the picker inherited
 * from BaseUploadActivity and arrive in onActivityResult as imagePath. They are then compressed
 * and posted on a new thread by UploadRunnable. A child result of 80000 is passed straight back to
 * this screen's caller.
 */
package com.elvedex.huodi.activity.driver;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseUploadActivity;
import com.elvedex.huodi.activity.DemandSystemPriceDetailActivity;
import com.elvedex.huodi.utils.BitmapUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DriverOrderDetailActivity extends BaseUploadActivity implements View.OnClickListener{

    LinearLayout passBoxLeftLayout;
    LinearLayout passBoxRightLayout;
    LinearLayout arrivalPicturesLayout;
    TextView shipperNameText;
    TextView orderDatetimeText;
    TextView orderDistanceText;
    TextView orderCarTypeText;
    TextView orderPriceText;
    private TextView tipPriceText;
    TextView toMapText;
    private TextView priceDetailText;
    TextView startAddressText;
    private TextView consignorText;
    TextView endAddressText;
    private TextView consigneeText;
    TextView orderSnText;
    TextView otherNeedText;
    TextView orderRemarkText;
    TextView uploadImgButtonText;
    TextView noArrivalPicturesText;
    TextView addTimeText;
    TextView deliverTimeText;
    private String stateLabel =  "待装车";
    Button bottomButton;
    String orderId = "";
    String orderState = "", driverMoney = "", startCoordinate = "", passCoordinate = "", endCoordinate = "";
    String  shipperUserId = "", startCityId = "",endCityId = "",startDate = "",finishDate = "";
    ImageView portrait;
    ImageButton callButton;

    /**
     * 初始化界面组件
     */
    private void initViews()
    {
        passBoxLeftLayout = (LinearLayout)findViewById(R.id.layout_pass_box_left);
        passBoxRightLayout = (LinearLayout)findViewById(R.id.layout_pass_box_right);
        arrivalPicturesLayout = (LinearLayout)findViewById(R.id.layout_arrival_goods_pictures);
        shipperNameText = (TextView) findViewById(R.id.tv_shipper_name);
        orderDatetimeText = (TextView)findViewById(R.id.tv_order_datetime);
        orderDistanceText = (TextView)findViewById(R.id.tv_order_distance);
        orderCarTypeText = (TextView)findViewById(R.id.tv_order_car_type);
        orderPriceText = (TextView)findViewById(R.id.tv_order_price);
        tipPriceText = (TextView)findViewById(R.id.tv_tip_price);
        toMapText = (TextView)findViewById(R.id.tv_to_map);
        priceDetailText = (TextView)findViewById(R.id.tv_price_detail);
        startAddressText= (TextView) findViewById(R.id.tv_start_address);
        consignorText= (TextView) findViewById(R.id.tv_consignor);
        endAddressText= (TextView) findViewById(R.id.tv_end_address);
        consigneeText= (TextView) findViewById(R.id.tv_consignee);
        orderSnText= (TextView) findViewById(R.id.tv_order_sn);
        otherNeedText= (TextView) findViewById(R.id.tv_order_other_need);
        orderRemarkText= (TextView) findViewById(R.id.tv_order_remark);
        uploadImgButtonText= (TextView) findViewById(R.id.tv_btn_upload_img);
        noArrivalPicturesText = (TextView)findViewById(R.id.tv_no_arrival_goods_pictures);
        addTimeText= (TextView) findViewById(R.id.tv_order_add_time);
        deliverTimeText= (TextView) findViewById(R.id.tv_order_deliver_time);
        portrait = (ImageView)findViewById(R.id.portrait);
        callButton = (ImageButton)findViewById(R.id.img_btn_call);
        bottomButton = (Button)findViewById(R.id.btn_bottom_common);
        callButton.setOnClickListener(this);
        uploadImgButtonText.setOnClickListener(this);
        priceDetailText.setOnClickListener(this);
    }

    /**
     * 加载订单详情
     */
    final  void loadOrderDetail()
    {
        // Nothing in this method hides the loading indicator again; the reply goes only to
        // OrderDetailCallback.
        loading.show("加载中…");
        Map<String,String> map = new HashMap<>();
        map.put("service", "CarOwner.Order_details");
        map.put("car_owner_user_id", UserId);
        map.put("order_id", orderId);
        httpClient.post("http://203.0.113.10:82/", map, new OrderDetailCallback(this));
    }

    /**
     * 司机修改订单状态
     *
     * @param orderState 要修改的状态
     */
    void changeOrderStatus(String orderState)
    {
        // The parameter orderState hides the field of the same name. The request therefore carries
        // the requested state, and the field is left untouched here.
        Map<String,String> map = new HashMap<>();
        map.put("service", "CarOwner.ChangeOrderStatus");
        map.put("car_owner_user_id", UserId);
        map.put("order_id", orderId);
        map.put("order_state", orderState);

        loading.show("提交中…");

        // OrderStatusCallback receives the target state together with the activity.
        httpClient.post("http://203.0.113.10:82/", map, new OrderStatusCallback(this, orderState));
    }

    private void uploadArrivalPictures()
    {
        loading.show("图片上传中…");
        Map<String,String> params = new HashMap<>();
        params.put("service", "CarOwner.ArrivalGoodsUploadPictures");
        params.put("car_owner_user_id", UserId);
        params.put("order_id",orderId);

        // imagePath is set in onActivityResult before this call. The path of the compressed copy,
        // not the original, is what goes into the files map.
        String filePath =  BitmapUtil.compressImageUpload(imagePath);
        File imgFile = new File(filePath);
        Map<String, File> files = new HashMap<>();
        files.put("arrival_goods_pictures",imgFile);

        // Network I/O has to stay off the Android main thread, so the upload runs on a new thread.
        // UploadRunnable receives the activity along with both maps.
        new Thread(new UploadRunnable(this,params, files)).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK leads to an upload. Album picks refresh imagePath first, while camera
        // results, album results with null data and any other request code upload whatever
        // imagePath already holds.
        if (resultCode == RESULT_OK)
        {
            // The file path is looked up from the MediaStore DATA column of the returned Uri. If
            // the cursor has no row or lacks that column, the method returns before any upload.
            if(requestCode == albumRequestCode && data != null)
            {
                Uri uri = data.getData();
                //返回的是一个content 类型的Uri
                String[] projection = new String[] { MediaStore.Images.Media.DATA };
                Cursor cursor = getContentResolver().query(uri,projection, null, null, null);
                try
                {
                    int columnIndex = cursor.getColumnIndex(projection[0]);
                    if (!cursor.moveToFirst() || columnIndex < 0)
                    {
                        return;
                    }
                    //取得第一列（DATA）的值
                    imagePath =  cursor.getString(columnIndex);
                }
                finally
                {
                    // finally closes the cursor on the early return as well.
                    cursor.close();
                }
            }
            else if(requestCode == cameraRequestCode)
            {
                //相机返回的 imagePath
            }

            //司机上传到达货物的图片凭证
            uploadArrivalPictures();
        }
        else if (resultCode == 80000)
        {
            // Passes 80000 on to this screen's caller and closes, so DriverOrderActivity clears
            // and reloads its list.
            setResult(80000);
            finish();
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.img_btn_call: //拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The number comes from the call button's tag, which must be set before a click.
                // ACTION_DIAL opens the dialer without placing the call.
                intent.setData(Uri.parse("tel:" + v.getTag().toString()));
                startActivity(intent);
                break;
            case R.id.tv_btn_upload_img: //上传凭证

                //按已有图片数量和上传阶段决定能否继续上传
                if ((arrivalPicturesLayout.getChildCount() > 0 && arrivalPicturesLayout.getChildCount() < 3 && uploadStage < 2) || (arrivalPicturesLayout.getChildCount() < 6 && uploadStage >= 2))
                {
                    // With c pictures shown and stage s, the picker opens when 0<c<3 while s<2, or
                    // when c<6 once s>=2. For example, c=2,s=1 opens it, c=3,s=1 does not, and
                    // c=5,s=3 does.
                    showImagePicker();
                }
                else
                {
                    // Reached when the picker is refused. c=5 only gets here while s<2, so c=5,s=1
                    // shows the six-picture limit. c=6,s=4 shows the stage notice, and c=0,s=0 or
                    // c=6,s=3 show the load-first notice.
                    if (arrivalPicturesLayout.getChildCount() == 5)
                    {
                        Toast.makeText(mContext, "装车凭证图片最多6张！", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        if (uploadStage == 4 || uploadStage == 5)
                        {
                            Toast.makeText(mContext, "此阶段已不需要上传装车凭证！", Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            Toast.makeText(mContext, "请装车后再上传更多凭证图片！", Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                break;
            case R.id.tv_price_detail:
                // Opens the price breakdown with the same order and user ids the detail request
                // uses.
                Intent intent1 = new Intent();
                intent1.putExtra("order_id", orderId);
                intent1.putExtra("car_owner_user_id", UserId);
                intent1.setClass(mContext, DemandSystemPriceDetailActivity.class);
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_order_detail);
        Intent intent = getIntent();
        // orderId is only replaced when the extra exists, so a missing extra keeps the empty
        // default in every request.
        if (intent.getStringExtra("order_id") != null)
        {
            orderId = intent.getStringExtra("order_id");
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle(stateLabel + "订单详情");
        actionBar.setDisplayHomeAsUpEnabled(true);

        // initViews runs before loadOrderDetail so all views are found and the click listeners set
        // before the request starts.
        initViews();
        //加载订单详情
        loadOrderDetail();
    }

    LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    //上传装车的阶段
    int uploadStage = 0;
    //图片的本地路径
    ArrayList<String> picturePaths = new ArrayList<String>();
    /**
     * Built during field initialisation, before onCreate runs, and given this activity.
     */
    Handler  uploadHandler = new ArrivalPictureUploadHandler(this);
}
