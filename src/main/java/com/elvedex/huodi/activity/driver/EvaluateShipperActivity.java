/*
 * Screen where the driver rates a shipper. onCreate reads shipper_id and order_id from the intent
 * and fetches the shipper through Shipper.GetShipperInfo with DriverInfoCallback. It then wires a
 * five-star rating bar, four evaluation-tag checkboxes and a submit button to listener classes
 * that each receive the activity. Package-private fields such as evaluateContent,
 * ratingResultText, shipperId and orderId can be reached by those same-package listeners; the
 * private ones cannot.
 */
package com.elvedex.huodi.activity.driver;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;
import com.elvedex.huodi.ui.XCRoundRectImageView;

import java.util.HashMap;
import java.util.Map;

public class EvaluateShipperActivity extends BaseActivity
{
    LinearLayout callLayout;
    TextView shipperNameText, ratingResultText;
    private TextView carTypeText,carIdText;
    XCRoundRectImageView portraitImage;
    ImageView callImage;
    private RatingBar ratingBarView;
    private RatingBar ratingBar;
    EditText evaluateContent;
    private CheckBox evaluationTag1,evaluationTag2,evaluationTag3,evaluationTag4;
    private Button postButton;

    private void initViews()
    {
        callLayout = (LinearLayout) findViewById(R.id.layout_btn_call);
        shipperNameText= (TextView)findViewById(R.id.tv_shipper_name);    //联系人
        carTypeText= (TextView)findViewById(R.id.tvCarType);    //车型
        carIdText= (TextView)findViewById(R.id.tvCarId);    //车牌号
        ratingBarView= (RatingBar)findViewById(R.id.ratingBarView);
        ratingResultText= (TextView)findViewById(R.id.tv_rating_result);
        portraitImage= (XCRoundRectImageView)findViewById(R.id.portrait);
        callImage= (ImageView)findViewById(R.id.img_btn_call);
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        evaluateContent = (EditText) findViewById(R.id.et_evaluate_content);
        evaluationTag1 = (CheckBox) findViewById(R.id.checkBox1);
        evaluationTag2 = (CheckBox) findViewById(R.id.checkBox2);
        evaluationTag3 = (CheckBox) findViewById(R.id.checkBox3);
        evaluationTag4 = (CheckBox) findViewById(R.id.checkBox4);
        postButton = (Button) findViewById(R.id.btn_post_evaluate);
    }

    /**
     * 加载货主信息
     */
    private void loadShipperInfo()
    {
        loading.show("加载中…");
        Map<String,String> map = new HashMap<String, String>();
        map.put("service", "Shipper.GetShipperInfo");//获取指定货主信息
        map.put("user_id",UserId);
        map.put("shipper_user_id",shipperId);
        // The request reads shipperId, so onCreate must set it before calling this.
        // DriverInfoCallback receives the activity.
        httpClient.post("http://203.0.113.10:82/", map, new DriverInfoCallback(this));
    }

    /**
     * Both are filled from intent extras and are null when the extra is missing.
     */
    String shipperId,orderId;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_shipper);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("评价货主");
        actionBar.setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        shipperId = intent.getStringExtra("shipper_id");
        orderId = intent.getStringExtra("order_id");
        // initViews runs before loadShipperInfo and before any listener is attached, since the
        // setup below dereferences the views it finds.
        initViews();
        loadShipperInfo();

        /*星级评分，以及提交按钮*/
        ratingBar.setNumStars(5);
        // The label shows the 5.0 text before the user touches the bar. RatingChangeListener
        // receives the activity, which gives it access to ratingResultText.
        ratingResultText.setText(Html.fromHtml("<font color='#ff5d44'>5.0分 惊喜</font>"));
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        //评价标签多选
        evaluationTag1.setOnCheckedChangeListener(new EvaluationTagCheckedListener(this));
        // Each tag checkbox gets its own listener class, all constructed with this activity.
        evaluationTag2.setOnCheckedChangeListener(new EvaluationTagToggleListener(this));
        evaluationTag3.setOnCheckedChangeListener(new EvaluationTagSelectListener(this));
        evaluationTag4.setOnCheckedChangeListener(new EvaluationTagPickListener(this));

        // Submission is left to SubmitEvaluationClickListener, which through the activity can
        // reach shipperId, orderId and evaluateContent.
        postButton.setOnClickListener(new SubmitEvaluationClickListener(this));
    }
}
