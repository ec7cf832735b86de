/*
 * Header row in a list, holding a label, a key, a subtitle, a detail and an optional styled
 * SpannableString.
 */
package app.model;

import android.text.SpannableString;

public class ListHeader extends BaseItem {

    private String label;
    private String key;
    private String subtitle;
    private String detail;
    private SpannableString spannable;

    public ListHeader(String label, String key, String subtitle, String detail) {
        this.label = label;
        this.key = key;
        this.subtitle = subtitle;
        this.detail = detail;
    }


    public String getLabel() {
        return label;
    }

    public String getKey() {
        return key;
    }

    public String getDetail() {
        return detail;
    }


    public String getSubtitle() {
        return subtitle;
    }

    public SpannableString getSpannable() {
        return spannable;
    }

    public void setSpannable(SpannableString spannable) {
        this.spannable = spannable;
    }

    /**
     * Two headers are equal when their keys match; label, subtitle, detail and spannable are
     * ignored. The other header's key must be non-null, because equals is called on it.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ListHeader)) {
            return false;
        }
        ListHeader listHeader;
        if (obj == this) {
            return true;
        }
        listHeader = (ListHeader) obj;
        if (listHeader.getKey().equals(this.getKey())) {
            return true;
        }
        return false;
    }

}
