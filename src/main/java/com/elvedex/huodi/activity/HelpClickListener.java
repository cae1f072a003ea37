/*
 * Click handler on the wallet screen that opens HelpActivity with a fixed id and title. It builds
 * the intent from the wallet activity's context.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

class HelpClickListener implements View.OnClickListener {
    final MyWalletActivity activity;

    HelpClickListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // The "id" and "title" extra keys match those NoticeItemClickListener sends when it opens
        // the same HelpActivity.
        intent.putExtra("id", "6");
        intent.putExtra("title", "常见问题");
        intent.setClass(activity.mContext, HelpActivity.class);
        activity.startActivity(intent);
    }
}
