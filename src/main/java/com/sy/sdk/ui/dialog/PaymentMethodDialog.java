/*
 * Hosts a title-less payment-method dialog that outside touches do not close. onCreateView
 * inflates a layout found by name through ReflectResource, styles the window, finds the radio
 * group, view pager and close icon, and builds a PaymentMethodPresenter that reads them back
 * through the PaymentMethodView accessors. DialogManager tracks the dialog while its view exists.
 */
package com.sy.sdk.ui.dialog;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.sy.sdk.model.BTSDKConstants;
import com.sy.sdk.model.PayParams;
import com.sy.sdk.presenter.PaymentMethodPresenter;
import com.sy.sdk.resloader.ReflectResource;
import com.sy.sdk.ui.manager.DialogManager;
import com.sy.sdk.view.PaymentMethodView;

@SuppressLint("NewApi")
public class PaymentMethodDialog extends DialogFragment implements PaymentMethodView {

    private Context mContext;

    private PayParams payParams;
    private ReflectResource resource;
    private RadioGroup radioGroup;
    private ViewPager viewPager;
    private ImageView closeView;
    private PaymentMethodPresenter presenter;

    /**
     * Defaults to 1 when setPayMode is never called, and is read only when initView builds the
     * presenter.
     */
    private int payMode = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        this.mContext = getActivity();
        // Registered on every view creation. onDestroyView below removes the entry, also when the
        // back key or a rebuild bypasses dismiss.
        DialogManager.getInstance().addManager(this);
        resource = ReflectResource.getInstance(mContext);
        View view = resource.getLayoutView("dialog_payment_method");
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard appear for editable fields inside
        // the dialog window.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // requestWindowFeature must run before the window's content is set, so it happens here,
        // before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(resource.getDrawable("border_radius_gray"));
        getDialog().setCanceledOnTouchOutside(false);
        initView(view, savedInstanceState);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Call this before the view is created, because a later call does not reach the presenter
     * built in initView.
     */
    public void setPayParams(PayParams payParams) {
        this.payParams = payParams;
    }

    public void setPayMode(int mode) {
        this.payMode = mode;
    }

    private void initView(View view, Bundle savedInstanceState) {
        radioGroup = (RadioGroup) resource.getWidgetView(view, "id_payment_method_radiogroup");
        View luckCoin = resource.getWidgetView(view, "id_payment_method_lucky_coin");
        luckCoin.setVisibility(BTSDKConstants.isShowPlatform() ? View.VISIBLE : View.GONE);
        viewPager = (ViewPager) resource.getWidgetView(view, "id_payment_method_viewpager");
        closeView = (ImageView) resource.getWidgetView(view, "id_payment_method_close");
        // This fragment is passed twice, once as itself and once as the PaymentMethodView whose
        // accessors return the widgets found above.
        presenter =
                new PaymentMethodPresenter(this, mContext, this, savedInstanceState, payParams, payMode);
        presenter.initView();
    }

    @Override
    public RadioGroup radioGroup() {
        return radioGroup;
    }

    @Override
    public ViewPager viewPager() {
        return viewPager;
    }

    @Override
    public ImageView closeView() {
        return closeView;
    }

    @Override
    public void onDestroyView() {
        DialogManager.getInstance().removeDialog(this);
        super.onDestroyView();
    }

    @Override
    public void dismiss() {
        DialogManager.getInstance().removeDialog(this);
        super.dismiss();
    }
}
