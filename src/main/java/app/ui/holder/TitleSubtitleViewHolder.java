/*
 * Fills a title-and-subtitle profile row from a MapItem. Bind casts the model and passes only the
 * item to the row, so the stored listener and the position play no part in the display.
 */
package app.ui.holder;

import android.view.View;

import app.ui.binding.FrameProfileTitleRowBinding;
import com.solvilio.user.utils.listeners.OnPositionChangeListener;
import app.model.MapItem;

public class TitleSubtitleViewHolder extends BaseViewHolder2 {
    private FrameProfileTitleRowBinding binding;
    private final OnPositionChangeListener listener;

    public TitleSubtitleViewHolder(View view, OnPositionChangeListener listener) {
        super(view);
        binding = FrameProfileTitleRowBinding.bind(view);
        this.listener = listener;
    }

    @Override
    public void bind(Object object, int position) {
        // The adapter must send only MapItem models here; other types throw ClassCastException.
        bindTitle((MapItem) object, position);
    }

    public void bindTitle(MapItem item, int position) {
        binding.titleRow.setTitleSubtitle(item);
    }
}
