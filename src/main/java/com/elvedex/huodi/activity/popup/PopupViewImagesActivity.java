/*
 * Shows one or more images with Picasso and a default placeholder, with intent extras choosing the
 * mode. If isArray is present, a list of URLs is loaded into new ImageViews in imagesBox and the
 * single view is hidden. If isLocal is present, imgUrl is loaded as a file; otherwise it is loaded
 * as a URL.
 */
package com.elvedex.huodi.activity.popup;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class PopupViewImagesActivity extends BaseActivity {

	private LinearLayout topLayout, bottomLayout, imagesBox;
	private ImageView imageView;
	private ImageButton imageButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_popup_view_images);

		topLayout = (LinearLayout) findViewById(R.id.topLayout);
		bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);
		imagesBox = (LinearLayout) findViewById(R.id.layout_images_box);
		imageView = (ImageView) findViewById(R.id.img_view);
		imageButton = (ImageButton) findViewById(R.id.imageButton);

		topLayout.setOnClickListener(new ViewImagesCloseListener(this));
		bottomLayout.setOnClickListener(new ViewImagesCancelListener(this));
		imageButton.setOnClickListener(new ViewImagesDismissListener(this));

		String imgUrl = getIntent().getStringExtra("imgUrl");
		String isLocal = getIntent().getStringExtra("isLocal");
		// Only presence is tested, so any value, even "false", selects the mode.
		String isArray = getIntent().getStringExtra("isArray");
		// 判断是否为数组
		if (isArray != null) {
			// Array mode reads a string list stored under the same imgUrl key, so the caller must
			// put an ArrayList there.
			imageView.setVisibility(View.GONE);
			// 先把地址数组的数据取出来
			ArrayList<String> imageUrls = getIntent().getStringArrayListExtra(
					"imgUrl");
			// 再循环把图片添加到imagesBox图片框里面去
			for (int i = 0; i < imageUrls.size(); i++) {
				ImageView imgView = new ImageView(mContext);
				// Ids 0 to n-1 follow list order.
				imgView.setId(i);
				imagesBox.addView(imgView);
				Picasso.with(mContext).load(imageUrls.get(i).toString())
						.placeholder(R.drawable.default_image).into(imgView);
			}
		} else {
			// 判断是否为本地图片
			if (isLocal != null) {
				// File mode needs a non-null imgUrl, because new File(null) throws.
				Picasso.with(mContext).load(new File(imgUrl))
						.placeholder(R.drawable.default_image).into(imageView);
			} else {
				// With no imgUrl and no flags, the view keeps what the layout shows.
				if (imgUrl != null) {
					Picasso.with(mContext).load(imgUrl)
							.placeholder(R.drawable.default_image)
							.into(imageView);
				}
			}
		}

	}
}
