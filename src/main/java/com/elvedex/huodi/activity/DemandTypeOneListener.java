/*
 * When its button becomes checked, switches the demand list to status "1" and reloads from page 1
 * with a cleared list and a replacing load. Unchecking does nothing, so only the newly selected
 * button triggers a load.
 */
package com.elvedex.huodi.activity;

import android.widget.CompoundButton;

class DemandTypeOneListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{
    final MyDemandActivity demandActivity;
    DemandTypeOneListener(MyDemandActivity myDemandActivity)
    {
        demandActivity = myDemandActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        if (flag)
        {
            demandActivity.status = "1";
            demandActivity.page = 1;
            demandActivity.demands.clear();
            demandActivity.loadDemands(demandActivity.page, true);
        }
    }
}
