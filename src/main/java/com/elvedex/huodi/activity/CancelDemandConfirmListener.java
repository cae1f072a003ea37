/*
 * Sends the cancel-demand request when the user confirms the dialog. It posts the service name,
 * the user id and the id of the demand at the stored position. The dialog is left open and passed
 * to MyDemandCancelCallback, which closes it only on a zero code.
 */
package com.elvedex.huodi.activity;

import com.elvedex.huodi.db.entity.Demand;
import com.elvedex.huodi.http.HttpClient;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.HashMap;
import java.util.Map;

class CancelDemandConfirmListener
    implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener
{

    final DemandItemActions parent;
    final int position;

    CancelDemandConfirmListener(DemandItemActions demandItemActions, int position)
    {
        parent = demandItemActions;
        this.position = position;
    }

    @Override
    public void onClick(SweetAlertDialog sweetalertdialog)
    {
        Map<String, String> map = new HashMap<>();
        map.put("service", "Shipper.CancelDemand");
        map.put("user_id", parent.parent.demandActivity.UserId);
        map.put("demand_id", ((Demand)parent.parent.demandActivity.demands.get(position)).getId());
        HttpClient.post("http://203.0.113.10:82/", map, new MyDemandCancelCallback(this, sweetalertdialog));
    }
}
