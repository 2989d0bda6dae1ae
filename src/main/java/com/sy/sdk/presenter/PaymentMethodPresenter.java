/*
 * Builds the payment-method dialog's content from its view and order: the close view dismisses the
 * dialog, each radio option that is not GONE gets one pager page showing the order's product name
 * and price, and the radio group and the pager follow each other. initView reads option visibility
 * once, so it must run after the view has set which options are offered. Options hidden or shown
 * later keep or lack pages as they were. payMode then checks the starting option by its position
 * among the offered ones.
 */
package com.sy.sdk.presenter;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sy.sdk.model.PayParams;
import com.sy.sdk.view.PaymentMethodView;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodPresenter {

    private final Context context;
    private final PaymentMethodView view;
    private final PayParams payParams;
    private final int payMode;

    public PaymentMethodPresenter(DialogFragment dialog, Context context, PaymentMethodView view,
                                  Bundle savedInstanceState, PayParams payParams, int payMode) {
        this.context = context;
        this.view = view;
        this.payParams = payParams;
        this.payMode = payMode;
    }

    public void initView() {
        view.closeView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.dismiss();
            }
        });

        // One page for each option that is offered (not GONE), in the radio group's order.
        final RadioGroup radioGroup = view.radioGroup();
        // Maps each page position to a radio id. Position 0 is the first offered option, so a
        // hidden option shifts every later page down by one.
        final List<Integer> optionIds = new ArrayList<>();
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View option = radioGroup.getChildAt(i);
            if (option.getVisibility() != View.GONE) {
                optionIds.add(option.getId());
            }
        }

        final ViewPager viewPager = view.viewPager();
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // When every option is GONE the count is 0 and no page is ever built.
                return optionIds.size();
            }

            @Override
            public boolean isViewFromObject(View page, Object object) {
                return page == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Every page shows the same text. The float price is concatenated as Java prints
                // it, so a price of 6 shows as "60 gems  ¥6.0".
                TextView page = new TextView(context);
                page.setTextColor(0xFF212121);
                page.setText(payParams.getProductName() + "  ¥" + payParams.getPrice());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // indexOf gives -1 for an id with no page, such as a hidden option or -1 when the
                // check is cleared, and the pager then stays where it is.
                int position = optionIds.indexOf(checkedId);
                if (position >= 0) {
                    viewPager.setCurrentItem(position);
                }
            }
        });
        // The two listeners do not loop. RadioGroup.check returns early for the already checked
        // id, and setCurrentItem to the current item fires no onPageSelected.
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                radioGroup.check(optionIds.get(position));
            }
        });

        // payMode counts the options from 1.
        if (payMode >= 1 && payMode <= optionIds.size()) {
            // Checking here fires the radio listener above, which moves the pager. For example,
            // payMode 1 with three offered options checks the first one and shows page 0. A
            // payMode of 0, or one past the count, leaves nothing checked.
            radioGroup.check(optionIds.get(payMode - 1));
        }
    }
}
