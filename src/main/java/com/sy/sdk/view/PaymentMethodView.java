/*
 * The view PaymentMethodPresenter drives. It reads the radio group, pager and close view once, and
 * calls dismiss when the close view is clicked.
 */
package com.sy.sdk.view;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioGroup;

public interface PaymentMethodView {

    RadioGroup radioGroup();

    ViewPager viewPager();

    ImageView closeView();

    void dismiss();
}
