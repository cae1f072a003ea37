/*
 * Checks that the car-type certification screen fills its grid with the signed-in city's car
 * types, and that checking one of them copies its id and its name into two hidden labels. The test
 * signs in and stores city_id "1" in preferences before the activity is built, so the screen
 * starts with that city already set.
 */
package com.elvedex.huodi.wallet;

import static org.junit.Assert.assertEquals;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.CertCarTypeActivity;
import com.elvedex.huodi.ui.FixGridLayout;
import com.elvedex.huodi.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CarTypeTest {

    @Test
    public void carTypesOfTheCityAreListedAndOneIsChosen() throws Exception {
        WalletFixture.signIn("0.00");
        PreferencesUtil.setPrefString(RuntimeEnvironment.getApplication(), "city_id", "1");
        CertCarTypeActivity activity = Robolectric.buildActivity(CertCarTypeActivity.class).setup().get();
        FixGridLayout box = (FixGridLayout) activity.findViewById(R.id.car_type_list_box);
        // The grid is filled only after setup returns, so the test polls until its single child,
        // the RadioGroup, is there.
        TestSupport.waitFor(() -> box.getChildCount() == 1);
        RadioGroup group = (RadioGroup) box.getChildAt(0);
        // a car type button and a divider for each car type of the city
        assertEquals(8, group.getChildCount());
        // Buttons and dividers alternate, so buttons sit at indexes 0, 2, 4 and so on. Index 4 is
        // therefore the third button, and its hidden id label is expected to read "3".
        RadioButton third = (RadioButton) group.getChildAt(4);
        third.setChecked(true);
        assertEquals("3", ((TextView) activity.findViewById(R.id.hideCheckedLabelId)).getText().toString());
        assertEquals(third.getText().toString(), ((TextView) activity.findViewById(R.id.hideCheckedLabelName)).getText().toString());
    }
}
