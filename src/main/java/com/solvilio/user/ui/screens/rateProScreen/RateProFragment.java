/*
 * Shows one step of the pro rating flow: a header built from the order details and a footer set up
 * for a given RateProDialogType. newInstance packs the type and order into the arguments, onCreate
 * reads them back, onCreateView inflates and binds the views, and onViewCreated configures the
 * header and footer. The footer reports through an inner listener that forwards dismissals and
 * ratings to the host activity, which must implement RateProListener.
 */
package com.solvilio.user.ui.screens.rateProScreen;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvilio.user.ui.customViews.customRateProViews.RateProDialogFooter;
import com.solvilio.user.ui.customViews.customRateProViews.RateProDialogHeader;

import el.habayit.ltd.pro.R;

import lib.app.common.data.model.order.OrderDetails;

public class RateProFragment extends Fragment {

    private static final String TAG = RateProFragment.class.getSimpleName();

    @BindView(R.id.header)
    RateProDialogHeader header;
    @BindView(R.id.footer)
    RateProDialogFooter footer;

    private RateProDialogType dialogType;
    private RateProListener listener;
    private OrderDetails orderDetails;
    /**
     * Starts at construction time, so a rating tap within 500 ms of the fragment being created is
     * also ignored.
     */
    private long lastClickTime = System.currentTimeMillis();

    public static RateProFragment newInstance(RateProDialogType dialogType, OrderDetails orderDetails) {
        RateProFragment fragment = new RateProFragment();
        Bundle args = new Bundle();
        args.putSerializable("rateProDialogType", dialogType);
        args.putParcelable("orderDetails", orderDetails);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host context must implement RateProListener; otherwise the cast fails and a new
            // ClassCastException carrying a resource string message is thrown, aborting the
            // attach.
            listener = (RateProListener) context;
        } catch (ClassCastException exception) {
            throw new ClassCastException(getString(R.string.activity_must_implement));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, dialogType stays null and onViewCreated leaves the header and footer
        // unconfigured.
        if (getArguments() != null) {
            dialogType = (RateProDialogType) getArguments().getSerializable("rateProDialogType");
            orderDetails = getArguments().getParcelable("orderDetails");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ratepro_dialog, container, false);
        // Binding here fills header and footer before onViewCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (dialogType != null) {
            header.setHeader(orderDetails);
            footer.setup(dialogType, new RateProListener() {
                @Override
                public void onDismiss(RateProDialogType dialogType) {
                    if (listener != null) {
                        // The fragment's own dialogType is forwarded, not the value the footer
                        // passes in.
                        listener.onDismiss(RateProFragment.this.dialogType);
                    }
                }

                @Override
                public void onRatingSelected(RateProDialogType dialogType, int rating) {

                    long timeNow = System.currentTimeMillis();

                    // ignore repeated taps within 500 ms
                    if (timeNow - lastClickTime < 500L) {
                        return;
                    }

                    // Only accepted taps move the reference time. With taps 0, 300 and 600 ms
                    // after the last accepted one, the tap at 300 is dropped, and the tap at 600
                    // is passed on and becomes the new reference.
                    lastClickTime = timeNow;

                    if (listener != null) {
                        listener.onRatingSelected(RateProFragment.this.dialogType, rating);
                    }
                }
            });
        }
    }

    public interface RateProListener {
        void onDismiss(RateProDialogType dialogType);

        void onRatingSelected(RateProDialogType dialogType, int rating);
    }

    public enum RateProDialogType {
        USER_INPUT, TIMING, PROFESSIONALISM, PRICING, OVERALL
    }

}
