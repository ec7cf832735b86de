/*
 * Holder for profile detail items that passes a null item view to the base class.
 */
package com.solvilio.user.ui.viewholders;

import base.app.core.data.profile.models.ProfileDetailsItem;

public class ProProfileDetailsLimitedViewHolder extends BaseViewHolder<ProfileDetailsItem> {

    protected ProProfileDetailsLimitedViewHolder() {
        super(null);
    }
}
