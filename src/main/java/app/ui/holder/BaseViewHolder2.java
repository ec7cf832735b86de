/*
 * Declares the common RecyclerView holder contract: each subclass receives an untyped model plus
 * its adapter position in bind.
 */
package app.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {
    public BaseViewHolder2(View view) {
        super(view);
    }

    public abstract void bind(Object model, int position);
}
