/*
 * A custom view holding three containers that ButterKnife fills through its @BindView fields, plus
 * two boolean flags that only the public setters assign. MapSearchAddressView_ViewBinding sets the
 * containers from the layout IDs bottomContainer, dummyContainer and rootContainer, and its unbind
 * sets them back to null.
 */
package com.solvilio.user.ui.customViews;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import el.habayit.ltd.pro.R;

/**
 * The {@link MapSearchAddressView} holds the containers
 * of the map address search
 */
public class MapSearchAddressView extends BaseCustomView {

        private static final String TAG = MapSearchAddressView.class.getSimpleName();

        @BindView(R.id.bottomContainer)
        LinearLayout bottomContainer;

        @BindView(R.id.dummyContainer)
        FrameLayout dummyContainer;

        @BindView(R.id.rootContainer)
        FrameLayout rootContainer;

        private boolean stateOpened;
        private boolean extended;

        public void setExtended(boolean extended) {
                this.extended = extended;
        }

        public void setStateOpened(boolean stateOpened) {
                this.stateOpened = stateOpened;
        }

        /**
         * Main constructor
         */
        protected MapSearchAddressView() {
                // Passes null to the BaseCustomView constructor where a Context would go.
                super(null);
        }
}
