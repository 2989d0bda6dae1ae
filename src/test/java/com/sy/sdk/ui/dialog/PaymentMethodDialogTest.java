/*
 * Robolectric tests that show PaymentMethodDialog in a plain activity for a "60 gems" order priced
 * 6 with payMode 1. They check the first radio option, the pager's pages and closing, once with
 * the platform's lucky coin offered and once with it hidden.
 */
package com.sy.sdk.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sy.sdk.model.BTSDKConstants;
import com.sy.sdk.model.PayParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PaymentMethodDialogTest {

    private static PaymentMethodDialog show() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayParams order = new PayParams();
        order.setProductName("60 gems");
        // setPrice takes a float, so the page text ends in "¥6.0".
        order.setPrice(6);
        PaymentMethodDialog dialog = new PaymentMethodDialog();
        dialog.setPayParams(order);
        dialog.setPayMode(1);
        dialog.show(activity.getFragmentManager(), "payment_method");
        // Idling runs the fragment transaction, so the dialog's views exist before the tests read
        // them.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    /**
     * showPlatform is static and shared, so it is reset after each test to keep test order from
     * mattering.
     */
    @After
    public void offerPlatform() {
        BTSDKConstants.showPlatform = true;
    }

    @Test
    public void showsTheOrderAndClosesFromTheCloseView() {
        PaymentMethodDialog dialog = show();
        RadioButton luckyCoin = (RadioButton) dialog.radioGroup().getChildAt(0);
        assertEquals(View.VISIBLE, luckyCoin.getVisibility());
        assertTrue(luckyCoin.isChecked());
        // A count of 1 means only the lucky coin is offered by default, and payMode 1 has checked
        // it.
        assertEquals(1, dialog.viewPager().getAdapter().getCount());
        // The pager's only child is the page built for position 0.
        TextView page = (TextView) dialog.viewPager().getChildAt(0);
        assertEquals("60 gems  ¥6.0", page.getText().toString());

        dialog.closeView().performClick();
        ShadowLooper.idleMainLooper();
        // Passes whether the dialog object is gone or only no longer showing.
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
    }

    @Test
    public void hiddenPlatformDropsTheLuckyCoinAndItsPage() {
        BTSDKConstants.showPlatform = false;
        PaymentMethodDialog dialog = show();
        assertEquals(View.GONE, dialog.radioGroup().getChildAt(0).getVisibility());
        // With no offered options the pager has no pages, and payMode 1 is out of range, so
        // nothing is checked.
        assertEquals(0, dialog.viewPager().getAdapter().getCount());
    }
}
